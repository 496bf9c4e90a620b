/*
 * Two click callbacks: one downloads the bill for an OrderHistoryModel, the other opens an
 * EnetTransactionHistoryModel entry.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.fxOrder.model.OrderHistoryModel;
import com.evvato.amxremit.model.EnetTransactionHistoryModel;

public interface BillsClickListener {
    void onDownloadBillsClicked(OrderHistoryModel orderHistoryModel);
    void onBillsClicked(EnetTransactionHistoryModel model);
}
