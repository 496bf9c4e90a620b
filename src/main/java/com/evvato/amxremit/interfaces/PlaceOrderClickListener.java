/*
 * Callback receiving the PlaceOrderModel whose place-order action was clicked.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.PlaceOrderModel;

public interface PlaceOrderClickListener {

    void onPlaceOrderClicked(PlaceOrderModel placeOrderModel);

}
