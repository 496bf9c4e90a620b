/*
 * Gives a DataBindingAdapter the address rows and a class-to-layout map, so AddressItemViewModel
 * entries are drawn with the shipping address row layout.
 */
package app.adapter2;

import app.adapter.DataBindingAdapter;
import app.viewmodel.AddressItemViewModel;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippingAddressAdapter extends DataBindingAdapter {

    private List items;
    private Map layoutMap;

    public ShippingAddressAdapter(List items) {
        super(items);
        this.items = items;
        layoutMap = new HashMap();
        // AddressItemViewModel is the only class mapped to a layout.
        layoutMap.put(AddressItemViewModel.class, R.layout.row_shipping_address_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
