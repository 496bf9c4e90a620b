/*
 * Callback receiving the text of a received SMS message.
 */
package com.evvato.amxremit.interfaces;

public interface SMSListener {
    void messageReceived(String messageText);
}
