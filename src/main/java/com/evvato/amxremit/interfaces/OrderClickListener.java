/*
 * Callbacks for opening an order or downloading it, both given its OrderHistoryModel.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.fxOrder.model.OrderHistoryModel;

public interface OrderClickListener {
    void onOrderClicked(OrderHistoryModel orderHistoryModel);
    void onDownloadClicked(OrderHistoryModel orderHistoryModel);
}
