package app.kyc.dialogs;

import android.view.View;

import com.evvato.amxremit.BaseActivity;

import listeners.SideActions;

/**
 * Forwards each button click to the SideActions listener; there is no handler for the single
 * constant.
 */
public class SideChoiceDialog {
    private BaseActivity activity;
    private SideActions listener;

    public SideChoiceDialog(BaseActivity activity, SideActions listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onFrontClicked(View view) {
        listener.onFrontSelected();
    }

    public void onBackClicked(View view) {
        listener.onBackSelected();
    }

    public void onBothClicked(View view) {
        listener.onBothSelected();
    }
}
