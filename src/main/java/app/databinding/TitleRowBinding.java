/*
 * Binds a title row, a RelativeLayout root holding one text view, to a BaseViewModel2 variable
 * through a 3-bit dirty mask: bit 0 for observable slot 0, bit 1 for a new event model and bit 2
 * for a full invalidate. A pass with any bit set clears slot 0's registration and sets the title
 * text to null, and bits 1 or 2 also clear the root's click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.pricing.BaseViewModel2;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

public class TitleRowBinding extends SimpleBinding  {

    /**
     * Both are null: there are no included layouts and no views mapped by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;

    /**
     * Reads and writes of the mask happen under synchronized(this); the constructor replaces the
     * initial -1 through invalidateAll.
     */
    private long dirtyFlags = -1L;

    public TitleRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TitleRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is registered, and the two mapped views sit at positions 0 and 1.
        super(bindingComponent, root, 1 );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // Invalidate Flags Here
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 falls inside both masks used by executeBindings, 0x7 and 0x6, so a full
                // invalidate runs every step.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelText((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField ViewModelText, int fieldId) {
        // Only BR._all notifications mark slot 0 dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 28 is the only accepted variable; any other id returns false.
        if (28 == variableId) {
            setEventModel((BaseViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEventModel(BaseViewModel2 EventModel) {
        synchronized(this) {
            // Bit 0x2 makes the next pass clear the root's click listener and reset the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            if ((dirtyFlags & 0x7L) != 0) {
                // A null registration leaves slot 0 observing no field after this pass.
                updateRegistration(0, (ObservableField) null);
                long eventModelFlags = dirtyFlags & 0x6L;
                int eventModelFlagsSign = eventModelFlags < 0L ? -1 : eventModelFlags == 0L ? 0 : 1;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // Runs only for a new event model or a full invalidate, not for a slot 0 change
                // alone.
                this.rootLayout.setOnClickListener(null);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // Any dirty bit resets the title text to null.
                TextViewBindings.setTextIfChanged(this.titleText, null);
            }
    }
}
