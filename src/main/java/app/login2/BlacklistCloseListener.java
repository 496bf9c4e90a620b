/*
 * Button handler for the blacklist alert shown on a password-login reply with id "200"; a click
 * dismisses that alert through the DialogManager that created it.
 */
package app.login2;

import android.view.View;

import app.common.DialogManager;

class BlacklistCloseListener implements View.OnClickListener {
    final LoginResponseHandler handler;
    final DialogManager dialogManager;

    BlacklistCloseListener(LoginResponseHandler handler, DialogManager dialogManager) {
        this.handler = handler;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(View view) {
        dialogManager.dismissDialogSafely();
    }
}
