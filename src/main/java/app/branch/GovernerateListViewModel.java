/*
 * Turns a list of governorate names into row view models and publishes an adapter over them
 * through the observable governerateAdapter field, all within the constructor.
 */
package app.branch;

import android.app.Activity;

import androidx.databinding.ObservableField;

import app.bank.branch.GovernorateItemViewModel;

import com.evvato.amxremit.interfaces.GovernerateSelectionListener;

import java.util.ArrayList;
import java.util.List;

public class GovernerateListViewModel {
    private List governerateNames = new ArrayList();
    public ObservableField governerateAdapter = new ObservableField();
    private List governerateItems = new ArrayList();
    private Activity activity;
    private GovernerateSelectionListener selectionListener;

    public GovernerateListViewModel(Activity activity, List governerateNames,GovernerateSelectionListener selectionListener,String currentSelectedGoverneate) {
        this.activity = activity;
        // The given list replaces the empty list made by the field initializer.
        this.governerateNames = governerateNames;
        this.selectionListener = selectionListener;
        // Each entry must be a String, or this loop throws a ClassCastException; every row gets
        // the same listener and the currently selected name.
        for (String name : (List<String>) governerateNames){
            governerateItems.add(new GovernorateItemViewModel(this.activity,
                    name, this.selectionListener,currentSelectedGoverneate));
        }

        GovernerateListAdapter adapter = new GovernerateListAdapter(governerateItems);
        governerateAdapter.set(adapter);
        adapter.notifyDataSetChanged();
    }
}
