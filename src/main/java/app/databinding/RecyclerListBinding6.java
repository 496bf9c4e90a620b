/*
 * Holds a root RelativeLayout and a RecyclerView, slots 0 and 1 of the array mapBindings builds
 * with no id lookups. mDirtyFlags uses 0x1 for the slot-0 observable, 0x2 for a new items handler
 * and 0x4 for a full rebind. setItemsHandler, reached through variable id 28, and onFieldChange
 * set these bits. On any of the three, executeBindings clears the slot-0 registration and gives
 * the list a null adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.branch.ItemHandler;
import app.binding2.RecyclerBindings;
import com.evvato.amxremit.BR;

public class RecyclerListBinding6 extends EmptyBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerView;

    public RecyclerListBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerListBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock pairs with executeBindings, which reads and clears the flags in one locked
            // step.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onListChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onListChanged(ObservableField object, int fieldId) {
        // Only a whole-object change (BR._all) dirties the list; other field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setItemsHandler((ItemHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemsHandler(@Nullable ItemHandler ItemsHandler) {
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        // Announces variable 28 as changed before asking for a rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taken and cleared together under the lock, so bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // the handler is not kept, so both bindings are cleared
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, (ObservableField) null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, null);
        }
    }

}
