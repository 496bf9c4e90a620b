/*
 * Single-method callback that hands a text message to a listener.
 */
package app.callback.beneficiary;

public interface MessageListener {
    void onMessage(String message);
}
