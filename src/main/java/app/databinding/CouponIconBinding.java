/*
 * Binds a coupon item to a layout with an image and a title text, tracking five observable slots
 * plus an item bit and a full-rebind bit in mDirtyFlags. A change in any slot sets its own bit
 * through onFieldChange, and executeBindings refreshes only the views whose mask matches. In
 * executeBindings every slot is registered with null and every value falls back to its default. So
 * each refresh calls loadImage with null arguments, removes the root's click listener, sets a null
 * title and applies resource id 0 for background and text colour.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.ImagePageViewModel;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class CouponIconBinding extends ImageOnlyBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;
    // one bit per observed field (0x1-0x10), then the item (0x20), then the full rebind (0x40)
    private long mDirtyFlags = -1L;

    public CouponIconBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 3 views: the root at index 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CouponIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching local ids 0-4 in onFieldChange; the image view is handed to
        // the parent, which owns the image field.
        super(bindingComponent, root, 5
                , (CustomImageView) bindings[1]
        );
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask in executeBindings, so one full rebind refreshes
            // everything.
            mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemField0((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeItemField1((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeItemField2((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeItemField3((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeItemField4((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemField0(androidx.databinding.ObservableField ItemField, int fieldId) {
        // Only whole-object notifications (BR._all) set bit 0x1; the other four handlers do the
        // same for 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField1(androidx.databinding.ObservableField ItemField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField2(androidx.databinding.ObservableField ItemField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField3(androidx.databinding.ObservableField ItemField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField4(androidx.databinding.ObservableField ItemField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setCouponItem((ImagePageViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Raises the item bit 0x20, which every mask also contains, notifies observers of property 28
     * and schedules a rebind.
     */
    public void setCouponItem(ImagePageViewModel CouponItem) {
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so bits set during binding survive to the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = 0;
        int ItemFieldSelected = 0;

        // the observed fields are always null here
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = full rebind, item or slot 0; safeUnbox turns the null Integer into 0.
            if ((dirtyFlags & 0x61L) != 0) {
                // Registering null in a slot drops whatever listener that slot held.
                updateRegistration(0, (Observable) null);
                ItemFieldSelected = ViewDataBinding.safeUnbox((Integer) null);
            }
            // 0x6a = full rebind, item, slot 1 or slot 3; both slots are released together, and
            // the same mask drives loadImage below.
            if ((dirtyFlags & 0x6aL) != 0) {
                updateRegistration(1, (Observable) null);
                updateRegistration(3, (Observable) null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                updateRegistration(2, (Observable) null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                updateRegistration(4, (Observable) null);
                // safeUnbox(null) yields 0, which setTextColorResource then receives.
                textColor = ViewDataBinding.safeUnbox((Integer) null);
            }
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            ViewBindings.loadImage(this.image, null, null);
        }
        // 0x60 fires only on the item or full-rebind bit, so slot changes alone never touch the
        // root's click listener.
        if ((dirtyFlags & 0x60L) != 0) {

            this.rootLayout.setOnClickListener(null);
        }
        // Example: a slot-0 change leaves the flags at 0x1, which matches 0x61 here but no other
        // mask in this method, so only the background is reapplied.
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindings.setBackgroundRes(this.rootLayout, ItemFieldSelected);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ViewBindings.setTextColorResource(this.titleText, textColor);
        }
        // 0x64 = full rebind, item or slot 2.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleText, null);
        }
    }
}
