/*
 * Gives a DataBindingAdapter the order history rows and a map that draws OrderItemViewModel
 * entries with the order history row layout.
 */
package app.adapter2;

import app.adapter.DataBindingAdapter;
import app.viewmodel.OrderItemViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderHistoryAdapter extends DataBindingAdapter {

    private List items;
    private Map layoutMap;

    public OrderHistoryAdapter(List items) {
        super(items);
        this.items = items;
        layoutMap = new HashMap();
        // The single entry means only OrderItemViewModel has a row layout here.
        layoutMap.put(OrderItemViewModel.class, R.layout.row_order_history);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
