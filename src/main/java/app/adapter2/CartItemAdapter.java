/*
 * Pairs cart rows with a layout for a DataBindingAdapter: each list entry whose class is
 * CartItemViewModel is drawn with the cart item row layout.
 */
package app.adapter2;

import app.adapter.DataBindingAdapter;
import app.viewmodel.CartItemViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartItemAdapter extends DataBindingAdapter {

    private List items;
    private Map layoutMap;

    public CartItemAdapter(List items) {
        super(items);
        this.items = items;
        layoutMap = new HashMap();
        // Only CartItemViewModel is mapped; the map is built once and returned as is.
        layoutMap.put(CartItemViewModel.class, R.layout.row_cart_item_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
