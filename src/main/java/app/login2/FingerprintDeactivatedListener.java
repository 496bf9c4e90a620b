/*
 * Flashbar callbacks passed when a fingerprint login is switched off after wrong attempts; neither
 * button callback runs any code.
 */
package app.login2;

import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;

class FingerprintDeactivatedListener implements FlashbarButtonClickListener {
    final LoginResponseHandler handler;

    FingerprintDeactivatedListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onNegativeBtnClicked() {
    }

    @Override
    public void onPositiveBtnClicked() {
    }
}
