/*
 * Positive and negative button callbacks for a flashbar message.
 */
package com.evvato.amxremit.interfaces;

public interface FlashbarButtonClickListener {
    void onPositiveBtnClicked();
    void onNegativeBtnClicked();
}
