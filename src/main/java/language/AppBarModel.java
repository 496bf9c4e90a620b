/*
 * Holds the choice in one observable flag, starting from the stored Arabic flag. On confirm it
 * writes the flag and the matching label to the session, applies the label through LanguageCodes
 * and restarts the app from its launch activity.
 */
package language;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;

/**
 * Language choice of the change-language screen: English is the first option and Arabic the
 * second. Confirming stores the choice in the session and starts the app again so every screen
 * is built in the chosen language.
 */
public class AppBarModel {

    private final BaseActivity activity;
    private final ObservableField<Boolean> firstOptionSelected = new ObservableField<>(true);

    public AppBarModel(BaseActivity activity) {
        this.activity = activity;
        Boolean arabic = AppSessionPrefs.Companion.initialize(activity).getArabicSelected();
        // No stored choice counts as English.
        firstOptionSelected.set(arabic == null || !arabic);
    }

    /**
     * True while English is the chosen option.
     */
    public ObservableField<Boolean> getFirstOptionSelected() {
        return firstOptionSelected;
    }

    public void onFirstOptionClick(View view) {
        firstOptionSelected.set(true);
    }

    public void onSecondOptionClick(View view) {
        firstOptionSelected.set(false);
    }

    public void onConfirmClick(View view) {
        // A null flag counts as Arabic here, since only TRUE means English.
        boolean english = Boolean.TRUE.equals(firstOptionSelected.get());
        AppSessionPrefs session = AppSessionPrefs.Companion.initialize(activity);
        session.setArabicSelected(!english);
        // The same labels the pre-login screen stores, which the screens compare the stored
        // language with; the running app takes the language at once (flag for the lang header).
        String label = activity.getString(english ? R.string.english : R.string.btn_arabic);
        session.setLanguage(label);
        LanguageCodes.applyLanguage(label);
        // Without a launch intent the app is not restarted, and only this screen closes.
        Intent restart = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (restart != null) {
            // CLEAR_TASK together with NEW_TASK drops every open screen, so none keeps the old
            // language.
            restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(restart);
        }
        activity.finish();
    }
}
