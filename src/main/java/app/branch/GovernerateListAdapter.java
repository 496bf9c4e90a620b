/*
 * Adapter for governorate rows: passes the items to the superclass and, through getLayoutMap, ties
 * GovernorateItemViewModel to the governorate list item layout, the only entry in its map.
 */
package app.branch;

import app.adapter.DataBindingAdapter;
import app.bank.branch.GovernorateItemViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GovernerateListAdapter extends DataBindingAdapter {

    private List items;
    private Map layoutMap;

    public GovernerateListAdapter(List items) {
        super(items);
        this.items = items;
        layoutMap = new HashMap();
        layoutMap.put(GovernorateItemViewModel.class, R.layout.governerate_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
