/*
 * Gives the base DataBindingAdapter a layout map that is built once in the constructor and
 * returned unchanged by getLayoutMap.
 */
package app.adapter;

import app.form.model.PlaceOrderItemViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds each PlaceOrderItemViewModel (a rate-alert / place-order row) to the place order list row
 * layout, keyed by the item's class.
 */
public class IconState extends DataBindingAdapter {

    private List items;
    private Map layoutMap;

    public IconState(List items) {
        super(items);
        this.items = items;
        // A raw HashMap keyed by item class; an item whose class has no entry gets no layout from
        // this map.
        layoutMap = new HashMap();
        // Only PlaceOrderItemViewModel has a layout entry in this map.
        layoutMap.put(PlaceOrderItemViewModel.class, R.layout.row_place_order_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
