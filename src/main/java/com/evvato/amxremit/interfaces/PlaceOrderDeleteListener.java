/*
 * Callback receiving the PlaceOrderModel whose delete action was clicked.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.PlaceOrderModel;

public interface PlaceOrderDeleteListener {
    void onPlaceOrderDeleteClicked(PlaceOrderModel placeOrderModel);
}
