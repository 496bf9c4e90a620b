/*
 * Binds a LinearLayout holding a title text and a RecyclerView to a ListHeaderHandler that is
 * accepted but never read. Two observable slots exist: slot 0 for the title and slot 1 for the
 * items. Each field change or new handler sets a dirty bit and schedules a rebind. executeBindings
 * registers null in each slot its pending bits touch, then passes null as the title text and null
 * as the list's adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.pricing.ListHeaderHandler;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

public class ListHeaderBinding2 extends EmptyBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final RecyclerView itemList;
    private final CustomTextView titleText;
    /**
     * Bit 0x1 is the title slot, 0x2 the items slot, 0x4 a new handler and 0x8 a full rebind set
     * by invalidateAll.
     */
    private long dirtyFlags = -1;

    public ListHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves two observable slots, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.itemList = (RecyclerView) bindings[2];
        this.itemList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
            setHandler((ListHeaderHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The handler is not stored; setting it only schedules a rebind.
    public void setHandler(@Nullable ListHeaderHandler Handler) {
        synchronized (this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new handler refreshes both the title and
            // the list.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<?>) object, fieldId);
            case 1 :
                return onChangeItems((ObservableField<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<?> title, int fieldId) {
        // Only whole-object notifications mark the title dirty; any specific property id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItems(ObservableField<?> items, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1 | 0x4 | 0x8 and 0xe is 0x2 | 0x4 | 0x8. For example, flags 0x1 touch only
            // the title slot and flags 0x2 touch only the list slot.
            if ((dirtyFlags & 0xdL) != 0) {
                // Registering null removes any observer held in slot 0; the same applies to slot 1
                // below.
                updateRegistration(0, (ObservableField<?>) null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                updateRegistration(1, (ObservableField<?>) null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The list receives a null adapter on every pass whose bits reach the 0xe mask.
            RecyclerBindings.setAdapterKeepingState(this.itemList, null);
        }
    }

}
