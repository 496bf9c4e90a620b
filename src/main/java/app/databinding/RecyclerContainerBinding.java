/*
 * Binds a RelativeLayout containing a RecyclerView to a GovernerateListViewModel and shows the
 * adapter held in its governerateAdapter field. Setting the view model, or replacing the adapter
 * inside that observable field, sets a dirty bit and schedules a rebind. executeBindings then
 * observes the current field in slot 0 and passes its adapter, or null, to
 * RecyclerBindings.setAdapterKeepingState.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindings;
import app.branch.GovernerateListAdapter;
import app.branch.GovernerateListViewModel;
import com.evvato.amxremit.BR;

public class RecyclerContainerBinding extends ItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final RecyclerView itemList;
    /**
     * Bit 0x1 is the adapter field, 0x2 a new view model and 0x4 a full rebind.
     */
    private long dirtyFlags = -1;

    public RecyclerContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList = (RecyclerView) bindings[1];
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((GovernerateListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GovernerateListViewModel ViewModel) {
        // Stored in the inherited viewModel field, which executeBindings reads on the next pass.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItems((ObservableField<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItems(ObservableField<?> items, int fieldId) {
        // Fires when the adapter is replaced through ObservableField.set, which notifies with the
        // whole-object id.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps a change that arrives mid-pass from being
            // lost.
            this.dirtyFlags = 0;
        }
        // Example: with a view model whose field holds adapter A, setting B into the field sets
        // bit 0x1, and this pass re-reads the field and hands B to the list.
        GovernerateListViewModel handler = viewModel;
        ObservableField<GovernerateListAdapter> governerateAdapter = null;
        GovernerateListAdapter governerateAdapterGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (handler != null) {
                governerateAdapter = handler.governerateAdapter;
            }
            // Keeps slot 0 watching the field of the current view model; registering null when
            // there is no view model drops the old observation.
            updateRegistration(0, governerateAdapter);
            if (governerateAdapter != null) {
                governerateAdapterGet = governerateAdapter.get();
            }
        }
        // Every bit these methods set falls inside 0x7, so each rebind passes the adapter again,
        // null included.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindings.setAdapterKeepingState(this.itemList, governerateAdapterGet);
        }
    }

}
