/*
 * Puts the adapter held by a ServiceProviderListViewModel into a RecyclerView. setViewModel stores
 * the model and sets dirty bit 0x2, and invalidateAll sets 0x4. executeBindings reads the model's
 * adapter ObservableField and registers it in slot 0, so that a new value sets bit 0x1 and causes
 * another pass. It then passes the unwrapped ServiceProviderListAdapter, or null, to
 * setAdapterKeepingState. All three bits fall inside the 0x7 mask used for every update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.branch.ServiceProviderListAdapter;
import app.bank.branch.ServiceProviderListViewModel;
import app.binding2.RecyclerBindings;

public class RecyclerItemBinding extends ItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout container;

    private final RecyclerView recyclerView;

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    public RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots located by binding tag: the RelativeLayout root at index 0 and the
        // RecyclerView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the model's adapter field.
        super(bindingComponent, root, 1
        );
        this.container = (RelativeLayout) bindings[0];

        this.container.setTag(null);

        this.recyclerView = (RecyclerView) bindings[1];

        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0x4 lies inside the 0x7 mask, so the next pass re-reads the adapter field.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListItemChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Called for slot 0, the adapter field; only fieldId 0 marks bit 0x1.
     */
    private boolean onListItemChanged(androidx.databinding.ObservableField listItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((ServiceProviderListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ServiceProviderListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Read once so the whole pass uses a single model.
        ServiceProviderListViewModel viewModel = this.viewModel;
        long adapterDirty = dirty & 0x7L;
        ServiceProviderListAdapter listAdapter = null;
        if (adapterDirty != 0) {
            androidx.databinding.ObservableField adapter;
            if (viewModel != null) {
                adapter = viewModel.adapter;
            } else {
                adapter = null;
            }
            // Moves slot 0 to the current model's field, or clears it when there is no model or
            // field.
            updateRegistration(0, adapter);

            if (adapter != null) {
                // The stored value is cast to ServiceProviderListAdapter, so a value of another
                // type throws ClassCastException.
                listAdapter = (ServiceProviderListAdapter) adapter.get();
            }
        }
        if (adapterDirty != 0) {
            // Example: with no model, adapter is null, listAdapter stays null and the RecyclerView
            // is given null.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, listAdapter);
        }

    }



}
