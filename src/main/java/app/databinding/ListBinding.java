/*
 * Shows a RecyclerAdapter in a RecyclerView. setListAdapter, or setVariable with id 28, stores the
 * adapter and sets dirty bit 0x2, and invalidateAll sets 0x4. executeBindings passes the stored
 * adapter to setAdapterKeepingState whenever any of the three low bits is set. The single
 * observable slot sets bit 0x1 through onListChanged and is cleared on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindings;
import app.pricing.RecyclerAdapter;

public class ListBinding extends EmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout container;

    private final RecyclerView recyclerView;

    /**
     * Starts at -1 so the binding reports pending work until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long dirtyFlags = -1L;

    private RecyclerAdapter listAdapter;

    public ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, both located by binding tag because sViewsWithIds is null: the RelativeLayout
        // root at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only index 0 exists.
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
        // Bit 0x4 lies inside the 0x7 mask, so the next pass reapplies the current adapter.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-value change (fieldId 0) marks bit 0x1 and returns true.
     */
    private boolean onListChanged(androidx.databinding.ObservableField List, int fieldId) {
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
            setListAdapter((RecyclerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the adapter and sets bit 0x2; the RecyclerView is updated in the next
     * executeBindings, not here.
     */
    public void setListAdapter(RecyclerAdapter listAdapter) {
        this.listAdapter = listAdapter;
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
        // 0x7 covers all three bits. Any change clears the registration and sets the current
        // adapter.
        long adapterDirty = dirty & 0x7L;
        if (adapterDirty != 0) {
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if (adapterDirty != 0) {
            // A null listAdapter is passed on as null.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, this.listAdapter);
        }

    }


}
