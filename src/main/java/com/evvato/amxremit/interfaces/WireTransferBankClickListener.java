/*
 * Callback receiving the BankAccountListModel clicked in a wire transfer list.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.BankAccountListModel;

public interface WireTransferBankClickListener {
    void onWireTransferBankClicked(BankAccountListModel bankModel);
}
