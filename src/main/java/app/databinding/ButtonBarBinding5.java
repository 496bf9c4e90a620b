/*
 * Binds a RelativeLayout holding a title text view and two buttons, and tracks pending work as
 * bits in mDirtyFlags: 0x1 when the observable in slot 0 changes, 0x2 when a view model is set and
 * 0x4 for a full rebind. setViewModel() and invalidateAll() set bits under the object lock and
 * request a rebind, while onChangeObservable() only sets its bit and reports the change.
 * executeBindings() later takes and clears the bits, then resets the slot 0 registration, the
 * click listeners and the title text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.binding.TextViewBindings;
import app.flex.BaseItemClickHandler;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ButtonBarBinding5 extends PlainBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;
    private final CustomButton leftButton;
    private final CustomButton rightButton;

    /**
     * Starts with every bit set, so hasPendingBindings() is true even before the constructor's
     * invalidateAll() narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    public ButtonBarBinding5(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of views to collect; with both lookup tables null they are found by
        // their binding tags, with the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ButtonBarBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single case in onFieldChange().
        super(bindingComponent, root, 1);
        // Each tag is cleared after mapping, so the view no longer carries the binding's lookup
        // tag.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.leftButton = (CustomButton) bindings[2];
        this.leftButton.setTag(null);
        this.rightButton = (CustomButton) bindings[3];
        this.rightButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full rebind sets only bit 0x4; the executeBindings() checks on 0x7 and 0x6 both include it,
                // so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id is
     * ignored and returns false.
     */
    private boolean onChangeObservable(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 28 is handled; any other id returns false, and a value that is not
            // a BaseItemClickHandler throws ClassCastException at the cast.
            if (28 == variableId) {
                setViewModel((BaseItemClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 0x2, notifies property 28 and schedules a rebind; the argument itself is not kept
     * by this method.
     */
    public void setViewModel(BaseItemClickHandler viewModel) {
        synchronized (this) {
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // updates sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Detaches whatever observable is registered in slot 0.
            updateRegistration(0, (androidx.databinding.Observable) null);
        }

        // Example: after setViewModel() the flags are 0x2, so this block and both 0x7 blocks run;
        // after an observable change alone (0x1), only the 0x7 blocks run and the click listeners
        // stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setOnClickListener(null);
            this.leftButton.setOnClickListener(null);
            this.rightButton.setOnClickListener(null);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, null);
        }
    }
}
