/*
 * Callback contract for beneficiary rows: a plain click, plus toggled and checked events that each
 * carry a boolean.
 */
package app.callback.beneficiary;

import com.evvato.amxremit.model.BeneficiaryModel;

public interface BeneficiaryClickListener{
    void onBeneficiaryClick(BeneficiaryModel beneficiary);
    void onBeneficiaryToggled(BeneficiaryModel beneficiary, boolean position);
    void onBeneficiaryChecked(BeneficiaryModel beneficiary, boolean position);
}
