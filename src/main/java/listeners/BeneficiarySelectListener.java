/*
 * Callbacks from the nominee form to InsuranceNomineesViewModel, which adds or updates the
 * nominee, or just closes the dialog.
 */
package listeners;

import com.evvato.amxremit.model.BeneficiaryModel;

/**
 * The add/modify nominee form: the beneficiary chosen with its percentage, or closing the form.
 */
public interface BeneficiarySelectListener {
    void onBeneficiarySelected(BeneficiaryModel beneficiary, String percent);

    void onCloseClicked();
}
