/*
 * Callback receiving the clicked BankAccountListModel together with its list position.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.BankAccountListModel;

public interface BankClickListener {
    void onBankClicked(BankAccountListModel bankModel, int position);
}
