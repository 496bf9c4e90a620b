/*
 * Callback that delivers the BeneficiaryModel chosen from a list.
 */
package com.evvato.amxremit.interfaces;

import com.evvato.amxremit.model.BeneficiaryModel;

public interface BeneficiaryItemSelectedListener {
    void onBeneSelected(BeneficiaryModel beneficiaryModel);
}
