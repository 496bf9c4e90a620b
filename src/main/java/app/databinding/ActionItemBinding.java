/*
 * Binds a RelativeLayout holding an image, a title and a button to a PayModeDialogController. The
 * title shows the controller's selectedModeLabel, and each of the three views sends its clicks to
 * a different controller method. Changes come in through setViewModel or through the observed
 * label field; each one sets a bit in dirtyFlags and schedules a rebind. executeBindings then
 * reads and clears the bits and updates only what those bits require. The three listener objects
 * are created once and re-pointed at whichever controller is current.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.pricing.PayModeDialogController;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class ActionItemBinding extends PaymentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final CustomImageView imageView;
    private final CustomButton actionButton;
    private final CustomTextView titleText;
    private PrimaryClickListener primaryListener;
    private SecondaryClickListener secondaryListener;
    private TertiaryClickListener tertiaryListener;
    /**
     * Bit 0x1 means the observed label field changed, 0x2 means a new view model and 0x4 means a
     * full rebind. The constructor's invalidateAll overwrites the -1 start value.
     */
    private long dirtyFlags = -1;

    public ActionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one observable slot, slot 0, which holds the label field.
        super(bindingComponent, root, 1);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared once the view has been found; setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.imageView = (CustomImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.actionButton = (CustomButton) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x4 alone already satisfies every mask checked in
            // executeBindings.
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
        // Only variable id 28 is recognised; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (28 == variableId) {
            setViewModel((PayModeDialogController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PayModeDialogController ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is inside the 0x6 mask, so a new view model both re-points the click
            // listeners and refreshes the title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((ObservableField<?>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(ObservableField<?> item, int fieldId) {
        // Only a whole-object notification, which ObservableField.set sends, marks the label
        // dirty. Returning true tells the base class that a rebind is needed.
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
            // Flags are copied and cleared under the lock, so a change that lands during this pass
            // sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String textViewModelSelectedModeLabelGet = null;
        ObservableField<String> selectedModeLabel = null;
        PayModeDialogController viewModel = this.viewModel;
        PrimaryClickListener primaryClick = null;
        SecondaryClickListener secondaryClick = null;
        TertiaryClickListener tertiaryClick = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // Listeners are rebuilt only when a new view model or a full rebind is pending. With a
            // null view model the three click values stay null, so the views below are given null
            // listeners.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // listener instances are created once and re-pointed at the current view model
                if (tertiaryListener == null) {
                    tertiaryListener = new TertiaryClickListener();
                }
                tertiaryClick = tertiaryListener.setItem(viewModel);
                if (secondaryListener == null) {
                    secondaryListener = new SecondaryClickListener();
                }
                secondaryClick = secondaryListener.setItem(viewModel);
                if (primaryListener == null) {
                    primaryListener = new PrimaryClickListener();
                }
                primaryClick = primaryListener.setItem(viewModel);
            }

            if (viewModel != null) {
                selectedModeLabel = viewModel.selectedModeLabel;
            }
            // Moves the slot 0 observer to the current label field; registering null when there is
            // no view model drops the previous observation.
            updateRegistration(0, selectedModeLabel);

            if (selectedModeLabel != null) {
                textViewModelSelectedModeLabelGet = selectedModeLabel.get();
            }
        }
        // Example: after only a label change the flags are 0x1, and 0x1 & 0x6 is 0, so listeners
        // stay as they are while the later 0x7 check still rewrites the title.
        if ((dirtyFlags & 0x6L) != 0) {
            // Image clicks go to onChangeClicked, title clicks to onCloseClicked and button clicks
            // to onConfirmClicked.
            this.imageView.setOnClickListener(primaryClick);
            this.titleText.setOnClickListener(tertiaryClick);
            this.actionButton.setOnClickListener(secondaryClick);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, textViewModelSelectedModeLabelGet);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private PayModeDialogController value;

        /**
         * Returns null for a null controller, so the caller hands the view a null listener.
         */
        public PrimaryClickListener setItem(PayModeDialogController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onChangeClicked(arg0);
        }
    }
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private PayModeDialogController value;

        public SecondaryClickListener setItem(PayModeDialogController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirmClicked(arg0);
        }
    }
    public static class TertiaryClickListener implements android.view.View.OnClickListener{
        private PayModeDialogController value;

        public TertiaryClickListener setItem(PayModeDialogController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClicked(arg0);
        }
    }

}
