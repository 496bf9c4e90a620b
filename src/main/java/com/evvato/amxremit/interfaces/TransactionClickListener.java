/*
 * Row actions for a transaction history item: download, view, and track, each given its
 * TransactionHistoryModel.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.TransactionHistoryModel;

public interface TransactionClickListener {

    void onDownloadClicked(TransactionHistoryModel transactionHistoryModel);

    void onViewClicked(TransactionHistoryModel transactionHistoryModel);

    void onTrackYourTrnxClicked(TransactionHistoryModel transactionHistoryModel);
}
