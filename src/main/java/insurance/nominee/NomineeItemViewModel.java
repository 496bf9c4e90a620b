/*
 * Turns one nominee into row text and sends the row's two actions back to the screen's view model,
 * which then rebuilds every row.
 */
package insurance.nominee;

import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.employmentDetails.model.NomineesModel;
import com.evvato.amxremit.interfaces.ViewModel;
import com.evvato.amxremit.model.BeneficiaryModel;

/**
 * One nominee row: the beneficiary's name, the relationship and the percentage; the first action
 * edits the nominee, the second removes it.
 */
public class NomineeItemViewModel implements ViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();

    private final NomineesModel nominee;
    private final InsuranceNomineesViewModel parent;

    public NomineeItemViewModel(NomineesModel nominee, InsuranceNomineesViewModel parent) {
        this.nominee = nominee;
        this.parent = parent;
        BeneficiaryModel beneficiary = nominee.getBeneficiaryDetail();
        if (beneficiary != null) {
            // With no beneficiary, the title and subtitle stay unset.
            title.set(fullName(beneficiary));
            subtitle.set(beneficiary.getRelationShipName());
        }
        // A percent of "25" shows as "25%"; a null percent shows as empty text.
        amount.set(nominee.getPercent() == null ? "" : nominee.getPercent() + "%");
    }

    /**
     * Joins the five name parts with single spaces, skipping null, empty and literal "null" parts:
     * the parts X, null, Y, "", "null" give "X Y".
     */
    static String fullName(BeneficiaryModel beneficiary) {
        StringBuilder builder = new StringBuilder();
        for (String part : new String[]{beneficiary.getFirstName(), beneficiary.getSecondName(),
                beneficiary.getThirdName(), beneficiary.getFourthName(), beneficiary.getFiftheName()}) {
            if (part != null && !part.isEmpty() && !part.equals("null")) {
                if (builder.length() > 0) builder.append(' ');
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public void onPrimaryClick(View view) {
        parent.editNominee(nominee);
    }

    public void onSecondaryClick(View view) {
        parent.removeNominee(nominee);
    }

    @Override
    public void close() {
    }
}
