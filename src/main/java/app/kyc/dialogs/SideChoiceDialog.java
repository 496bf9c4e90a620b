package app.kyc.dialogs;

import android.view.View;

import com.evvato.amxremit.BaseActivity;

import listeners.SideActions;

/**
 * The file manager dialog: its first choice opens the camera, the second the gallery and the third
 * cancels; each click is forwarded to the SideActions listener.
 */
public class SideChoiceDialog {
    private BaseActivity activity;
    private SideActions listener;

    public SideChoiceDialog(BaseActivity activity, SideActions listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onFrontClicked(View view) {
        listener.onCameraSelected();
    }

    public void onBackClicked(View view) {
        listener.onCancel();
    }

    public void onBothClicked(View view) {
        listener.onGallerySelected();
    }
}
