/*
 * Binds a list of branch row view models by mapping BranchItemViewModel to the branch row layout,
 * and no other item class has an entry in the map.
 */
package app.bank.branch;

import app.adapter.DataBindingAdapter;

import com.evvato.amxremit.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BranchListAdapter extends DataBindingAdapter {

    private Map layoutByType;

    private List branches=null;


    @Override
    public Map getLayoutMap() {
        return layoutByType;
    }

    public BranchListAdapter(List branches) {
        super(branches);
        this.branches = branches;


        layoutByType = new HashMap();
        layoutByType.put(BranchItemViewModel.class, R.layout.row_branch_ifsc_swift_list_item);
    }
}
