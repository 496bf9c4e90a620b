/*
 * Same three callbacks as the other add-detail listeners, for wallet detail entry.
 */
package com.evvato.amxremit.interfaces;

public interface AddVodafoneWalletDetailsVerifySaveListener {
        void onVerifySaveClicked();
        void onBeneSuccessAddedListRefresh();
        void onCloseClicked();

}
