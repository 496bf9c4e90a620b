/*
 * Binds a LinearLayout holding a title text and two buttons, with a PaymentActionsHandler accepted
 * through setVariable. Bits in dirtyFlags mark a change to observable slot 0, a new handler or a
 * full rebind, and each one schedules a rebind. executeBindings drops any observer in slot 0 and
 * passes null as the title text. On a new handler or a full rebind it also removes both buttons'
 * click listeners.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.payment.PaymentActionsHandler;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class PaymentActionsBinding extends PlainBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final CustomButton firstButton;
    private final CustomButton secondButton;
    private final CustomTextView titleText;
    /**
     * Bit 0x1 is the status slot, 0x2 a new handler and 0x4 a full rebind. The constructor's
     * invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1;

    public PaymentActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, for the status field handled in onChangeStatus.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.firstButton = (CustomButton) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (CustomButton) bindings[3];
        this.secondButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
            setHandler((PaymentActionsHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The handler is not stored; setting it only schedules a rebind.
    public void setHandler(@Nullable PaymentActionsHandler handler) {
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so setting a handler also clears the button
            // listeners on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStatus((ObservableField<?>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeStatus(ObservableField<?> statusText, int fieldId) {
        // Only whole-object notifications count; a specific property id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change that arrives mid-pass from being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            updateRegistration(0, (ObservableField<?>) null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, null);
        }
        // Example: flags 0x1 rewrite the title, but 0x1 & 0x6 is 0, so the buttons keep whatever
        // listeners they already had.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setOnClickListener(null);
            this.secondButton.setOnClickListener(null);
        }
    }
}
