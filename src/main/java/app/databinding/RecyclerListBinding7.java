/*
 * Binds a RelativeLayout root holding a RecyclerView, both found by tag, to a ListModel variable.
 * Local field 0 is an ObservableField of a RecyclerView adapter, whose change sets bit 0x1. A new
 * model sets 0x2 and a full invalidation sets 0x4. Any of the three bits leads executeBindings
 * through the same two steps on the registration and the RecyclerView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.ListModel;
import app.binding2.RecyclerBindings;
import com.evvato.amxremit.BR;

public class RecyclerListBinding7 extends EmptyStateBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    public RecyclerListBinding7(
            DataBindingComponent bindingComponent,
            View root) {
        // 2 slots: the root and the RecyclerView, with no id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private RecyclerListBinding7(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 1 is the number of observable local fields; field 0 is handled by onChangeObservable.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only accepted variable id; any other id returns false.
        if (28 == variableId) {
            setModel((ListModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x2, notifies observers of variable 28 and schedules a pass. The argument itself
     * is not kept by this class.
     */
    public void setModel(@Nullable ListModel model) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservable((ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservable(ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter> listLiveData,
                                       int fieldId) {
        // Only BR._all, the id ObservableField uses on set(), marks bit 0x1. Other property ids
        // return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set during the pass for the next one.
            mDirtyFlags = 0;
        }
        // no model is kept, so the list registration and the adapter are cleared
        if ((dirtyFlags & 0x7L) != 0) {
            // updateRegistration with null drops any listener previously attached to local field
            // 0.
            updateRegistration(0, (ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter>) null);
        }
        // 0x7 matches every bit. For example, invalidateAll (0x4) and setModel (0x2) both reach
        // this call.
        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindings.setAdapterKeepingState(this.mboundView1, null);
        }
    }
}
