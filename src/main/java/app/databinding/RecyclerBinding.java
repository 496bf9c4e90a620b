/*
 * Binds a RecyclerView inside a RelativeLayout to the adapter held in a PickerListBuilder's
 * ObservableField. setItem, or a change to that field, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the lock and re-registers the adapter
 * field under local id 0. It then hands the current adapter to
 * RecyclerBindings.setAdapterKeepingState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.RecyclerBindings;
import app.viewmodel.PickerListBuilder;
import app.viewmodel.SingleSpinnerAdapter;
import com.evvato.amxremit.BR;

public class RecyclerBinding extends ItemBinding2  {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private final RelativeLayout container;
    private final RecyclerView recyclerView;
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings locates the 2 bound views, index 0 the container and index 1 the recycler, for
     * the private constructor to unpack.
     */
    public RecyclerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, includes, viewsWithIds));
    }
    private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one observable, item.adapter, is tracked, hence a local field count of 1.
        super(bindingComponent, root, 1);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves just the invalidate-all bit 0x4 set. It falls inside mask 0x7, so the first
        // executeBindings reads the adapter.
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
        synchronized(this) {
                // Replaces the flags because 0x4 alone forces a full rebind.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the adapter field, is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField0(ObservableField object, int fieldId) {
        // Only a whole-object notification (BR._all) marks the adapter dirty, and returning true
        // makes ViewDataBinding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only id 28 is accepted and cast to PickerListBuilder; any other id returns false.
            if (28 == variableId) {
                setItem((PickerListBuilder) variable);
        }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x2, notifies observers of property 28 and requests a rebind; the
     * adapter itself is read later in executeBindings.
     */
    @Override
    public void setItem(PickerListBuilder Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock, so a change during binding sets bits for the next
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // item.adapter
            ObservableField<SingleSpinnerAdapter> itemAdapter = null;
            SingleSpinnerAdapter itemAdapterGet = null;
            // item
            PickerListBuilder item = this.mItem;



        // Every flag (0x1 adapter, 0x2 item, 0x4 all) falls in 0x7, so any change re-reads
        // item.adapter. For example, a new item sets 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                if (item != null) {
                    // read item.adapter
                    itemAdapter = item.adapter;
                }
                // Moves the listener to the new item's adapter field; a null item gives a null
                // field, which drops the old registration.
                updateRegistration(0, itemAdapter);



                if (itemAdapter != null) {
                    // read item.adapter.get()
                    itemAdapterGet = itemAdapter.get();
                }
        }
        // Uses the same mask as above, so the adapter is pushed whenever it was re-read. A null
        // item, or a field holding null, passes null.
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerBindings.setAdapterKeepingState(this.recyclerView, itemAdapterGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item.adapter
        flag 1 (0x2L): item
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
