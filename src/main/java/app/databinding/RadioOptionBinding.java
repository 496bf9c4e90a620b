/*
 * Binds a three-view layout (a LinearLayout holding a RadioButton and a CustomTextView) through a
 * bitmask of dirty flags. Setters, invalidateAll and the observable-change callbacks OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits, then refreshes only the views whose masks intersect the snapshot. Bits 0x1,
 * 0x2 and 0x4 belong to observable fields 0, 1 and 2, 0x8 to the handler variable, and 0x10 to a
 * full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.binding2.ViewBindings;
import handler.OptionHandler;
import app.binding.TextViewBindings;

import com.evvato.amxremit.widgets.CustomTextView;

public class RadioOptionBinding extends EmptyBinding2 {
    /**
     * Starts at -1 so every bit reads dirty; the constructor then narrows it to 0x10 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout container;
    private final RadioButton radioButton;
    private final CustomTextView optionLabel;

    public RadioOptionBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings locates the three views of the inflated layout and returns them in an array
        // indexed 0 to 2, which the private constructor unpacks.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RadioOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 3);
        container = (LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field, so the layout's binding
        // tags do not stay on the views.
        container.setTag(null);
        radioButton = (RadioButton) bindings[1];
        radioButton.setTag(null);
        optionLabel = (CustomTextView) bindings[2];
        optionLabel.setTag(null);
        setRootTag(view);
        // Schedules the first full bind so the views get values without waiting for a setter call.
        invalidateAll();
    }

    /**
     * Marks observable field 2 dirty when the whole observable changed (property id 0).
     */
    private boolean onFlag2Changed(ObservableField sender, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks observable field 1 dirty when the whole observable changed (property id 0).
     */
    private boolean onFlag1Changed(ObservableField sender, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks observable field 0 dirty when the whole observable changed (property id 0).
     */
    private boolean onFlag0Changed(ObservableField sender, int propertyId) {
        if (propertyId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x10 full-invalidation bit, means executeBindings still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateRegistration in executeBindings;
        // unknown slots return false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0:
                return onFlag0Changed((ObservableField) object, fieldId);
            case 1:
                return onFlag1Changed((ObservableField) object, fieldId);
            case 2:
                return onFlag2Changed((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the id of the handler variable
        if (28 == variableId) {
            setHandler((OptionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(OptionHandler Handler) {
        synchronized (this) {
            // Bit 0x8 is part of all three view masks in executeBindings, so setting the handler
            // refreshes the checked state, the listener and the text.
            mDirtyFlags |= 0x8L;
        }
        // Lets observers of this binding's variable 28 react, and the rebind request follows.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means changes arriving during binding set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selectedCriteriaRadioButtonAndroidChecked = false;

        // 0x1f is the union of all five bits; for example, after invalidateAll the snapshot is
        // 0x10, which passes this test and each of the three masks below.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                updateRegistration(0, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                updateRegistration(1, (androidx.databinding.Observable) null);
                // safeUnbox turns a null Boolean into false, so the radio button is bound
                // unchecked.
                selectedCriteriaRadioButtonAndroidChecked = ViewDataBinding.safeUnbox((Boolean) null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
        }
        // 0x1a combines full invalidation, the handler bit and observable field 1, the inputs that
        // drive the checked state.
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindings.setChecked2(this.radioButton, selectedCriteriaRadioButtonAndroidChecked);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindings.setCompoundCheckedListener(this.radioButton, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Mask 0x19 ties the label to observable field 0; for example, a change on field 2
            // alone sets 0x4, which skips this step and only replaces the listener.
            TextViewBindings.setTextIfChanged(this.optionLabel, null);
        }
    }


    /**
     * Both stay null, so mapBindings collects no included layouts and no id-only views.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
