/*
 * Binds a section model to a row holding a label and a recycler view, using bit 0x1 for the label,
 * 0x2 for the items, 0x4 for the model and 0x8 for a full refresh. setModel and the observable
 * callbacks only raise bits and request a rebind. executeBindings then takes and clears the bits,
 * updating the label when mask 0xd matches and the adapter when mask 0xe matches. In every pass
 * both observable slots are registered with null, and null is handed to the label text and to the
 * recycler adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomTextView;

public class RecyclerSectionBinding extends BaseLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final CustomTextView labelView;
    @NonNull
    private final RecyclerView recyclerView;

    public RecyclerSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: the root layout, the label and the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the label field and 1 for the items field.
        super(bindingComponent, root, 2
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (CustomTextView) bindings[1];
        this.labelView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks 0xd and 0xe, so one assignment refreshes both the
                // label and the list.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 28 is accepted; other ids return false.
        if (28 == variableId) {
            setModel((app.pricing.SectionModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable app.pricing.SectionModel Model) {
        synchronized(this) {
            // Bit 0x4 alone satisfies both 0xd and 0xe, so every call, a null model included,
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 goes to the label handler, which raises bit 0x1; slot 1 goes to the items
        // handler, which raises bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((ObservableField<?>) object, fieldId);
            case 1 :
                return onChangeItems((ObservableField<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<?> Label, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItems(ObservableField<?> Items, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change raised mid-pass schedule a further
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        androidx.recyclerview.widget.RecyclerView.Adapter modelItems = null;
        // the model is never kept, so no observable is registered
        ObservableField<?> modelLabel = null;
        ObservableField<?> modelItemsField = null;

        java.lang.String modelLabelGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        // Passing null to updateRegistration drops any listener held in slot 0;
                        // slot 1 below is handled the same way.
                        updateRegistration(0, modelLabel);
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        updateRegistration(1, modelItemsField);
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            app.binding.TextViewBindings.setTextIfChanged(this.labelView, modelLabelGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xe is items, model or full refresh; the recycler helper receives modelItems,
            // which stays null in this method.
            app.binding2.RecyclerBindings.setAdapterKeepingState(this.recyclerView, modelItems);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.label
        flag 1 (0x2L): model.items
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
