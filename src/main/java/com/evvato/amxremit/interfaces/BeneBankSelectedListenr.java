/*
 * Callback that delivers the chosen BeneBankModel to its implementer.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.BeneBankModel;

public interface BeneBankSelectedListenr {

    void onBeneBankSelected(BeneBankModel bankModel);

}
