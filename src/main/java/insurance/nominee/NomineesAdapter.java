/*
 * Data-binding adapter for nominee rows. Every row is a NomineeItemViewModel, mapped in layoutMap
 * to the nominee row layout, and the screen builds a new adapter on each change.
 */
package insurance.nominee;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.DataBindingAdapter;

/**
 * The nominee rows of the insurance screen.
 */
public class NomineesAdapter extends DataBindingAdapter {
    private final Map layoutMap = new HashMap();

    public NomineesAdapter(List rows) {
        super(rows);
        layoutMap.put(NomineeItemViewModel.class, R.layout.row_nominees_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;
    }
}
