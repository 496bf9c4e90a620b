/*
 * Confirm button of the unlock-device dialog shown for UNAUTHORIZED_DEVICE_ACCESS. A click logs,
 * dismisses that dialog through its own DialogManager, then asks the presenter to confirm
 * activation for the handler's civilId, which may be null.
 */
package app.login2;

import android.util.Log;
import android.view.View;

import app.common.DialogManager;

class UnlockClickListener implements View.OnClickListener {
    final LoginResponseHandler handler;
    final DialogManager dialogManager;

    UnlockClickListener(LoginResponseHandler handler, DialogManager dialogManager) {
        this.handler = handler;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(View view) {
        Log.d("UNLOCK:", "CLICK");
        this.dialogManager.dismissDialogSafely();
        LoginResponseHandler responseHandler = this.handler;
        responseHandler.presenter.confirmActivation(responseHandler.civilId);
    }
}
