/*
 * Callback receiving the customer currency picked, as a CurrencyModel.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.CurrencyModel;

public interface CustCurrencySelectionListener {
    void onCustCurrencySelected(CurrencyModel currencyModel);
}
