/*
 * Binds a list layout of a relative root and a recycler view, tracking three dirty bits: 0x1 when
 * the observed items field fires, 0x2 when setAdapter is called, and 0x4 from invalidateAll.
 * Setters and change callbacks set bits under the instance lock and request a rebind.
 * executeBindings snapshots and clears the bits, then refreshes the observable registration and
 * the recycler's adapter through RecyclerBindings if any bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bank.branch.ItemAdapter;
import app.binding2.RecyclerBindings;
import com.evvato.amxremit.BR;

public class ItemListBinding extends PlainViewBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    private long dirtyFlags = -1L;

    public ItemListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observable slot, matching the count of 1 passed to the super
        // constructor; other ids report no change.
        switch (localFieldId) {
            case 0:
                return onItemsChanged((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    private boolean onItemsChanged(ObservableField<?> Items, int fieldId) {
        // Only a whole-object change (BR._all) marks the items bit; notifications for single
        // properties return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is handled; any other id returns false.
        if (28 == variableId) {
            setAdapter((ItemAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable ItemAdapter Adapter) {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving mid-bind sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<?> adapterItems = null;

        // Mask 0x7 covers all three bits, so any trigger re-runs both steps; for example a lone
        // items change (0x1) still passes.
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, adapterItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            RecyclerBindings.setAdapterKeepingState(this.recyclerView, null);
        }
    }

}
