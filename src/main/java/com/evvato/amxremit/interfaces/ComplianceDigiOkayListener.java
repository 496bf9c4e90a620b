/*
 * Okay and close button callbacks for a compliance dialog.
 */
package com.evvato.amxremit.interfaces;

public interface ComplianceDigiOkayListener {
    void onOkayClicked();

    void onCloseClicked();

}
