/*
 * Binds an error-dialog view model to a relative layout holding a title, a message and two
 * buttons. Setting the view model, or a change in one of its three observable fields (title,
 * button text, message), sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes a snapshot of those bits and refreshes only the views whose mask matches. Each observable
 * sits in its own local slot (0 title, 1 button text, 2 message), so onFieldChange can route a
 * change back to the right bit. Click listeners are cached per instance and pointed at the current
 * view model rather than recreated.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.common.ErrorDialogViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ActionButtonsBinding extends ListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final CustomTextView titleText;
    private final CustomTextView messageText;
    private final CustomButton positiveButton;
    private final CustomButton negativeButton;
    // one bit per observed field (0x1-0x4), then the view model (0x8), then the full rebind (0x10)
    private long mDirtyFlags = -1L;
    /**
     * Reused across rebinds: setItem swaps in the current view model, so a rebind does not
     * allocate a new listener.
     */
    private FirstActionClickListener cachedFirstListener;
    private SecondActionClickListener cachedActionModel;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds the 5 bound views of the layout and returns them in an array indexed
        // 0-4, which the private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can register, matching local ids 0-2
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag that was used to find this view during mapping.
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (CustomTextView) bindings[2];
        this.messageText.setTag(null);
        this.positiveButton = (CustomButton) bindings[3];
        this.positiveButton.setTag(null);
        this.negativeButton = (CustomButton) bindings[4];
        this.negativeButton.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L, so hasPendingBindings is already true before this call;
        // invalidateAll narrows it to the full-rebind bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 is part of every mask in executeBindings, so all views
            // refresh and the finer bits add nothing.
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeItemField0((ObservableField) object, fieldId);
            case 1:
                return onChangeItemField1((ObservableField) object, fieldId);
            case 2:
                return onChangeItemField2((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemField0(ObservableField ItemField, int fieldId) {
        // Only whole-object notifications (BR._all, as sent by ObservableField.set) mark the title
        // bit; returning true tells the base class a rebind is needed.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField1(ObservableField ItemField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField2(ObservableField ItemField, int fieldId) {
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable id 28 is handled; false for any other id tells the caller the variable
            // was not taken.
            case 28:
                setViewModel((ErrorDialogViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ErrorDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are notified first, then executeBindings is scheduled; bit 0x8
        // is in every mask below, so all views and both listeners refresh.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FirstActionClickListener AdapterBroadcastTransferAdapterViewModelOnPositiveClickAdapterViewModelImpl2 = null;
        String itemFieldGet1 = null;
        SecondActionClickListener AdapterBroadcastTransferAdapterViewModelOnNegativeClickAdapterViewModelImpl3 = null;
        Spanned itemFieldGet0 = null;
        String itemFieldGet3 = null;

        ErrorDialogViewModel viewModel = this.viewModel;

        // 0x1f covers every bit, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = full rebind, view model or title field. For example, a title-only change
            // leaves the flags at 0x1, which matches here but not 0x18, so the listeners are left
            // as they are.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField titleField = null;

                if (viewModel != null) {
                    // read viewModel.title
                    titleField = viewModel.title;
                }
                // Moves slot 0's listener to the current title field, or drops it when the field
                // or view model is null, so later title changes reach onChangeItemField0.
                updateRegistration(0, titleField);


                if (titleField != null) {
                    // read viewModel.title.get()
                    itemFieldGet1 = (String) titleField.get();
                }
            }
            // Listeners depend only on the view model itself, so field changes alone (0x1-0x4)
            // never rebuild them.
            if ((dirtyFlags & 0x18L) != 0) {


                // With no view model both listener locals stay null, so the buttons below lose
                // their click listeners.
                if (viewModel != null) {
                    // read (viewModel::onNegativeClick)
                    AdapterBroadcastTransferAdapterViewModelOnNegativeClickAdapterViewModelImpl3 = ((cachedActionModel == null) ? (cachedActionModel = new SecondActionClickListener()) : cachedActionModel).setItem(viewModel);
                    // read (viewModel::onPositiveClick)
                    AdapterBroadcastTransferAdapterViewModelOnPositiveClickAdapterViewModelImpl2 = ((cachedFirstListener == null) ? (cachedFirstListener = new FirstActionClickListener()) : cachedFirstListener).setItem(viewModel);
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField buttonTextField = null;

                if (viewModel != null) {
                    // read viewModel.buttonText
                    buttonTextField = viewModel.buttonText;
                }
                updateRegistration(1, buttonTextField);


                if (buttonTextField != null) {
                    // read viewModel.buttonText.get()
                    itemFieldGet3 = (String) buttonTextField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField messageField = null;

                if (viewModel != null) {
                    // read viewModel.message
                    messageField = viewModel.message;
                }
                updateRegistration(2, messageField);


                // The message is cast to Spanned, so the field must hold a Spanned or null; a null
                // field leaves the message text null.
                if (messageField != null) {
                    // read viewModel.message.get()
                    itemFieldGet0 = (Spanned) messageField.get();
                }
            }
        }


        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleText, itemFieldGet1);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindings.setSpannedText(this.messageText, itemFieldGet0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.positiveButton.setOnClickListener(AdapterBroadcastTransferAdapterViewModelOnPositiveClickAdapterViewModelImpl2);
            this.negativeButton.setOnClickListener(AdapterBroadcastTransferAdapterViewModelOnNegativeClickAdapterViewModelImpl3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The button-text field sets only the positive button's label; the negative button
            // gets no text from this binding.
            TextViewBindings.setTextIfChanged(this.positiveButton, itemFieldGet3);
        }
    }

    public static class FirstActionClickListener implements View.OnClickListener{
        private ErrorDialogViewModel viewModel;
        /**
         * Returns null for a null view model, so the caller sets a null listener rather than one
         * holding null.
         */
        public FirstActionClickListener setItem(ErrorDialogViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls whichever view model the last setItem stored.
            this.viewModel.onPositiveClick(arg0);
        }
    }

    public static class SecondActionClickListener implements View.OnClickListener{
        private ErrorDialogViewModel viewModel;
        public SecondActionClickListener setItem(ErrorDialogViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onNegativeClick(arg0);
        }
    }
}
