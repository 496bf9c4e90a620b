/*
 * Opens the add-card dialog through DialogManager on a bare host activity and works on the
 * FormBinding found from a view inside it. Typing into the views exercises the inverse listeners
 * that copy text into the presenter's fields. executePendingBindings then forces the pass that
 * carries the presenter's state back to rightBox.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import app.common.DialogManager;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.interfaces.AddCardDetailsVerifySaveListener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The add-card dialog's form rests on two binding rules: what the user types flows back into the
 * presenter's fields through the inverse listeners, and a field the presenter changes reaches its view
 * (the "fill every field" box goes once saving is allowed).
 */
@RunWith(RobolectricTestRunner.class)
public class CardDetailsBindingTest {

    /**
     * An empty BaseActivity subclass gives Robolectric a concrete activity to build.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void typedCardNumberReachesThePresenterAndEnablesSaving() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The app theme is applied before the dialog is created.
        activity.setTheme(R.style.AppTheme);
        // The listener's callbacks are empty, since this test never presses the dialog's buttons.
        new DialogManager(activity).showAddCardDialog(new AddCardDetailsVerifySaveListener() {
            @Override public void onVerifySaveClicked() { }
            @Override public void onBeneSuccessAddedListRefresh() { }
            @Override public void onCloseClicked() { }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        // findBinding looks up from a view inside the dialog to the binding that owns it.
        FormBinding binding = DataBindingUtil.findBinding(dialog.findViewById(R.id.text_info));
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.rightBox.getVisibility());

        binding.field1.setText("Ali Hassan");
        binding.field2.setText("4111");
        binding.field6.setText("4111");
        // The presenter fields already hold the text before any binding pass, because setText
        // fires the inverse listeners at once.
        assertEquals("4111", binding.getViewModel().getCardPart1().get());
        assertEquals("4111", binding.getViewModel().getReTypeCardPart1().get());
        assertEquals("Ali Hassan", binding.getViewModel().getBeneName().get());

        binding.executePendingBindings();
        // With the name and matching card parts filled, the next binding pass hides rightBox.
        assertEquals(View.GONE, binding.rightBox.getVisibility());
    }
}
