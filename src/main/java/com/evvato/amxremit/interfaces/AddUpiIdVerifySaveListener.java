/*
 * Callbacks for verify-and-save, beneficiary list refresh and close on UPI entry.
 */
package com.evvato.amxremit.interfaces;

public interface AddUpiIdVerifySaveListener {
        void onVerifySaveClicked();
        void onBeneSuccessAddedListRefresh();
        void onCloseClicked();

}
