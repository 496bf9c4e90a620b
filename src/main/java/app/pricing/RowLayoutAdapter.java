/*
 * Gives the base DataBindingAdapter a map from row class to layout. Only SelectableItemViewModel
 * is registered, so items of any other class have no layout entry. The map is filled once in the
 * constructor and returned as it is.
 */
package app.pricing;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DataBindingAdapter;

/**
 * List adapter of the selection dialogs (country, filter condition, security answer): each
 * SelectableItemViewModel row is bound to the row_item_list_layout row.
 */
public class RowLayoutAdapter extends DataBindingAdapter {

    private final Map layoutByType = new HashMap();

    public RowLayoutAdapter(List items) {
        super(items);
        layoutByType.put(SelectableItemViewModel.class, R.layout.row_item_list_layout);
    }

    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }
}
