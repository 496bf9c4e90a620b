/*
 * Binds a message bottom sheet to a FlashbarDialogViewModel. Six observable fields drive a title,
 * message, button label and visibility, and an optional extra line with its visibility. Each
 * field, and the view model itself, owns one dirty bit. A change sets the bit and requests a
 * rebind, and executeBindings touches only the views whose bits are set. Clicks on the image, the
 * button and the extra line are forwarded to the model's negative or positive handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.FlashbarDialogViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds flash_bar_bottom_sheet, the message bottom sheet of FlashbarDialogViewModel.
 */
public class FlashBarBottomSheetBinding extends RateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomImageView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    @NonNull
    private final CustomButton mboundView4;
    @NonNull
    private final CustomTextView mboundView5;

    /**
     * Dirty bits are 0x1 titleText, 0x2 messageText, 0x4 buttonText, 0x8 hasButton, 0x10
     * extraText, 0x20 hasExtraText, 0x40 the view model and 0x80 full invalidation. The starting
     * value -1 keeps the binding pending until invalidateAll sets 0x80.
     */
    private long mDirtyFlags = -1;

    public FlashBarBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped into bindings[0] to bindings[5], with the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FlashBarBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six watched fields, matching slots 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CustomButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x80 appears in every mask and so already covers
            // all pending bits.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the view model id and stores it in the inherited viewModel field. Other ids
        // return false.
        if (28 == variableId) {
            setViewModel((FlashbarDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlashbarDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is part of every mask, so a new view model re-reads and re-registers all six
            // fields and rebinds the three click listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the field type registered at that slot. The order must match the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMessageText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeButtonText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeHasButton((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeExtraText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeHasExtraText((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<String> titleText, int fieldId) {
        // Only a whole-field change (BR._all) marks the bit. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageText(ObservableField<String> messageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonText(ObservableField<String> buttonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasButton(ObservableField<Boolean> hasButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtraText(ObservableField<String> extraText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasExtraText(ObservableField<Boolean> hasExtraText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlashbarDialogViewModel model = viewModel;
        String titleTextValue = null;
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<String> titleTextField = model != null ? model.titleText : null;
            updateRegistration(0, titleTextField);
            if (titleTextField != null) {
                titleTextValue = titleTextField.get();
            }
        }
        String messageTextValue = null;
        if ((dirtyFlags & 0xc2L) != 0) {
            ObservableField<String> messageTextField = model != null ? model.messageText : null;
            updateRegistration(1, messageTextField);
            if (messageTextField != null) {
                messageTextValue = messageTextField.get();
            }
        }
        String buttonTextValue = null;
        if ((dirtyFlags & 0xc4L) != 0) {
            ObservableField<String> buttonTextField = model != null ? model.buttonText : null;
            updateRegistration(2, buttonTextField);
            if (buttonTextField != null) {
                buttonTextValue = buttonTextField.get();
            }
        }
        boolean hasButtonValue = false;
        // 0xc8 is hasButton, the view model or full invalidation. Example: hasButton.set(false)
        // sets 0x8. Only this block and the matching visibility block run, hiding mboundView4
        // while its label stays as it was.
        if ((dirtyFlags & 0xc8L) != 0) {
            ObservableField<Boolean> hasButtonField = model != null ? model.hasButton : null;
            updateRegistration(3, hasButtonField);
            if (hasButtonField != null) {
                // A null Boolean unboxes to false, so the button is hidden unless hasButton holds
                // true.
                hasButtonValue = ViewDataBinding.safeUnbox(hasButtonField.get());
            }
        }
        String extraTextValue = null;
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<String> extraTextField = model != null ? model.extraText : null;
            updateRegistration(4, extraTextField);
            if (extraTextField != null) {
                extraTextValue = extraTextField.get();
            }
        }
        boolean hasExtraTextValue = false;
        if ((dirtyFlags & 0xe0L) != 0) {
            ObservableField<Boolean> hasExtraTextField = model != null ? model.hasExtraText : null;
            // Registering null when the model is absent drops the listener held for the previous
            // model.
            updateRegistration(5, hasExtraTextField);
            if (hasExtraTextField != null) {
                hasExtraTextValue = ViewDataBinding.safeUnbox(hasExtraTextField.get());
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, titleTextValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, messageTextValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, buttonTextValue);
        }
        // Button text and visibility are independent, so a hidden button keeps its label until
        // buttonText changes.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView4.setVisibility(hasButtonValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, extraTextValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.mboundView5.setVisibility(hasExtraTextValue ? View.VISIBLE : View.GONE);
        }
        // Both the image mboundView2 and the extra line mboundView5 go to onNegativeClick, while
        // the button mboundView4 goes to onPositiveClick. A null model clears all three.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView2.setOnClickListener(model != null ? model::onNegativeClick : null);
            this.mboundView5.setOnClickListener(model != null ? model::onNegativeClick : null);
            this.mboundView4.setOnClickListener(model != null ? model::onPositiveClick : null);
        }
    }
}
