/*
 * Callback run after an item is removed, with a message string.
 */
package com.evvato.amxremit.interfaces;

public interface ItemRemoveListener {
    void onItemRemoved(String msg);
}
