/*
 * OK button of the non-cancelable device-locked dialog; cancelling it here is the only way that
 * dialog closes.
 */
package app.login2;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final LoginResponseHandler handler;

    CancelDialogListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
