/*
 * Builds one selectable row per distinct bank country among the given beneficiaries and publishes
 * the rows through a bindable RowLayoutAdapter.
 */
package app.pricing;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.ItemSelectionListener;
import com.evvato.amxremit.model.BeneficiaryModel;

import java.util.ArrayList;
import java.util.List;

public class BeneficiaryListViewModel {
    public ObservableField adapter = new ObservableField();
    private BaseActivity activity;
    private List beneficiaries = new ArrayList();
    private List itemViewModels = new ArrayList();
    private List countryNames = new ArrayList();
    private String selectedKey;

    public BeneficiaryListViewModel(BaseActivity activity, List beneficiaries, ItemSelectionListener listener, String selected) {
        this.activity = activity;
        this.beneficiaries = beneficiaries;
        this.selectedKey = selected;
        for (BeneficiaryModel beneficiary : (List<BeneficiaryModel>) beneficiaries) {
            // Rows are deduplicated by exact country name, and the first beneficiary seen is kept.
            // For example, countries A, B, A give two rows, A holding the first entry. Names that
            // differ only in case make separate rows.
            if (!countryNames.contains(beneficiary.getBenificaryBankCountryName())) {
                countryNames.add(beneficiary.getBenificaryBankCountryName());
                // selectedKey becomes the row's filter value, so a row highlights when it matches
                // the beneficiary's id number, or when both the key and the country are "All". The
                // payload is empty.
                itemViewModels.add(new SelectableItemViewModel(this.activity, beneficiary, listener, selectedKey, ""));
            }
        }

        adapter.set(new RowLayoutAdapter(itemViewModels));
        ((RowLayoutAdapter) adapter.get()).notifyDataSetChanged();
    }
}
