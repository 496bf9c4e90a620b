/*
 * Binds a layout made of a RelativeLayout root and one RecyclerView, with ListAdapterModel as its
 * variable. setAdapterModel and invalidateAll set dirty bits and request a rebind. onFieldChange
 * marks bit 0x1 when the observed field in slot 0 reports a change. executeBindings then clears
 * the bits and calls RecyclerBindings.setAdapterKeepingState on the list.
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

import app.bank.branch.ListAdapterModel;
import app.binding2.RecyclerBindings;
import com.evvato.amxremit.BR;

public class RecyclerListBinding5 extends PlainBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        // With no include and no id-only views, mapBindings fills slot 0 (root) and slot 1 (list)
        // purely from tags.
        viewsWithIds = null;
    }

    private final RelativeLayout rootLayout;
    private final RecyclerView itemList;
    /**
     * Bit 0x1 means the observed items field changed, 0x2 the adapter model was set, and 0x4 a
     * full invalidate.
     */
    private long dirtyFlags = -1L;

    public RecyclerListBinding5(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private RecyclerListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single case 0 in onFieldChange.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemList = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.itemList.setTag(null);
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItems((ObservableField) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeItems(ObservableField Items, int fieldId) {
        // ObservableField.set notifies with BR._all, so a set marks bit 0x1 and returns true to
        // schedule a rebind; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; other ids return false.
        if (28 == variableId) {
            setAdapterModel((ListAdapterModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapterModel(@Nullable ListAdapterModel AdapterModel) {
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock so changes made during the pass start a
            // new one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField itemsValue = null;

        // Mask 0x7 covers all three bits, so any one of them runs both steps below.
        if ((dirtyFlags & 0x7L) != 0) {
            // updateRegistration ties slot 0 to the given field, so later changes of that field
            // arrive in onFieldChange with localFieldId 0.
            updateRegistration(0, itemsValue);
        }


        if ((dirtyFlags & 0x7L) != 0) {
            RecyclerBindings.setAdapterKeepingState(this.itemList, null);
        }
    }

}
