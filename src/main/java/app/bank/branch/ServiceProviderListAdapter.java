/*
 * Binds a list of provider row view models by mapping ServiceProviderItemViewModel to the provider
 * row layout; no other item class has a layout entry.
 */
package app.bank.branch;

import app.adapter.DataBindingAdapter;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceProviderListAdapter extends DataBindingAdapter {

    private Map layoutByType;

    private List items=null;

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }

    public ServiceProviderListAdapter(List list) {
        super(list);
        this.items =list;

        layoutByType = new HashMap();
        layoutByType.put(ServiceProviderItemViewModel.class, R.layout.row_service_provider_list_item);
    }
}
