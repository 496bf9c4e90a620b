/*
 * Fingerprint result callback: success, or failure carrying a message.
 */
package com.evvato.amxremit.interfaces;

public interface FingerprintListener {
    void onSuccess();

    void onFailure(String message);
}
