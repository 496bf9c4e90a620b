/*
 * Specializes the data-binding adapter for bank rows. Its layout map holds one entry, so every
 * item must be a BankAccountViewModel, and each is inflated from row_bank_list_item.
 */
package app.adapter;

import app.pricing.BankAccountViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankListAdapter extends DataBindingAdapter {

    private Map layoutByType;
    private List itemList;

    public BankListAdapter(List items) {
        super(items);
        itemList = items;
        layoutByType = new HashMap();
        layoutByType.put(BankAccountViewModel.class, R.layout.row_bank_list_item);

    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }


}
