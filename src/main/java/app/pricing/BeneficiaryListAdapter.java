/*
 * Binds a list of BeneficiaryItemViewModel rows. The getLayoutMap override maps that single
 * view-model class to the beneficiary row layout for the DataBindingAdapter base.
 */
package app.pricing;

import com.evvato.amxremit.R;

import app.adapter.DataBindingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeneficiaryListAdapter extends DataBindingAdapter {
    private Map layoutByType;
    private List items;

    public BeneficiaryListAdapter(List<BeneficiaryItemViewModel> items) {
        super(items);
        this.items = items;
        layoutByType = new HashMap<>();
        layoutByType.put(BeneficiaryItemViewModel.class, R.layout.row_beneficiary_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }
}
