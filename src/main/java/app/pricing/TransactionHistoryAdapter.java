/*
 * Adapter for transaction-history rows. It maps SummaryModel items to the row_transaction_history
 * layout for the DataBindingAdapter base, which receives the same item list.
 */
package app.pricing;

import com.evvato.amxremit.R;

import app.adapter.DataBindingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionHistoryAdapter extends DataBindingAdapter {
    private Map layoutMap;
    private List items;

    public TransactionHistoryAdapter(List items) {
        super(items);
        this.items = items;
        layoutMap = new HashMap();
        // SummaryModel is the only class mapped to a layout here.
        layoutMap.put(SummaryModel.class, R.layout.row_transaction_history);

    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }

}
