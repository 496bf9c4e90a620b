/*
 * Binds a BeneficiaryViewModel2 onto a page that switches between two containers and shows a
 * beneficiary list. The model's adapter field (observer slot 0) feeds recyclerList. Its
 * empty-state Boolean field (slot 1) decides whether contentLayout or layoutContainer receives
 * true. dirtyFlags tracks 0x1 for the adapter field, 0x2 for the empty-state field, 0x4 for the
 * model and 0x8 for everything, so each view is rewritten only when one of its inputs changed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.alrevik.BeneficiaryListAdapter;
import beneficiary.ui.BeneficiaryViewModel2;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ErrorPageBinding extends ImageListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_info, 4);
        sViewsWithIds.put(R.id.text_view_account_number, 5);
        sViewsWithIds.put(R.id.error_text, 6);
        sViewsWithIds.put(R.id.button_go_back, 7);
    }

    private final RelativeLayout rootLayout;
    private final LinearLayout contentLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll narrows it to 0x8, which every mask in
     * executeBindings includes.
     */
    private long dirtyFlags = -1L;

    public ErrorPageBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ErrorPageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for the adapter field and slot 1 for the
        // empty-state field, which onFieldChange maps back to bits 0x1 and 0x2.
        super(bindingComponent, root, 2,
                (CustomButton) bindings[7],
                (CustomTextView) bindings[6],
                (ImageView) bindings[4],
                (RelativeLayout) bindings[1],
                (RecyclerView) bindings[2],
                (CustomTextView) bindings[5]);
        this.layoutContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMessageObservable((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeFlagObservable((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageObservable(final androidx.databinding.ObservableField message, final int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty; any other property id
        // is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagObservable(final androidx.databinding.ObservableField flag, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object obj) {
        boolean variableSet = true;
        // Only variable id 28 belongs to this layout; any other id returns false.
        if (28 == variableId) {
            setModel((BeneficiaryViewModel2) obj);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(final BeneficiaryViewModel2 Model) {
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BeneficiaryViewModel2 model = this.model;
        boolean isInactive = false;
        boolean isActive;
        BeneficiaryListAdapter allBeneficiaries = null;
        final Boolean active1 = null;
        // 0xd means an adapter change, a new model or a full invalidation. 0xe means an
        // empty-state change, a new model or a full invalidation. Each field is read and
        // re-registered only under its own mask.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                final androidx.databinding.ObservableField message =
                        model != null ? model.getAdapter() : null;
                // Re-registering slot 0 makes the observer follow the current model's adapter
                // field. With no model, null drops the earlier observation.
                updateRegistration(0, message);
                if (message != null) {
                    // The cast means a field holding anything other than a BeneficiaryListAdapter
                    // throws ClassCastException here.
                    allBeneficiaries = (BeneficiaryListAdapter) message.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                final androidx.databinding.ObservableField active;
                if (model != null) {
                    active = model.getEmptyState();
                } else {
                    active = null;
                }
                updateRegistration(1, active);
                // safeUnbox maps a null value, or a missing field, to false. Example: true gives
                // contentLayout true and layoutContainer false; null gives the reverse.
                isActive = ViewDataBinding.safeUnbox(active != null ? (Boolean) active.get() : active1);
                isInactive = ViewDataBinding.safeUnbox(!isActive);
            } else {
                isActive = false;
            }
        } else {
            isActive = false;
        }


        if ((dirtyFlags & 0xeL) != 0) {
            // isInactive stays false when its branch is skipped. That is harmless only because this
            // write runs under the same 0xe mask.
            ViewBindings.setVisibleOrGone(this.layoutContainer, isInactive);
            // Exactly one of the two containers receives true on each pass through this block.
            ViewBindings.setVisibleOrGone(this.contentLayout, isActive);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null adapter is passed through unchanged when the model or its field is missing.
            RecyclerBindings.setAdapterKeepingState(this.recyclerList, allBeneficiaries);
        }


    }
}
