/*
 * Binds online application history rows. The layout map pairs OnlineApplicationViewModel, its only
 * entry, with the history row layout and is returned by getLayoutMap to the DataBindingAdapter
 * base.
 */
package app.pricing;

import com.evvato.amxremit.R;

import app.adapter.DataBindingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineApplicationHistoryAdapter extends DataBindingAdapter {
    private Map layoutByType;
    private List items;

    public OnlineApplicationHistoryAdapter(List<OnlineApplicationViewModel> items) {
        super(items);
        this.items = items;
        layoutByType = new HashMap<>();
        layoutByType.put(OnlineApplicationViewModel.class, R.layout.row_online_application_history);
    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }
}
