/*
 * Callback contract for beneficiary rows: an action carrying a delete flag and the row position,
 * plus separate edit and delete requests.
 */
package app.callback.beneficiary;

import com.evvato.amxremit.model.BeneficiaryModel;

public interface BeneficiaryActionListener{

    void onBeneficiaryAction(BeneficiaryModel beneficiary, boolean delete , int position);
    void onBeneficiaryEdit(BeneficiaryModel beneficiary);
    void onBeneficiaryDelete(BeneficiaryModel beneficiary);

}
