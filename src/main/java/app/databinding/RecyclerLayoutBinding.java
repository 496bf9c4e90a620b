/*
 * A concrete binding for a RelativeLayout holding a RecyclerView, with one variable, presenter,
 * set through setVariable with id 28 or through setPresenter directly. Changes are recorded as
 * bits in dirtyFlags under the instance lock: 1 for a change in observable slot 0, 2 for the
 * presenter, and 4 from invalidateAll. executeBindings takes and clears the flags in one locked
 * step. Then, if any of those bits is set, it clears the registration in slot 0 and passes a null
 * adapter to RecyclerBindings.setAdapterKeepingState for the list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.branch.BranchPresenter;
import app.binding2.RecyclerBindings;

public class RecyclerLayoutBinding extends BareBinding {
    /**
     * Passed to mapBindings as null, so there are no included layouts and no extra views mapped by
     * id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final RecyclerView list;
    /**
     * A bit set of pending changes; after construction every read and write happens inside
     * synchronized (this).
     */
    private long dirtyFlags;

    public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings with a count of 2 collects two views into the array, which the private
        // constructor reads as index 0, the RelativeLayout, and index 1, the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 gives one observable slot, matching slot 0, the only one handled in
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 1);
        // Starts with all bits set; the invalidateAll call on the last constructor line replaces
        // this with 4.
        this.dirtyFlags = -1L;
        this.container = (RelativeLayout) bindings[0];
        // Clears the binding tags on the views once mapBindings has picked them up.
        this.container.setTag(null);
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the 4 from invalidateAll, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        // Mark every binding dirty so the next pass rebinds all views.
        synchronized (this) {
            // The value 4 alone, not all bits, still passes the mask of 7 used in executeBindings(), so every
            // view is refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Any other id returns false, telling the caller this binding has no such variable; a
        // value of the wrong type for id 28 throws ClassCastException at the cast.
        if (28 == variableId) {
            setPresenter((BranchPresenter) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 2, notifies listeners of property 28, then requests a rebind, so executeBindings
     * runs on the next pass.
     */
    public void setPresenter(BranchPresenter Presenter) {
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot reports no change by returning false.
        switch (localFieldId) {
            case 0:
                return onChildChange((androidx.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChildChange(androidx.databinding.ObservableField child, int fieldId) {
        // Only fieldId 0 marks the binding; any other property id returns false and leaves
        // dirtyFlags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Sets bit 1, and returning true reports the change to the runtime so a rebind
            // follows.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing in one locked block means a change that arrives during the work
            // below sets fresh bits and is picked up by the next pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask 7 covers bits 1, 2 and 4. For example, after setPresenter alone the flags are
        // 2, and 2 & 7 = 2, so both blocks run.
        if ((dirtyFlags2 & 7) != 0) {
            // Registering null in slot 0 drops any listener on an earlier observable in that slot.
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        if ((7 & dirtyFlags2) != 0) {
            RecyclerBindings.setAdapterKeepingState(this.list, null);
        }
    }
}
