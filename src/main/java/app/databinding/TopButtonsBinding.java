/*
 * Wires the click targets of a summary layout to a SuccessDialogClickHandler: primaryButton calls
 * onRemitNowClick, while secondaryButton and iconImage both call onOkClick. setViewModel or
 * invalidateAll sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and, when either bit is set, attaches the listeners again. Two
 * reusable listener objects hold the current handler, so a rebind only swaps their target instead
 * of allocating new listeners. Nothing is read from observable fields, so onFieldChange returns
 * false for every change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.SuccessDialogClickHandler;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class TopButtonsBinding extends ItemSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * These views are found by id rather than by binding tag: text_info, text_msg and
     * layout_top_button land at indices 4, 5 and 6 of the mapped array and go straight to the
     * superclass.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_info, 4);
        sViewsWithIds.put(R.id.text_msg, 5);
        sViewsWithIds.put(R.id.layout_top_button, 6);
    }

    private final ConstraintLayout rootLayout;
    private final CustomButton primaryButton;
    private final CustomButton secondaryButton;
    private PrimaryButtonClickListener primaryClickListener;
    private SecondaryButtonClickListener secondaryClickListener;
    // dirty flag
    private long dirtyFlags = -1;

    public TopButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the mapped array: tagged views 0 to 3 plus the three views matched by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }

    private TopButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing on the handler is observed.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (CustomTextView) bindings[4]
                , (CustomTextView) bindings[5]
        );
        // Only tagged views have their binding tag cleared; indices 4 to 6 were matched by id, so
        // they are not cleared here.
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (CustomButton) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (CustomButton) bindings[3];
        this.secondaryButton.setTag(null);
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
            // Bit 0x2 marks a full rebind and bit 0x1 a new handler; executeBindings tests both
            // together with the 0x3 mask.
            dirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 28 is accepted; any other id returns false.
        if (28 == variableId) {
            setViewModel((SuccessDialogClickHandler) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SuccessDialogClickHandler ViewModel) {
        // The handler is stored in the inherited viewModel field before bit 0x1 is set, so the
        // next executeBindings reads the new value; notifyPropertyChanged(28) tells observers of
        // this binding that the variable changed.
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setViewModel call during the pass sets a
            // fresh bit and triggers another rebind instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SuccessDialogClickHandler viewModel = this.viewModel;
        // Example: right after construction dirtyFlags is 0x2, so bindingFlags is 2; with no
        // handler yet both listeners stay null and all three views get a null click listener.
        long bindingFlags = dirtyFlags & 0x3L;
        PrimaryButtonClickListener remitNowClickHandler;
        SecondaryButtonClickListener okClickHandler;
        // Without a handler no listener is built, which leaves the views with no click action at
        // all.
        if (bindingFlags != 0L && viewModel != null) {
            PrimaryButtonClickListener primaryClickListener = this.primaryClickListener;
            if (primaryClickListener == null) {
                primaryClickListener = new PrimaryButtonClickListener();
                this.primaryClickListener = primaryClickListener;
            }
            remitNowClickHandler = primaryClickListener.bind(viewModel);
            SecondaryButtonClickListener secondaryClickListener = this.secondaryClickListener;
            if (secondaryClickListener == null) {
                secondaryClickListener = new SecondaryButtonClickListener();
                this.secondaryClickListener = secondaryClickListener;
            }
            okClickHandler = secondaryClickListener.bind(viewModel);
        } else {
            remitNowClickHandler = null;
            okClickHandler = null;
        }
        if (bindingFlags != 0L) {
            // iconImage shares the listener of secondaryButton, so both call onOkClick.
            this.iconImage.setOnClickListener(okClickHandler);
            this.primaryButton.setOnClickListener(remitNowClickHandler);
            this.secondaryButton.setOnClickListener(okClickHandler);
        }
    }

    public static class PrimaryButtonClickListener implements android.view.View.OnClickListener {
        private SuccessDialogClickHandler value;

        public PrimaryButtonClickListener bind(SuccessDialogClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // and clear the click action.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRemitNowClick(arg0);
        }
    }

    public static class SecondaryButtonClickListener implements android.view.View.OnClickListener {
        private SuccessDialogClickHandler value;

        public SecondaryButtonClickListener bind(SuccessDialogClickHandler value) {
            this.value = value;
            // Same null rule as the primary listener: a null handler yields null, so no view keeps
            // a listener without a target.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOkClick(arg0);
        }
    }

}
