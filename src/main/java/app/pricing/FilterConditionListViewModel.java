/*
 * Wraps every filter condition, in list order and with no deduplication, in a selectable row, and
 * publishes the rows through a bindable RowLayoutAdapter.
 */
package app.pricing;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.ItemSelectionListener;
import com.evvato.amxremit.model.FilterConditionModel;

import java.util.ArrayList;
import java.util.List;

public class FilterConditionListViewModel {
    public ObservableField adapterItems = new ObservableField();

    private BaseActivity activity;
    private List filterConditions = new ArrayList();
    private List itemViewModels = new ArrayList();
    private List conditionNames = new ArrayList();
    private String selectedKey;

    public FilterConditionListViewModel(BaseActivity activity, List filterConditionList, ItemSelectionListener listener, String selected) {
        this.activity = activity;
        this.filterConditions = filterConditionList;
        this.selectedKey = selected;
        for (FilterConditionModel filterConditionModel : (List<FilterConditionModel>) filterConditionList) {
            conditionNames.add(filterConditionModel.getConditionName());
            // The selected key is the filter value, so the row whose condition name matches it,
            // ignoring case, is highlighted. The empty payload is what the listener receives with
            // the model on click.
            itemViewModels.add(new SelectableItemViewModel(this.activity, filterConditionModel, listener, selectedKey, ""));
        }

        // The adapter is created only after the loop, so it gets the complete list of rows.
        adapterItems.set(new RowLayoutAdapter(itemViewModels));
        ((RowLayoutAdapter) adapterItems.get()).notifyDataSetChanged();
    }
}
