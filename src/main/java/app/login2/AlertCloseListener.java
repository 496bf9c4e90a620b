/*
 * Button handler for the account-lock dialog shown when a login fails with a temporary auth block;
 * a click dismisses the dialog owned by the passed DialogManager.
 */
package app.login2;

import android.view.View;

import app.common.DialogManager;

class AlertCloseListener implements View.OnClickListener {
    final LoginResponseHandler handler;
    final DialogManager dialogManager;

    AlertCloseListener(LoginResponseHandler handler, DialogManager dialogManager) {
        this.handler = handler;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(View view) {
        dialogManager.dismissDialogSafely();
    }
}
