/*
 * Callback receiving the TransactionHistoryModel of the selected transfer.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.TransactionHistoryModel;

public interface TransferHistorySelection {
    void onTransferSelected(TransactionHistoryModel transactionHistoryModel);
}
