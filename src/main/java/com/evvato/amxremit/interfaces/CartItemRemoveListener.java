/*
 * Callback run after a cart item is removed, with a message and a category.
 */
package com.evvato.amxremit.interfaces;

public interface CartItemRemoveListener {
    void onCartItemRemoved(String msg, String category);
}
