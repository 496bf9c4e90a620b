/*
 * Turns a list of provider models into item view models in the same order and gives each one the
 * same listener, selected name and selection type. It then publishes a ServiceProviderListAdapter
 * over them through the observable adapter field, and all of this work happens once in the
 * constructor.
 */
package app.bank.branch;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.interfaces.ServiceProviderSelectionListener;
import com.evvato.amxremit.model.ServiceProviderModel;

import java.util.ArrayList;
import java.util.List;

public class ServiceProviderListViewModel {


    private BaseActivity activity;

    private List providers = new ArrayList();

    private String selectedName;


    private ServiceProviderSelectionListener listener;


    public ObservableField adapter = new ObservableField();

    private List itemViewModels = new ArrayList();

    /**
     * The selectedName value is the selected name used for highlighting; selectionType is passed
     * to each row as its selection type.
     */
    public ServiceProviderListViewModel(BaseActivity activity, List list, ServiceProviderSelectionListener serviceProviderSelectionListener, String selectedName, String selectionType) {
        this.activity = activity;
        this.providers = list;
        this.selectedName=selectedName;
        this.listener=serviceProviderSelectionListener;
        for (Object data : providers) {
            // Every element must be a ServiceProviderModel, or this cast throws
            // ClassCastException.
            ServiceProviderModel dataResponse = (ServiceProviderModel) data;
            ServiceProviderItemViewModel expenseVM = new ServiceProviderItemViewModel(this.activity, dataResponse, this.listener, selectedName,selectionType);
            itemViewModels.add(expenseVM);

        }
        // The adapter is set before the notify call because that call reads it back from the
        // field.
        adapter.set(new ServiceProviderListAdapter(itemViewModels));
        ((ServiceProviderListAdapter) adapter.get()).notifyDataSetChanged();

    }
}
