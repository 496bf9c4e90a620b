/*
 * Callback that passes a chosen AccountModel to whoever implements it.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.AccountModel;

public interface AccountSelectedListener {

    void onAccountSelected(AccountModel accountModel);
}
