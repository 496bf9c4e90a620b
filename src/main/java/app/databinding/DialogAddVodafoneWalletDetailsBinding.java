/*
 * Keeps the add-wallet dialog's views in step with a VodafoneWalletViewModel through a bit set of
 * dirty flags. Setting the model, or a change in one of its four observable fields, marks a bit
 * and requests a rebind. executeBindings then copies the marked values into the views and
 * re-registers the field listeners. Text typed into digitOne and digitThree flows back into the
 * model through the two inverse listeners. Close, prefix and submit clicks go to the model's
 * handlers, and the text watchers are attached only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.beneficiary2.VodafoneWalletViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds dialog_add_vodafone_wallet_details: the beneficiary name and mobile number (two-way), the
 * name check mark and the save button that VodafoneWalletViewModel enables.
 */
public class DialogAddVodafoneWalletDetailsBinding extends PinEntryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // Inverse binding: what the user types goes back into beneficiaryName
    private InverseBindingListener beneficiaryNameAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(digitOne);
            VodafoneWalletViewModel model = pin;
            if (model != null && model.getBeneficiaryName() != null) {
                model.getBeneficiaryName().set(value);
            }
        }
    };
    // Inverse binding: what the user types goes back into mobileNumber
    private InverseBindingListener mobileNumberAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(digitThree);
            VodafoneWalletViewModel model = pin;
            if (model != null && model.getMobileNumber() != null) {
                model.getMobileNumber().set(value);
            }
        }
    };

    /**
     * Dirty bits are 0x1 beneficiaryName, 0x2 nameValid, 0x4 mobileNumber, 0x8 saveEnabled, 0x10
     * the model itself and 0x20 full invalidation. The starting value -1 has every bit set, so the
     * binding reads as pending until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1;

    public DialogAddVodafoneWalletDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the 14 views of the inflated layout into an array, which the private constructor
        // casts into the inherited view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogAddVodafoneWalletDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable fields this binding can watch, matching
        // local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (CustomButton) bindings[13]
            , (CustomEdittext) bindings[5]
            , (CustomEdittext) bindings[8]
            , (CustomEdittext) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (ConstraintLayout) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[12]
            , (RelativeLayout) bindings[0]
        );
        // Clears the tags the layout used to locate the views, so the views can carry ordinary
        // tags afterwards.
        this.container.setTag(null);
        this.content.setTag(null);
        this.labelOne.setTag(null);
        this.iconOne.setTag(null);
        this.labelTwo.setTag(null);
        this.digitOne.setTag(null);
        this.iconTwo.setTag(null);
        this.labelThree.setTag(null);
        this.digitTwo.setTag(null);
        this.digitThree.setTag(null);
        this.iconThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view and attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x20 is part of every mask in executeBindings, so a
            // full invalidation already covers any bits that were pending.
            mDirtyFlags = 0x20L;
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
        // Only the model's id is accepted. Any other id returns false, so the caller can tell the
        // variable is unknown here.
        if (28 == variableId) {
            setPin((VodafoneWalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPin(@Nullable VodafoneWalletViewModel pin) {
        this.pin = pin;
        synchronized(this) {
            // Bit 0x10 is part of every field mask, so a new model makes executeBindings re-read
            // and re-register all four fields and rebind the click listeners. The text watchers
            // are not rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable fires; localFieldId is the slot passed to
        // updateRegistration in executeBindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBeneficiaryName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNameValid((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeMobileNumber((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeSaveEnabled((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeneficiaryName(ObservableField<String> beneficiaryName, int fieldId) {
        // Only a whole-field change (BR._all, which ObservableField.set sends) marks the bit. Any
        // other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameValid(ObservableField<Boolean> nameValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileNumber(ObservableField<String> mobileNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveEnabled(ObservableField<Boolean> saveEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while the views are
        // updating set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VodafoneWalletViewModel model = pin;
        String beneficiaryNameValue = null;
        // 0x31 is the name bit, the model bit or full invalidation. Example: after setPin the
        // flags are 0x10, and 0x10 & 0x31 is nonzero, so the name field is re-registered on slot 0
        // and read. With a null model, null is registered, which drops the old listener, and the
        // text becomes null.
        if ((dirtyFlags & 0x31L) != 0) {
            ObservableField<String> beneficiaryNameField = model != null ? model.getBeneficiaryName() : null;
            updateRegistration(0, beneficiaryNameField);
            if (beneficiaryNameField != null) {
                beneficiaryNameValue = beneficiaryNameField.get();
            }
        }
        boolean nameValidValue = false;
        if ((dirtyFlags & 0x32L) != 0) {
            ObservableField<Boolean> nameValidField = model != null ? model.getNameValid() : null;
            updateRegistration(1, nameValidField);
            if (nameValidField != null) {
                // safeUnbox turns a null Boolean into false, so a missing value hides the check
                // mark.
                nameValidValue = ViewDataBinding.safeUnbox(nameValidField.get());
            }
        }
        String mobileNumberValue = null;
        if ((dirtyFlags & 0x34L) != 0) {
            ObservableField<String> mobileNumberField = model != null ? model.getMobileNumber() : null;
            updateRegistration(2, mobileNumberField);
            if (mobileNumberField != null) {
                mobileNumberValue = mobileNumberField.get();
            }
        }
        boolean saveEnabledValue = false;
        // With no model or a null value, saveEnabledValue stays false and the save button is
        // disabled.
        if ((dirtyFlags & 0x38L) != 0) {
            ObservableField<Boolean> saveEnabledField = model != null ? model.getSaveEnabled() : null;
            updateRegistration(3, saveEnabledField);
            if (saveEnabledField != null) {
                saveEnabledValue = ViewDataBinding.safeUnbox(saveEnabledField.get());
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.digitOne, beneficiaryNameValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.iconTwo.setVisibility(nameValidValue ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.digitThree, mobileNumberValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.submitButton.setEnabled(saveEnabledValue);
        }
        // 0x30 covers only the model bit and full invalidation, because the listeners depend on
        // which model is set, not on its field values. A null model removes them.
        if ((dirtyFlags & 0x30L) != 0) {
            this.iconOne.setOnClickListener(model != null ? model::onCloseClicked : null);
            this.digitTwo.setOnClickListener(model != null ? model::onPrefixClicked : null);
            this.submitButton.setOnClickListener(model != null ? model::onSubmitClicked : null);
        }
        // Watchers are added only on a full invalidation. They stay attached across model changes
        // and read the current model on every edit.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.digitOne, null, null, null, beneficiaryNameAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.digitThree, null, null, null, mobileNumberAttrChanged);
        }
    }
}
