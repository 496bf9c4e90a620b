/*
 * Callback reporting a beneficiary's new enabled flag together with its BeneficiaryModel.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.BeneficiaryModel;

public interface BeneStateChangeListener {
    void onBeneStateChange(boolean isEnabled, BeneficiaryModel beneficiaryModel);

}
