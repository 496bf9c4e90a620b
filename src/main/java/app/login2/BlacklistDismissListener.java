/*
 * Button handler for the blacklist alert shown on a failed login reply; a click dismisses that
 * alert through the DialogManager that created it.
 */
package app.login2;

import android.view.View;

import app.common.DialogManager;

class BlacklistDismissListener implements View.OnClickListener {
    final LoginResponseHandler handler;
    final DialogManager dialogManager;

    BlacklistDismissListener(LoginResponseHandler handler, DialogManager dialogManager) {
        this.handler = handler;
        this.dialogManager = dialogManager;
    }

    @Override
    public void onClick(View view) {
        dialogManager.dismissDialogSafely();
    }
}
