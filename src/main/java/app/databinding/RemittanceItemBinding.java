/*
 * Binds a list-row layout (a background container, an image and a title) to a view model with five
 * observable slots, tracked through one bitmask of pending changes. Observable callbacks and
 * setViewModel set bits under a lock and ask for a rebind. executeBindings then takes the mask,
 * clears it, and re-applies only the views whose mask overlaps the changed bits. invalidateAll
 * must run once, at the end of construction, so the first pass sets every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.bank.branch.ImageListItemViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemittanceItemBinding extends ImageBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bits 0x1..0x10: observables 0..4, 0x20: view model
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView3;
    private final CustomTextView titleText;

    public RemittanceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the three tagged views of the layout into an array: index 0 is the root
        // container, 1 the image, 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RemittanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (CustomImageView) bindings[1]
        );
        // Tags are cleared once the views have been found, so the layout lookup tags no longer
        // remain on the views.
        this.image.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets a bit only for BR._all, the id an ObservableField reports on set; any other field id
     * sets nothing and returns false.
     */
    private boolean onFieldChange0(androidx.databinding.ObservableField ViewModelBackgroundRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange1(androidx.databinding.ObservableField ViewModelImageSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange2(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange3(androidx.databinding.ObservableField ViewModelImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onFieldChange4(androidx.databinding.ObservableField ViewModelTitleColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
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
            // Assigned rather than OR-ed, so bits already pending are replaced by the single
            // full-invalidation bit.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChange0((androidx.databinding.ObservableField) observable, fieldId);
            case 1:
                return onFieldChange1((androidx.databinding.ObservableField) observable, fieldId);
            case 2:
                return onFieldChange2((androidx.databinding.ObservableField) observable, fieldId);
            case 3:
                return onFieldChange3((androidx.databinding.ObservableField) observable, fieldId);
            case 4:
                return onFieldChange4((androidx.databinding.ObservableField) observable, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 28 is handled; returning false tells the caller the variable does not belong to
        // this layout.
        if (28 == variableId) {
            setViewModel((ImageListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks the view-model bit, notifies property 28 and schedules a rebind rather than binding at
     * once.
     */
    public void setViewModel(ImageListItemViewModel ViewModel) {
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelBackgroundRes = 0;
        int viewModelTitleColorRes = 0;

        synchronized (this) {
            // The mask is copied and cleared inside the lock, so a change arriving during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // observables are registered as null, so bound values fall back to defaults
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a change to slot 2 sets 0x4; 0x4 & 0x61 is 0, so the background is skipped,
            // while 0x4 & 0x64 is non-zero, so the title text is re-applied.
            if ((dirtyFlags & 0x61L) != 0) {
                updateRegistration(0, (androidx.databinding.Observable) null);
                // safeUnbox turns a null Integer into 0, so the background resource id passed on
                // is 0.
                viewModelBackgroundRes = ViewDataBinding.safeUnbox((Integer) null);
            }
            if ((dirtyFlags & 0x6aL) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
                updateRegistration(3, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                updateRegistration(4, (androidx.databinding.Observable) null);
                viewModelTitleColorRes = ViewDataBinding.safeUnbox((Integer) null);
            }
        }
        // Image source and image URL share one load, so a change to either slot 1 or slot 3
        // reloads the image.
        if ((dirtyFlags & 0x6aL) != 0) {
            ViewBindings.loadImage(this.image, null, null);
        }
        // 0x60 covers only the view-model bit and full invalidation, because the click listener
        // depends on no observable.
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView3.setOnClickListener(null);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindings.setBackgroundRes(this.mboundView3, viewModelBackgroundRes);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindings.setTextColorResource(this.titleText, viewModelTitleColorRes);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Depends only on the title slot, the view-model bit and full invalidation.
            TextViewBindings.setTextIfChanged(this.titleText, null);
        }
    }
}
