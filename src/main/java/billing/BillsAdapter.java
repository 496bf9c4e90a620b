/*
 * Maps the row view-model class to its layout for the shared data-binding adapter, which asks
 * getLayoutMap for it.
 */
package billing;

import app.adapter.DataBindingAdapter;
import bills.BillsItemViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds each BillsItemViewModel to the bill payment history row layout, keyed by the item's class.
 */
public class BillsAdapter extends DataBindingAdapter {

    private Map layoutMap;

    public BillsAdapter(List items) {
        super(items);
        layoutMap = new HashMap();
        // Only BillsItemViewModel has a layout here, so the map holds nothing for any other item
        // class.
        layoutMap.put(BillsItemViewModel.class, R.layout.row_enet_history);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
