/*
 * OK button of the remaining-password-attempts dialog; a click dismisses the presenter's alert
 * dialog and nothing more.
 */
package app.login2;

import android.view.View;

class IncorrectPasswordDismissListener implements View.OnClickListener {
    final LoginResponseHandler handler;

    IncorrectPasswordDismissListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        LoginDashboardPresenter.getAlertDialog(handler.presenter).dismiss();
    }
}
