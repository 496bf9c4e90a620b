/*
 * Gives a DataBindingAdapter the rate rows and a class-to-layout map, so DynamicPricingViewModel
 * entries are drawn with the exchange rate row layout.
 */
package app.adapter2;

import app.adapter.DataBindingAdapter;
import app.viewmodel.DynamicPricingViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExchangeRateAdapter extends DataBindingAdapter {

    private List items;
    private Map layoutMap;

    public ExchangeRateAdapter(List items) {
        super(items);
        this.items = items;
        layoutMap = new HashMap();
        // Only this view model class has a layout in the map, which is built once per adapter.
        layoutMap.put(DynamicPricingViewModel.class, R.layout.row_exchange_rate_item_list);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
