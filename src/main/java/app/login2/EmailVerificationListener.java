/*
 * Flashbar callbacks for the email-not-verified notice: the negative button sends a new
 * verification code for the handler's civilId, and the positive button runs no code.
 */
package app.login2;

import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;

class EmailVerificationListener implements FlashbarButtonClickListener {
    final LoginResponseHandler handler;

    EmailVerificationListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onNegativeBtnClicked() {
        LoginDashboardPresenter.sendVerificationCode(handler.presenter, handler.civilId);
    }

    @Override
    public void onPositiveBtnClicked() {
    }
}
