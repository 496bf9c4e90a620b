/*
 * Callbacks for closing a pay mode chooser or picking a DebitCardPaymodeModel.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.DebitCardPaymodeModel;

public interface PayModeListener {
        void onCloseClicked();
        void onPayModeSelected(DebitCardPaymodeModel debitCardPaymode);
}
