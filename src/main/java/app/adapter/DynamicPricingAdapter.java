/*
 * Specializes the data-binding adapter for dynamic pricing rows. Its single layout-map entry sends
 * each DynamicPricingViewModel item to new_row_dynamic_pricing_list_item, the only item type it
 * can show.
 */
package app.adapter;

import dynamicpricing.DynamicPricingViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicPricingAdapter extends DataBindingAdapter {

    private Map layoutByType;
    private List itemList;

    public DynamicPricingAdapter(List items) {
        super(items);
        itemList = items;
        layoutByType = new HashMap();
        layoutByType.put(DynamicPricingViewModel.class, R.layout.new_row_dynamic_pricing_list_item);

    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }

}
