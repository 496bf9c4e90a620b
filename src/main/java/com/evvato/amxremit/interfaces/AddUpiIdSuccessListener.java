/*
 * Callbacks for the two actions offered after a UPI ID is added.
 */
package com.evvato.amxremit.interfaces;

public interface AddUpiIdSuccessListener {
        void onRemitNowClicked();
        void onOkClicked();
}
