/*
 * Binds recent transaction rows. TransactionHistoryViewModel is the only class in the layout map,
 * paired with the last-transaction row layout, and getLayoutMap hands that map to the
 * DataBindingAdapter base.
 */
package app.pricing;

import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.TransactionHistoryViewModel;

import app.adapter.DataBindingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LastTransactionAdapter extends DataBindingAdapter {
    private Map layoutByType;
    private List items;

    public LastTransactionAdapter(List<TransactionHistoryViewModel> items) {
        super(items);
        this.items = items;
        layoutByType = new HashMap<>();
        layoutByType.put(TransactionHistoryViewModel.class, R.layout.row_last_transaction_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }
}
