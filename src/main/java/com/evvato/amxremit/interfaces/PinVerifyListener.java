/*
 * Callback receiving the secure PIN entered for verification.
 */
package com.evvato.amxremit.interfaces;

public interface PinVerifyListener {
        void onPinVerify(String securePin);
}
