/*
 * Binds a guidelines view model to a payment row with an image, title, subtitle, amount and status
 * text. Five observable fields of the view model sit in slots 0-4: guideline2 for the subtitle,
 * guidelinesVisible for the status visibility, guideline3 for the status text, guideline1 for the
 * title and guideline4 for the amount. A change in any of them, or a new view model, raises a bit
 * in mDirtyFlags and requests a rebind. executeBindings then reads and applies only the values
 * whose mask matches. A cached click listener forwards image taps to the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.GuidelinesViewModel;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class PaymentItemBinding extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final CustomImageView imageView;
    private final CustomTextView titleText;
    private final CustomTextView subtitleText;
    private final CustomTextView amountText;
    private final CustomTextView statusText;
    // one bit per observed field (0x1-0x10), then the view model (0x20), then the full rebind (0x40)
    private long mDirtyFlags = -1L;
    private PaymentClickListener cachedClickListener;

    public PaymentItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 views are mapped: the root at index 0 and the five children at 1-5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PaymentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, matching local ids 0-4 in onFieldChange.
        super(bindingComponent, root, 5);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (CustomImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (CustomTextView) bindings[3];
        this.subtitleText.setTag(null);
        this.amountText = (CustomTextView) bindings[4];
        this.amountText.setTag(null);
        this.statusText = (CustomTextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts at -1L, so the binding reports pending work until the first
        // executeBindings clears it.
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
            // 0x40 is in every mask of executeBindings, so this refreshes every view.
            mDirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls in executeBindings; unknown ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeItemField0((ObservableField) object, fieldId);
            case 1:
                return onChangeItemField1((ObservableField) object, fieldId);
            case 2:
                return onChangeItemField2((ObservableField) object, fieldId);
            case 3:
                return onChangeItemField3((ObservableField) object, fieldId);
            case 4:
                return onChangeItemField4((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemField0(ObservableField ItemField, int fieldId) {
        // Bit 0x1 maps to guideline2; only a whole-object notification (BR._all) counts.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField1(ObservableField ItemField, int fieldId) {
        // Bit 0x2 maps to guidelinesVisible.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField2(ObservableField ItemField, int fieldId) {
        // Bit 0x4 maps to guideline3.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField3(ObservableField ItemField, int fieldId) {
        // Bit 0x8 maps to guideline1.
        if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemField4(ObservableField ItemField, int fieldId) {
        // Bit 0x10 maps to guideline4.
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
            // Only variable id 28 is taken; any other id returns false.
            case 28:
                setViewModel((GuidelinesViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setViewModel(GuidelinesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x20 is part of every mask below, so a new view model refreshes all texts, the
            // visibility and the listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a field change during binding sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemFieldGet5 = null;
        // Defaults to false: with no view model or no visibility field, the status text is hidden.
        boolean statusVisible = false;
        PaymentClickListener AdapterBroadcastTransferAdapterViewModelOnButtonClickAdapterViewModelImpl1 = null;
        String itemFieldGet1 = null;
        String itemFieldGet3 = null;
        String statusValue = null;

        GuidelinesViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 = full rebind, view model or slot 0.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField subtitleField = null;

                if (viewModel != null) {
                    subtitleField = viewModel.guideline2;
                }
                // Moves slot 0's listener to the new subtitle field, or drops it when the field is
                // null.
                updateRegistration(0, subtitleField);


                if (subtitleField != null) {
                    itemFieldGet5 = (String) subtitleField.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField visibleField = null;

                if (viewModel != null) {
                    visibleField = viewModel.guidelinesVisible;
                }
                updateRegistration(1, visibleField);


                // safeUnbox maps a null field or a null Boolean to false.
                statusVisible = ViewDataBinding.safeUnbox(visibleField != null ? (Boolean) visibleField.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField statusField = null;

                if (viewModel != null) {
                    statusField = viewModel.guideline3;
                }
                updateRegistration(2, statusField);


                if (statusField != null) {
                    statusValue = (String) statusField.get();
                }
            }
            // 0x68 = full rebind, view model or slot 3 (guideline1, shown as the title).
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField titleField = null;

                if (viewModel != null) {
                    titleField = viewModel.guideline1;
                }
                updateRegistration(3, titleField);


                if (titleField != null) {
                    itemFieldGet1 = (String) titleField.get();
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {


                // With no view model the listener stays null, so the image loses its click
                // handler.
                if (viewModel != null) {
                    // read (viewModel::onButtonClicked)
                    AdapterBroadcastTransferAdapterViewModelOnButtonClickAdapterViewModelImpl1 = ((cachedClickListener == null) ? (cachedClickListener = new PaymentClickListener()) : cachedClickListener).setItem(viewModel);
                }
            }
            // 0x70 = full rebind, view model or slot 4 (guideline4, shown as the amount).
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField amountField = null;

                if (viewModel != null) {
                    amountField = viewModel.guideline4;
                }
                updateRegistration(4, amountField);


                if (amountField != null) {
                    itemFieldGet3 = (String) amountField.get();
                }
            }
        }


        // The listener changes only with the view model or a full rebind, never with a field
        // change.
        if ((dirtyFlags & 0x60L) != 0) {

            this.imageView.setOnClickListener(AdapterBroadcastTransferAdapterViewModelOnButtonClickAdapterViewModelImpl1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindings.setTextIfChanged(this.titleText, itemFieldGet1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindings.setTextIfChanged(this.subtitleText, itemFieldGet5);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindings.setTextIfChanged(this.amountText, itemFieldGet3);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindings.setTextIfChanged(this.statusText, statusValue);
        }
        // Example: toggling guidelinesVisible leaves the flags at 0x2, which matches 0x62 here and
        // no other mask, so the status text is shown or hidden without its string being re-read.
        if ((dirtyFlags & 0x62L) != 0) {

            ViewBindings.setVisibleOrGone(this.statusText, statusVisible);
        }
    }

    public static class PaymentClickListener implements View.OnClickListener{
        private GuidelinesViewModel viewModel;
        /**
         * Returns null for a null view model, so the image gets no listener rather than one
         * holding null.
         */
        public PaymentClickListener setItem(GuidelinesViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the view model stored by the last setItem.
            this.viewModel.onButtonClicked(arg0);
        }
    }
}
