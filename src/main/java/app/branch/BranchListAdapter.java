/*
 * Gives a data-binding list adapter its branch rows: the items go to the superclass constructor,
 * and getLayoutMap maps BranchViewModel to the branch row layout.
 */
package app.branch;

import app.adapter.DataBindingAdapter;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchListAdapter extends DataBindingAdapter {


    private List items;
    private Map layoutMap;

    public BranchListAdapter(List items) {

        super(items);
        this.items = items;
        layoutMap = new HashMap();
        layoutMap.put(BranchViewModel.class, R.layout.row_remit_branch_list_item);
    }

    @Override
    public Map getLayoutMap() {
        return layoutMap;

    }

}
