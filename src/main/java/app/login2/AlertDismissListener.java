/*
 * Button handler for the account-lock dialog shown when a failure message contains the
 * locked-customer phrase; a click dismisses the dialog held by its own DialogManager.
 */
package app.login2;

import android.view.View;

import app.common.DialogManager;

class AlertDismissListener implements View.OnClickListener {
    final LoginResponseHandler handler;
    final DialogManager dialogManager;

    AlertDismissListener(LoginResponseHandler handler, DialogManager dialogManager) {
        this.handler = handler;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(View view) {
        dialogManager.dismissDialogSafely();
    }
}
