package app.button;

import android.view.View;

import com.evvato.amxremit.ActivityNavigator;
import com.evvato.amxremit.BaseActivity;

/**
 * Model of a screen whose single button ends the flow (such as the document-upload success
 * screen): the button leads back to the dashboard and closes the screen.
 */
public class ButtonViewModel {

    private final BaseActivity activity;

    public ButtonViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    public void onButtonClicked(View view) {
        ActivityNavigator.Companion.openDashboardAndFinish(activity);
    }
}
