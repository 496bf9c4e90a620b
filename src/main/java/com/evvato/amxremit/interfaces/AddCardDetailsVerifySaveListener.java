/*
 * Callbacks for verify-and-save, list refresh after adding, and closing card entry.
 */
package com.evvato.amxremit.interfaces;

public interface AddCardDetailsVerifySaveListener {
        void onVerifySaveClicked();
        void onBeneSuccessAddedListRefresh();
        void onCloseClicked();

}
