/*
 * Callback handing over the ShoppingCartDetail whose timer has run out.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.onlineShoppingCart.model.ShoppingCartDetail;

public interface CartTimeCompletionListener {
    void onTimeOver(ShoppingCartDetail cartDetail);
}
