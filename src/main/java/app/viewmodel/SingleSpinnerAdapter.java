/*
 * Binding adapter that maps SelectionViewModel items to the row_single_spinner_dialog layout,
 * passing the item list to DataBindingAdapter and returning its single class-to-layout entry from
 * getLayoutMap.
 */
package app.viewmodel;

import com.evvato.amxremit.R;

import app.adapter.DataBindingAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSpinnerAdapter extends DataBindingAdapter {

    private Map layoutMap;
    private List items2;

    public SingleSpinnerAdapter(List items) {
        super(items);
        this.items2 = items;
        layoutMap = new HashMap();
        layoutMap.put(SelectionViewModel.class, R.layout.row_single_spinner_dialog);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
