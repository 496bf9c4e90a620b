/*
 * Specializes the data-binding adapter for special rate rows. Its single layout-map entry inflates
 * row_special_rate_item for each SpecialRateItemViewModel, the only item type it can show.
 */
package app.adapter;

import app.pricing.SpecialRateItemViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialRateAdapter extends DataBindingAdapter {

    private Map layoutByType;
    private List itemList;

    public SpecialRateAdapter(List items) {
        super(items);
        itemList = items;
        layoutByType = new HashMap();
        layoutByType.put(SpecialRateItemViewModel.class, R.layout.row_special_rate_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }

}
