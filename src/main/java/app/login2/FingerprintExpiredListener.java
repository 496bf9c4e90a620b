/*
 * Flashbar callbacks passed when a fingerprint login is switched off because it expired; neither
 * button callback runs any code.
 */
package app.login2;

import com.evvato.amxremit.interfaces.FlashbarButtonClickListener;

class FingerprintExpiredListener implements FlashbarButtonClickListener {
    final LoginResponseHandler handler;

    FingerprintExpiredListener(LoginResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onNegativeBtnClicked() {
    }

    @Override
    public void onPositiveBtnClicked() {
    }
}
