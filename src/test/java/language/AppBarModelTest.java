/*
 * Opens ChangeLanguageActivity, takes its AppBarModel from the toolbar data binding, presses the
 * second option and then confirm, and reads the stored choice back through AppSessionPrefs. The
 * second half switches back with the first option on the same model, after the activity is already
 * finishing, and expects English again.
 */
package language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.language.activity.ChangeLanguageActivity;
import com.evvato.amxremit.logindashboard.activity.PreLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.ToolbarBinding2;

/**
 * J29: choosing Arabic on the change-language screen stores the label the other screens compare
 * with, switches the running app (lang header flag, server code) and starts the app again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AppBarModelTest {

    @Test
    public void arabicIsStoredAppliedAndTheAppRestarts() {
        ChangeLanguageActivity activity = Robolectric.buildActivity(ChangeLanguageActivity.class).setup().get();
        ToolbarBinding2 binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AppBarModel model = binding.getModel();
        assertTrue(model.getFirstOptionSelected().get());

        model.onSecondOptionClick(null);
        model.onConfirmClick(null);

        AppSessionPrefs session = AppSessionPrefs.Companion.initialize(activity);
        // The stored value is the button label from resources, not a code; LanguageCodes turns it
        // into AR or EN.
        assertEquals(activity.getString(com.evvato.amxremit.R.string.btn_arabic), session.getLanguage());
        assertEquals("AR", LanguageCodes.toLanguageCode(session.getLanguage()));
        assertTrue(session.getArabicSelected());
        assertTrue(AppController.arabicSelected);

        // Confirming must start PreLoginActivity and finish this one.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertNotNull(restart);
        assertEquals(PreLoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        model.onFirstOptionClick(null);
        model.onConfirmClick(null);
        assertEquals("EN", LanguageCodes.toLanguageCode(session.getLanguage()));
        assertFalse(AppController.arabicSelected);
    }
}
