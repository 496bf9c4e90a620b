/*
 * Gives a DataBindingAdapter the remittance rows and a map that draws CartItemViewModel2 entries
 * with the remittance item row layout.
 */
package app.adapter2;

import app.adapter.DataBindingAdapter;
import app.viewmodel.CartItemViewModel2;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RemittanceItemAdapter extends DataBindingAdapter {
    private List items;
    private Map layoutMap;

    public RemittanceItemAdapter(List items) {
        super(items);
        this.items = items;
        layoutMap = new HashMap();
        // The map is filled once, with CartItemViewModel2 as the only key.
        layoutMap.put(CartItemViewModel2.class, R.layout.row_remittance_item_list);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }

}
