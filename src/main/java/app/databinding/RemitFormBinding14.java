/*
 * Binds an order form layout to a RemitOrderViewModel. Twenty-five observable fields of the model,
 * plus an included toolbar binding, drive the texts, checked states, listeners, visibility and
 * enabled state of the form's views. Four edit boxes write their text back into the model. Each
 * observed field owns one bit of dirtyFlags: a field change sets its bit through onFieldChange,
 * setViewModel sets bit 26 and invalidateAll sets bit 27. executeBindings takes and clears those
 * bits, re-reads and re-registers only the fields whose bit, bit 26 or bit 27 is set, then pushes
 * each value to its view under the same bit test.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.CompoundButtonBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.viewmodel.RemitOrderViewModel;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views that RadioScreenBinding does not, together with the state added here: seven
 * cached click stubs, the last attached amount watcher, four reverse text callbacks and the dirty
 * bits. appBar, radioOne, radioTwo, contentBinding and viewModel come from the superclass, and
 * this class reads and assigns them.
 */
public class RemitFormBinding14 extends RadioScreenBinding {

    /**
     * Built once in the static block at the end. It tells mapBindings that the view in slot 1
     * holds an include whose binding goes into slot 23.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Set to null in the static block, so no view is added to the bindings array by its id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the bindings array, the layout's root.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 10. Its text is bound both ways to viewModel.amount, and it also carries the model's
     * editor action listener and the amountInput TextWatcher.
     */
    @NonNull
    private final CustomEdittextNew amountEdit;
    /**
     * Shows viewModel.quoteName, refreshed under bit 15.
     */
    @NonNull
    private final CustomTextView titleText;
    /**
     * Receives the model's notesSelection listener as its checked-change listener, refreshed under
     * bit 3.
     */
    @NonNull
    private final RadioGroup typeGroup;
    /**
     * option1Text to option3Text show sourceOfIncomeLabel, purposeLabel and countryLabel in that
     * order. Clicks on them go to onSourceClick, onPurposeClick and onTravelCountryClick.
     */
    @NonNull
    private final CustomTextView option1Text;
    @NonNull
    private final CustomTextView option2Text;
    @NonNull
    private final CustomTextView option3Text;
    /**
     * Shows viewModel.fromDate and writes edits back to it through nameTextCallback. Its clicks
     * call onFromDateClick.
     */
    @NonNull
    private final CustomEdittext nameEdit;
    /**
     * Shows viewModel.toDate and writes edits back to it through addressTextCallback. Its clicks
     * call onToDateClick.
     */
    @NonNull
    private final CustomEdittext addressEdit;
    /**
     * Its visibility follows rateReady, with rateAnimation passed along, both read in one shared
     * block.
     */
    @NonNull
    private final LinearLayout formContainer;
    /**
     * Bound both ways to viewModel.netAmountLabel. Unlike nameEdit and addressEdit, it gets no
     * click listener.
     */
    @NonNull
    private final CustomEdittext phoneEdit;
    /**
     * Shows viewModel.defaultCurrencyName under mask 0xd000000.
     */
    @NonNull
    private final CustomTextView noteText;
    /**
     * Its clicks go through SubmitClickListener to onSubmitClick.
     */
    @NonNull
    private final CustomButton submitButton;
    /**
     * labelText1 to labelText6 each show one text field: inverseRateLabel, forXRate, rateLabel,
     * domXRate, domAmountLabel and forAmountLabel, in that order.
     */
    @NonNull
    private final CustomTextView labelText1;
    @NonNull
    private final CustomTextView labelText2;
    @NonNull
    private final CustomTextView labelText3;
    @NonNull
    private final CustomTextView labelText4;
    @NonNull
    private final CustomTextView labelText5;
    @NonNull
    private final CustomTextView labelText6;
    /**
     * Gets four bindings: enabled state from isCartEmpty, text from currencyLabel, a left drawable
     * from flagUrl, and clicks forwarded to onCurrencyClick.
     */
    @NonNull
    private final CustomTextView labelText7;
    /**
     * The click stubs stay null until the first pass that has a non-null model. After that each
     * stub is reused, and later passes only repoint it at the current model.
     */
    @Nullable
    private RemitFormBinding14.SourceClickListener sourceClickListener;
    @Nullable
    private RemitFormBinding14.ToDateClickListener toDateClickListener;
    @Nullable
    private RemitFormBinding14.SubmitClickListener submitClickListener;
    @Nullable
    private RemitFormBinding14.TravelCountryClickListener travelCountryClickListener;
    @Nullable
    private RemitFormBinding14.PurposeClickListener purposeClickListener;
    @Nullable
    private RemitFormBinding14.RateClickListener rateClickListener;
    @Nullable
    private RemitFormBinding14.FromDateClickListener fromDateClickListener;
    /**
     * The watcher last added to amountEdit, kept so the next amountInput change can remove it
     * before adding its replacement. It is null while none is attached.
     */
    @Nullable
    private TextWatcher amountInputWatcher;
    /**
     * Reverse path for amountEdit, attached once in executeBindings when bit 27 is set. The null
     * checks turn an edit made before setViewModel, or while amount is unset, into a no-op. When
     * the value object changes, set notifies amount's observers, which marks bit 20 and brings the
     * stored text back to amountEdit on the next pass.
     */
    private InverseBindingListener amountTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.amount
            String callbackArg_0 = TextViewBindings.getTextString(RemitFormBinding14.this.amountEdit);
            RemitOrderViewModel viewModel = RemitFormBinding14.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField viewModelAmount = viewModel.amount;
                boolean viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {
                    viewModelAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same read-check-store sequence as amountTextCallback, but for nameEdit. A stored fromDate
     * change sets bit 1, which feeds the text back to nameEdit on the next pass.
     */
    private InverseBindingListener nameTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.fromDate
            String callbackArg_0 = TextViewBindings.getTextString(RemitFormBinding14.this.nameEdit);
            RemitOrderViewModel viewModel = RemitFormBinding14.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField viewModelFromDate = viewModel.fromDate;
                boolean viewModelFromDateJavaLangObjectNull = (viewModelFromDate) != (null);
                if (viewModelFromDateJavaLangObjectNull) {
                    viewModelFromDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same sequence for addressEdit. A stored toDate change sets bit 22 and returns through the
     * 0xc400000 mask.
     */
    private InverseBindingListener addressTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.toDate
            String callbackArg_0 = TextViewBindings.getTextString(RemitFormBinding14.this.addressEdit);
            RemitOrderViewModel viewModel = RemitFormBinding14.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField viewModelToDate = viewModel.toDate;
                boolean viewModelToDateJavaLangObjectNull = (viewModelToDate) != (null);
                if (viewModelToDateJavaLangObjectNull) {
                    viewModelToDate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same sequence for phoneEdit. A stored netAmountLabel change sets bit 11 and returns through
     * the 0xc000800 mask.
     */
    private InverseBindingListener phoneTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.netAmountLabel
            String callbackArg_0 = TextViewBindings.getTextString(RemitFormBinding14.this.phoneEdit);
            RemitOrderViewModel viewModel = RemitFormBinding14.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField viewModelNetAmountLabel = viewModel.netAmountLabel;
                boolean viewModelNetAmountLabelJavaLangObjectNull = (viewModelNetAmountLabel) != (null);
                if (viewModelNetAmountLabelJavaLangObjectNull) {
                    viewModelNetAmountLabel.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0 to 25 match local field ids 0 to 25, bit 26 marks a new view model and bit 27 a full
     * invalidation. The initial -1, with every bit set, lasts only until the constructor's
     * invalidateAll replaces it with bit 27 alone. Every read and write of this field is done
     * under synchronized (this).
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings scans the inflated root into a 24-slot array, filling slot 23 with the included
     * toolbar binding, before the private constructor casts each slot.
     */
    public RemitFormBinding14(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 26 to the superclass as the number of observed local fields, ids 0 to 25. It also
     * passes slots 1, 13, 14 and 23 for the app bar, the two radio buttons and the toolbar binding
     * the superclass stores.
     */
    private RemitFormBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 26
                , (AppBarLayout) bindings[1]
                , (RadioButton) bindings[13]
                , (RadioButton) bindings[14]
                , (ToolbarBinding6) bindings[23]
        );
        // Clearing each view's tag removes the binding marker that mapBindings used to locate that
        // view.
        this.appBar.setTag(null);
        this.radioOne.setTag(null);
        // Slot indexes must match the layout that mapBindings scanned. A mismatch shows up as a
        // ClassCastException in these casts.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountEdit = (CustomEdittextNew) bindings[10];
        this.amountEdit.setTag(null);
        this.titleText = (CustomTextView) bindings[11];
        this.titleText.setTag(null);
        this.typeGroup = (RadioGroup) bindings[12];
        this.typeGroup.setTag(null);
        this.option1Text = (CustomTextView) bindings[15];
        this.option1Text.setTag(null);
        this.option2Text = (CustomTextView) bindings[16];
        this.option2Text.setTag(null);
        this.option3Text = (CustomTextView) bindings[17];
        this.option3Text.setTag(null);
        this.nameEdit = (CustomEdittext) bindings[18];
        this.nameEdit.setTag(null);
        this.addressEdit = (CustomEdittext) bindings[19];
        this.addressEdit.setTag(null);
        this.formContainer = (LinearLayout) bindings[2];
        this.formContainer.setTag(null);
        this.phoneEdit = (CustomEdittext) bindings[20];
        this.phoneEdit.setTag(null);
        this.noteText = (CustomTextView) bindings[21];
        this.noteText.setTag(null);
        this.submitButton = (CustomButton) bindings[22];
        this.submitButton.setTag(null);
        this.labelText1 = (CustomTextView) bindings[3];
        this.labelText1.setTag(null);
        this.labelText2 = (CustomTextView) bindings[4];
        this.labelText2.setTag(null);
        this.labelText3 = (CustomTextView) bindings[5];
        this.labelText3.setTag(null);
        this.labelText4 = (CustomTextView) bindings[6];
        this.labelText4.setTag(null);
        this.labelText5 = (CustomTextView) bindings[7];
        this.labelText5.setTag(null);
        this.labelText6 = (CustomTextView) bindings[8];
        this.labelText6.setTag(null);
        this.labelText7 = (CustomTextView) bindings[9];
        this.labelText7.setTag(null);
        this.radioTwo.setTag(null);
        // Registers the toolbar binding as a child, so hasPendingBindings checks it and
        // executeBindings runs it at the end of each pass.
        setContainedBinding(this.contentBinding);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Sets dirtyFlags to bit 27 alone and schedules the first pass, which binds every view and
        // attaches the four reverse text callbacks.
        invalidateAll();
    }

    /**
     * Each onChangeFieldN marks bit N of dirtyFlags. ObservableField reports a value change with
     * property id 0, so any other id is ignored, and returning false means no rebind. Example:
     * rateReady is local field 14, so a change ORs in 0x4000, and the 0xc004400 mask then
     * refreshes formContainer.
     */
    private boolean onChangeField14(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * isHighValue is local field 7. Bit 0x80 drives the checked state of radioOne through the
     * 0xc000080 mask.
     */
    private boolean onChangeField7(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField4(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField2(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField5(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField15(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField12(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField11(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * fromDate is local field 1. Bit 0x2 matches only the 0xc000002 tests, so a change to it
     * rewrites nameEdit and nothing else.
     */
    private boolean onChangeField1(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField22(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField6(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 16 is the included toolbar binding, not an ObservableField. Returning true still
     * requests a rebind, but bit 0x10000 is left out of every mask in executeBindings, so the only
     * work that follows is executeBindingsOn for the toolbar.
     */
    private boolean onChangeField16(ToolbarBinding6 field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField20(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField17(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField19(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * rateAnimation is local field 10. Its bit 0x400 shares the 0xc004400 block with rateReady's
     * 0x4000, so either change re-reads both.
     */
    private boolean onChangeField10(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField3(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * flagUrl is local field 25, bit 0x2000000. Its read block and the drawable update on
     * labelText7 both test 0xe000000, meaning this bit, bit 26 or bit 27.
     */
    private boolean onChangeField25(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField13(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField23(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField21(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField9(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * defaultCurrencyName is local field 24, bit 0x1000000. Combined with bits 26 and 27 this
     * gives the 0xd000000 mask used for noteText.
     */
    private boolean onChangeField24(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField18(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * forXRate is local field 0, bit 0x1. Its text goes to labelText2.
     */
    private boolean onChangeField0(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeField8(ObservableField field0, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports work if any dirty bit is set, including the toolbar's bit 16, or if the included
     * toolbar binding has work of its own. The lock covers only the read of dirtyFlags, not the
     * child check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Plain assignment, not OR, because bit 27 alone makes every block in executeBindings run,
        // so older field bits add nothing.
        synchronized (this) {
            dirtyFlags = 0x8000000L;
        }
        // The toolbar binding is invalidated too, then a single rebind is requested for both.
        contentBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change from local field id 0 to 25 to its onChangeFieldN. The casts match the
     * objects registered under those ids, with 16 being the toolbar binding. Any other id returns
     * false, so nothing is marked and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeField0((ObservableField) object, fieldId);
            }
            case 1: {
                return onChangeField1((ObservableField) object, fieldId);
            }
            case 2: {
                return onChangeField2((ObservableField) object, fieldId);
            }
            case 3: {
                return onChangeField3((ObservableField) object, fieldId);
            }
            case 4: {
                return onChangeField4((ObservableField) object, fieldId);
            }
            case 5: {
                return onChangeField5((ObservableField) object, fieldId);
            }
            case 6: {
                return onChangeField6((ObservableField) object, fieldId);
            }
            case 7: {
                return onChangeField7((ObservableField) object, fieldId);
            }
            case 8: {
                return onChangeField8((ObservableField) object, fieldId);
            }
            case 9: {
                return onChangeField9((ObservableField) object, fieldId);
            }
            case 10: {
                return onChangeField10((ObservableField) object, fieldId);
            }
            case 11: {
                return onChangeField11((ObservableField) object, fieldId);
            }
            case 12: {
                return onChangeField12((ObservableField) object, fieldId);
            }
            case 13: {
                return onChangeField13((ObservableField) object, fieldId);
            }
            case 14: {
                return onChangeField14((ObservableField) object, fieldId);
            }
            case 15: {
                return onChangeField15((ObservableField) object, fieldId);
            }
            case 16: {
                return onChangeField16((ToolbarBinding6) object, fieldId);
            }
            case 17: {
                return onChangeField17((ObservableField) object, fieldId);
            }
            case 18: {
                return onChangeField18((ObservableField) object, fieldId);
            }
            case 19: {
                return onChangeField19((ObservableField) object, fieldId);
            }
            case 20: {
                return onChangeField20((ObservableField) object, fieldId);
            }
            case 21: {
                return onChangeField21((ObservableField) object, fieldId);
            }
            case 22: {
                return onChangeField22((ObservableField) object, fieldId);
            }
            case 23: {
                return onChangeField23((ObservableField) object, fieldId);
            }
            case 24: {
                return onChangeField24((ObservableField) object, fieldId);
            }
            case 25: {
                return onChangeField25((ObservableField) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only variable id 28 is accepted, the same id setViewModel notifies. Passing an object that
     * is not a RemitOrderViewModel fails at the cast. Any other id returns false, telling the
     * caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((RemitOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before marking bit 26, so the pass triggered by the rebind request sees it.
     * Bit 26 makes every block re-read and re-register against the new model. A null model binds
     * nulls, false and no click listeners.
     */
    @Override
    public void setViewModel(@Nullable RemitOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4000000L;
        }
        // Notifies observers of this binding itself under id 28, before asking for the rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Copies dirtyFlags and zeroes it under the lock, so a change arriving mid-pass sets a fresh
     * bit and triggers another pass instead of being lost. The pass first reads values for dirty
     * bits, then applies them under the same masks. Example: only fromDate changed, so flags are
     * 0x2. 0xffeffff passes, only the 0xc000002 read runs, and only nameEdit's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so every block in this pass sees the same model, even if
        // setViewModel runs meanwhile.
        RemitOrderViewModel viewModel = this.viewModel;
        TravelCountryClickListener viewModelOnTravelCountryClick;
        String viewModelCountryLabelValue;
        RateClickListener viewModelOnRateClick;
        boolean viewModelIsMixedNotesValue;
        String viewModelRateLabelValue;
        boolean viewModelIsHighValueValue;
        Boolean viewModelIsCartEmptyValue;
        String viewModelNetAmountLabelValue;
        TextWatcher viewModelAmountInputValue;
        String viewModelForAmountLabelValue;
        String viewModelDomAmountLabelValue;
        String viewModelToDateValue;
        String viewModelCurrencyLabelValue;
        String viewModelDefaultCurrencyNameValue;
        String viewModelInverseRateLabelValue;
        String viewModelForXRateValue;
        String viewModelAmountValue;
        boolean viewModelRateReadyValue;
        String viewModelDomXRateValue;
        Animation viewModelRateAnimationValue;
        TextView.OnEditorActionListener viewModelEditorActionValue;
        String viewModelFlagUrlValue;
        ToDateClickListener viewModelOnToDateClick;
        FromDateClickListener viewModelOnFromDateClick;
        String viewModelFromDateValue;
        String viewModelQuoteNameValue;
        String viewModelPurposeLabelValue;
        String viewModelSourceOfIncomeLabelValue;
        RadioGroup.OnCheckedChangeListener viewModelNotesSelectionValue;
        PurposeClickListener viewModelOnPurposeClick;
        SourceClickListener viewModelOnSourceClick;
        SubmitClickListener viewModelOnSubmitClick;

        // 0xffeffff covers bits 0 to 27 except bit 16. When the toolbar bit is the only one set,
        // all reads are skipped and the else branch defaults every value.
        if ((dirtyFlags & 0xffeffffL) != 0L) {
            // Every read block follows this pattern: the mask is the field's own bit plus
            // 0xc000000, which is bits 26 and 27. updateRegistration then observes the current
            // ObservableField under the same local id. A null model or field yields null.
            if ((dirtyFlags & 0xc000001L) != 0L) {
                ObservableField viewModelForXRate = viewModel != null ? viewModel.forXRate : null;
                updateRegistration(0, viewModelForXRate);
                viewModelForXRateValue = viewModelForXRate != null ? (String) viewModelForXRate.get() : null;
            } else {
                viewModelForXRateValue = null;
            }
            if ((dirtyFlags & 0xc000002L) != 0L) {
                ObservableField viewModelFromDate = viewModel != null ? viewModel.fromDate : null;
                updateRegistration(1, viewModelFromDate);
                viewModelFromDateValue = viewModelFromDate != null ? (String) viewModelFromDate.get() : null;
            } else {
                viewModelFromDateValue = null;
            }
            if ((dirtyFlags & 0xc000004L) != 0L) {
                ObservableField viewModelPurposeLabel = viewModel != null ? viewModel.purposeLabel : null;
                updateRegistration(2, viewModelPurposeLabel);
                viewModelPurposeLabelValue = viewModelPurposeLabel != null ? (String) viewModelPurposeLabel.get() : null;
            } else {
                viewModelPurposeLabelValue = null;
            }
            if ((dirtyFlags & 0xc000008L) != 0L) {
                ObservableField viewModelNotesSelection = viewModel != null ? viewModel.notesSelection : null;
                updateRegistration(3, viewModelNotesSelection);
                viewModelNotesSelectionValue = viewModelNotesSelection != null
                        ? (RadioGroup.OnCheckedChangeListener) viewModelNotesSelection.get() : null;
            } else {
                viewModelNotesSelectionValue = null;
            }
            // Click stubs depend only on the model, so they refresh on bit 26 or 27 alone. With a
            // null model all seven locals stay null, and the apply step later clears the listeners
            // on the views.
            if ((dirtyFlags & 0xc000000L) != 0L && viewModel != null) {
                if (this.sourceClickListener == null) {
                    this.sourceClickListener = new RemitFormBinding14.SourceClickListener();
                }
                // setValue points the reused stub at the current model and returns it. The same
                // stub instance is therefore passed to setOnClickListener on every rebind.
                viewModelOnSourceClick = this.sourceClickListener.setValue(viewModel);
                if (this.toDateClickListener == null) {
                    this.toDateClickListener = new RemitFormBinding14.ToDateClickListener();
                }
                viewModelOnToDateClick = this.toDateClickListener.setValue(viewModel);
                if (this.submitClickListener == null) {
                    this.submitClickListener = new RemitFormBinding14.SubmitClickListener();
                }
                viewModelOnSubmitClick = this.submitClickListener.setValue(viewModel);
                if (this.travelCountryClickListener == null) {
                    this.travelCountryClickListener = new RemitFormBinding14.TravelCountryClickListener();
                }
                viewModelOnTravelCountryClick = this.travelCountryClickListener.setValue(viewModel);
                if (this.purposeClickListener == null) {
                    this.purposeClickListener = new RemitFormBinding14.PurposeClickListener();
                }
                viewModelOnPurposeClick = this.purposeClickListener.setValue(viewModel);
                if (this.rateClickListener == null) {
                    this.rateClickListener = new RemitFormBinding14.RateClickListener();
                }
                viewModelOnRateClick = this.rateClickListener.setValue(viewModel);
                if (this.fromDateClickListener == null) {
                    this.fromDateClickListener = new RemitFormBinding14.FromDateClickListener();
                }
                viewModelOnFromDateClick = this.fromDateClickListener.setValue(viewModel);
            } else {
                viewModelOnFromDateClick = null;
                viewModelOnToDateClick = null;
                viewModelOnSubmitClick = null;
                viewModelOnTravelCountryClick = null;
                viewModelOnPurposeClick = null;
                viewModelOnSourceClick = null;
                viewModelOnRateClick = null;
            }
            if ((dirtyFlags & 0xc000010L) != 0L) {
                ObservableField viewModelIsMixedNotes = viewModel != null ? viewModel.isMixedNotes : null;
                updateRegistration(4, viewModelIsMixedNotes);
                // safeUnbox turns a null Boolean into false, so an unset isMixedNotes binds
                // radioTwo with false.
                viewModelIsMixedNotesValue = ViewDataBinding.safeUnbox(viewModelIsMixedNotes != null ? (Boolean) viewModelIsMixedNotes.get() : null);
            } else {
                viewModelIsMixedNotesValue = false;
            }
            if ((dirtyFlags & 0xc000020L) != 0L) {
                ObservableField viewModelInverseRateLabel = viewModel != null ? viewModel.inverseRateLabel : null;
                updateRegistration(5, viewModelInverseRateLabel);
                viewModelInverseRateLabelValue = viewModelInverseRateLabel != null ? (String) viewModelInverseRateLabel.get() : null;
            } else {
                viewModelInverseRateLabelValue = null;
            }
            if ((dirtyFlags & 0xc000040L) != 0L) {
                ObservableField viewModelRateLabel = viewModel != null ? viewModel.rateLabel : null;
                updateRegistration(6, viewModelRateLabel);
                viewModelRateLabelValue = viewModelRateLabel != null ? (String) viewModelRateLabel.get() : null;
            } else {
                viewModelRateLabelValue = null;
            }
            if ((dirtyFlags & 0xc000080L) != 0L) {
                ObservableField viewModelIsHighValue = viewModel != null ? viewModel.isHighValue : null;
                updateRegistration(7, viewModelIsHighValue);
                viewModelIsHighValueValue = ViewDataBinding.safeUnbox(viewModelIsHighValue != null ? (Boolean) viewModelIsHighValue.get() : null);
            } else {
                viewModelIsHighValueValue = false;
            }
            if ((dirtyFlags & 0xc000100L) != 0L) {
                ObservableField viewModelIsCartEmpty = viewModel != null ? viewModel.isCartEmpty : null;
                updateRegistration(8, viewModelIsCartEmpty);
                // Unlike the other Boolean fields, isCartEmpty is not unboxed. The Boolean,
                // possibly null, goes as is to setViewEnabled on labelText7.
                viewModelIsCartEmptyValue = viewModelIsCartEmpty != null ? (Boolean) viewModelIsCartEmpty.get() : null;
            } else {
                viewModelIsCartEmptyValue = null;
            }
            if ((dirtyFlags & 0xc000200L) != 0L) {
                ObservableField viewModelDomXRate = viewModel != null ? viewModel.domXRate : null;
                updateRegistration(9, viewModelDomXRate);
                viewModelDomXRateValue = viewModelDomXRate != null ? (String) viewModelDomXRate.get() : null;
            } else {
                viewModelDomXRateValue = null;
            }
            // Both fields are read together because a single call later uses both. A change to
            // either bit, 0x400 or 0x4000, re-reads and re-registers both.
            if ((dirtyFlags & 0xc004400L) != 0L) {
                ObservableField viewModelRateAnimation;
                ObservableField viewModelRateReady;
                if (viewModel != null) {
                    viewModelRateAnimation = viewModel.rateAnimation;
                    viewModelRateReady = viewModel.rateReady;
                } else {
                    viewModelRateReady = null;
                    viewModelRateAnimation = null;
                }
                updateRegistration(10, viewModelRateAnimation);
                updateRegistration(14, viewModelRateReady);
                viewModelRateAnimationValue = viewModelRateAnimation != null ? (Animation) viewModelRateAnimation.get() : null;
                viewModelRateReadyValue = ViewDataBinding.safeUnbox(viewModelRateReady != null ? (Boolean) viewModelRateReady.get() : null);
            } else {
                viewModelRateAnimationValue = null;
                viewModelRateReadyValue = false;
            }
            if ((dirtyFlags & 0xc000800L) != 0L) {
                ObservableField viewModelNetAmountLabel = viewModel != null ? viewModel.netAmountLabel : null;
                updateRegistration(11, viewModelNetAmountLabel);
                viewModelNetAmountLabelValue = viewModelNetAmountLabel != null ? (String) viewModelNetAmountLabel.get() : null;
            } else {
                viewModelNetAmountLabelValue = null;
            }
            if ((dirtyFlags & 0xc001000L) != 0L) {
                ObservableField viewModelSourceOfIncomeLabel = viewModel != null ? viewModel.sourceOfIncomeLabel : null;
                updateRegistration(12, viewModelSourceOfIncomeLabel);
                viewModelSourceOfIncomeLabelValue = viewModelSourceOfIncomeLabel != null ? (String) viewModelSourceOfIncomeLabel.get() : null;
            } else {
                viewModelSourceOfIncomeLabelValue = null;
            }
            if ((dirtyFlags & 0xc002000L) != 0L) {
                ObservableField viewModelCountryLabel = viewModel != null ? viewModel.countryLabel : null;
                updateRegistration(13, viewModelCountryLabel);
                viewModelCountryLabelValue = viewModelCountryLabel != null ? (String) viewModelCountryLabel.get() : null;
            } else {
                viewModelCountryLabelValue = null;
            }
            if ((dirtyFlags & 0xc008000L) != 0L) {
                ObservableField viewModelQuoteName = viewModel != null ? viewModel.quoteName : null;
                updateRegistration(15, viewModelQuoteName);
                viewModelQuoteNameValue = viewModelQuoteName != null ? (String) viewModelQuoteName.get() : null;
            } else {
                viewModelQuoteNameValue = null;
            }
            if ((dirtyFlags & 0xc020000L) != 0L) {
                ObservableField viewModelAmountInput = viewModel != null ? viewModel.amountInput : null;
                updateRegistration(17, viewModelAmountInput);
                viewModelAmountInputValue = viewModelAmountInput != null ? (TextWatcher) viewModelAmountInput.get() : null;
            } else {
                viewModelAmountInputValue = null;
            }
            if ((dirtyFlags & 0xc040000L) != 0L) {
                ObservableField viewModelForAmountLabel = viewModel != null ? viewModel.forAmountLabel : null;
                updateRegistration(18, viewModelForAmountLabel);
                viewModelForAmountLabelValue = viewModelForAmountLabel != null ? (String) viewModelForAmountLabel.get() : null;
            } else {
                viewModelForAmountLabelValue = null;
            }
            if ((dirtyFlags & 0xc080000L) != 0L) {
                ObservableField viewModelEditorAction = viewModel != null ? viewModel.editorAction : null;
                updateRegistration(19, viewModelEditorAction);
                viewModelEditorActionValue = viewModelEditorAction != null
                        ? (TextView.OnEditorActionListener) viewModelEditorAction.get() : null;
            } else {
                viewModelEditorActionValue = null;
            }
            if ((dirtyFlags & 0xc100000L) != 0L) {
                ObservableField viewModelAmount = viewModel != null ? viewModel.amount : null;
                updateRegistration(20, viewModelAmount);
                viewModelAmountValue = viewModelAmount != null ? (String) viewModelAmount.get() : null;
            } else {
                viewModelAmountValue = null;
            }
            if ((dirtyFlags & 0xc200000L) != 0L) {
                ObservableField viewModelDomAmountLabel = viewModel != null ? viewModel.domAmountLabel : null;
                updateRegistration(21, viewModelDomAmountLabel);
                viewModelDomAmountLabelValue = viewModelDomAmountLabel != null ? (String) viewModelDomAmountLabel.get() : null;
            } else {
                viewModelDomAmountLabelValue = null;
            }
            if ((dirtyFlags & 0xc400000L) != 0L) {
                ObservableField viewModelToDate = viewModel != null ? viewModel.toDate : null;
                updateRegistration(22, viewModelToDate);
                viewModelToDateValue = viewModelToDate != null ? (String) viewModelToDate.get() : null;
            } else {
                viewModelToDateValue = null;
            }
            if ((dirtyFlags & 0xc800000L) != 0L) {
                ObservableField viewModelCurrencyLabel = viewModel != null ? viewModel.currencyLabel : null;
                updateRegistration(23, viewModelCurrencyLabel);
                viewModelCurrencyLabelValue = viewModelCurrencyLabel != null ? (String) viewModelCurrencyLabel.get() : null;
            } else {
                viewModelCurrencyLabelValue = null;
            }
            // 0xd000000 is bit 24 plus bits 26 and 27, the same mask pattern with the hex digits
            // merged.
            if ((dirtyFlags & 0xd000000L) != 0L) {
                ObservableField viewModelDefaultCurrencyName = viewModel != null ? viewModel.defaultCurrencyName : null;
                updateRegistration(24, viewModelDefaultCurrencyName);
                viewModelDefaultCurrencyNameValue = viewModelDefaultCurrencyName != null ? (String) viewModelDefaultCurrencyName.get() : null;
            } else {
                viewModelDefaultCurrencyNameValue = null;
            }
            if ((dirtyFlags & 0xe000000L) != 0L) {
                ObservableField viewModelFlagUrl = viewModel != null ? viewModel.flagUrl : null;
                updateRegistration(25, viewModelFlagUrl);
                viewModelFlagUrlValue = viewModelFlagUrl != null ? (String) viewModelFlagUrl.get() : null;
            } else {
                viewModelFlagUrlValue = null;
            }
        } else {
            viewModelOnToDateClick = null;
            viewModelAmountValue = null;
            viewModelEditorActionValue = null;
            viewModelAmountInputValue = null;
            viewModelQuoteNameValue = null;
            viewModelSourceOfIncomeLabelValue = null;
            viewModelOnFromDateClick = null;
            viewModelNotesSelectionValue = null;
            viewModelOnTravelCountryClick = null;
            viewModelOnSourceClick = null;
            viewModelOnSubmitClick = null;
            viewModelOnPurposeClick = null;
            viewModelIsHighValueValue = false;
            viewModelFlagUrlValue = null;
            viewModelDomXRateValue = null;
            viewModelRateLabelValue = null;
            viewModelForXRateValue = null;
            viewModelInverseRateLabelValue = null;
            viewModelDefaultCurrencyNameValue = null;
            viewModelNetAmountLabelValue = null;
            viewModelRateAnimationValue = null;
            viewModelRateReadyValue = false;
            viewModelToDateValue = null;
            viewModelFromDateValue = null;
            viewModelCountryLabelValue = null;
            viewModelPurposeLabelValue = null;
            viewModelDomAmountLabelValue = null;
            viewModelForAmountLabelValue = null;
            viewModelIsCartEmptyValue = null;
            viewModelCurrencyLabelValue = null;
            viewModelIsMixedNotesValue = false;
            viewModelOnRateClick = null;
        }
        // Each view update repeats the mask of the read that produced its value. A value defaulted
        // to null or false in the read phase is therefore never written to a view.
        if ((dirtyFlags & 0xc000080L) != 0L) {
            CompoundButtonBindings.setCheckedIfChanged(this.radioOne, viewModelIsHighValueValue);
        }
        if ((dirtyFlags & 0xc100000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.amountEdit, viewModelAmountValue);
        }
        if ((dirtyFlags & 0xc080000L) != 0L) {
            // The listener passed is null whenever the model or its editorAction field is null.
            ViewBindings.setEditorActionListener(this.amountEdit, viewModelEditorActionValue);
        }
        if ((dirtyFlags & 0xc020000L) != 0L) {
            // Runs each time the amountInput field or the view model changes, and replaces the
            // previously added watcher on amountEdit with the current one, which is skipped when null.
            if (this.amountInputWatcher != null) {
                this.amountEdit.removeTextChangedListener(this.amountInputWatcher);
            }
            this.amountInputWatcher = viewModelAmountInputValue;
            if (viewModelAmountInputValue != null) {
                this.amountEdit.addTextChangedListener(viewModelAmountInputValue);
            }
        }
        // 0x8000000 is only set by invalidateAll(): hook up the two-way text bindings once
        if ((dirtyFlags & 0x8000000L) != 0L) {
            // These run only on passes that carry bit 27. Ordinary field or model changes leave
            // the callbacks as they were set.
            TextViewBindings.setTextWatcher(this.amountEdit, null, null, null, amountTextCallback);
            TextViewBindings.setTextWatcher(this.nameEdit, null, null, null, nameTextCallback);
            TextViewBindings.setTextWatcher(this.addressEdit, null, null, null, addressTextCallback);
            TextViewBindings.setTextWatcher(this.phoneEdit, null, null, null, phoneTextCallback);
        }
        if ((dirtyFlags & 0xc008000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelQuoteNameValue);
        }
        if ((dirtyFlags & 0xc000008L) != 0L) {
            // The listener comes from notesSelection and is null when the model or that field is
            // null.
            ViewBindings.setCheckedChangeListener(this.typeGroup, viewModelNotesSelectionValue);
        }
        if ((dirtyFlags & 0xc001000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.option1Text, viewModelSourceOfIncomeLabelValue);
        }
        // All seven listeners are applied together whenever bit 26 or 27 is set. phoneEdit,
        // noteText and labelText1 to labelText6 get none.
        if ((dirtyFlags & 0xc000000L) != 0L) {
            this.option1Text.setOnClickListener(viewModelOnSourceClick);
            this.option2Text.setOnClickListener(viewModelOnPurposeClick);
            this.option3Text.setOnClickListener(viewModelOnTravelCountryClick);
            this.nameEdit.setOnClickListener(viewModelOnFromDateClick);
            this.addressEdit.setOnClickListener(viewModelOnToDateClick);
            this.submitButton.setOnClickListener(viewModelOnSubmitClick);
            this.labelText7.setOnClickListener(viewModelOnRateClick);
        }
        if ((dirtyFlags & 0xc000004L) != 0L) {
            TextViewBindings.setTextIfChanged(this.option2Text, viewModelPurposeLabelValue);
        }
        if ((dirtyFlags & 0xc002000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.option3Text, viewModelCountryLabelValue);
        }
        if ((dirtyFlags & 0xc000002L) != 0L) {
            TextViewBindings.setTextIfChanged(this.nameEdit, viewModelFromDateValue);
        }
        if ((dirtyFlags & 0xc400000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.addressEdit, viewModelToDateValue);
        }
        if ((dirtyFlags & 0xc004400L) != 0L) {
            // Visibility follows rateReady, with rateAnimation passed alongside. A null model
            // gives false and a null animation.
            ViewBindings.setAnimatedVisibility(this.formContainer, viewModelRateReadyValue, viewModelRateAnimationValue);
        }
        if ((dirtyFlags & 0xc000800L) != 0L) {
            TextViewBindings.setTextIfChanged(this.phoneEdit, viewModelNetAmountLabelValue);
        }
        if ((dirtyFlags & 0xd000000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.noteText, viewModelDefaultCurrencyNameValue);
        }
        if ((dirtyFlags & 0xc000020L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText1, viewModelInverseRateLabelValue);
        }
        if ((dirtyFlags & 0xc000001L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText2, viewModelForXRateValue);
        }
        if ((dirtyFlags & 0xc000040L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText3, viewModelRateLabelValue);
        }
        if ((dirtyFlags & 0xc000200L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText4, viewModelDomXRateValue);
        }
        if ((dirtyFlags & 0xc200000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText5, viewModelDomAmountLabelValue);
        }
        if ((dirtyFlags & 0xc040000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText6, viewModelForAmountLabelValue);
        }
        if ((dirtyFlags & 0xc000100L) != 0L) {
            // labelText7 gets three updates under separate bits: enabled state here, text from
            // currencyLabel and the left drawable from flagUrl below. A change to one field does
            // not redo the other two.
            ViewBindings.setViewEnabled(this.labelText7, viewModelIsCartEmptyValue);
        }
        if ((dirtyFlags & 0xc800000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.labelText7, viewModelCurrencyLabelValue);
        }
        if ((dirtyFlags & 0xe000000L) != 0L) {
            ViewBindings.setLeftDrawableFromUrl(this.labelText7, viewModelFlagUrlValue);
        }
        if ((dirtyFlags & 0xc000010L) != 0L) {
            CompoundButtonBindings.setCheckedIfChanged(this.radioTwo, viewModelIsMixedNotesValue);
        }
        // Runs the included toolbar binding's own pass last, on every call, whichever bits were
        // set.
        executeBindingsOn(contentBinding);
    }
    // Listener Stub Implementations
    public static class SourceClickListener implements android.view.View.OnClickListener{
        /**
         * The model this stub forwards to, updated through setValue. onClick calls through it
         * directly. The stub is attached to a view only from a pass where setValue received a
         * non-null model.
         */
        private RemitOrderViewModel value;
        /**
         * Returns this when value is non-null and null otherwise, so the result can go straight to
         * setOnClickListener to either attach or clear.
         */
        public SourceClickListener setValue(RemitOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSourceClick(arg0); 
        }
    }
    /**
     * Same holder-and-forward shape as SourceClickListener. Attached to addressEdit, it calls
     * onToDateClick.
     */
    public static class ToDateClickListener implements android.view.View.OnClickListener{
        private RemitOrderViewModel value;
        public ToDateClickListener setValue(RemitOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onToDateClick(arg0); 
        }
    }
    /**
     * Same shape. Attached to submitButton, it calls onSubmitClick with the clicked view.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private RemitOrderViewModel value;
        public SubmitClickListener setValue(RemitOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onSubmitClick(arg0); 
        }
    }
    /**
     * Same shape. Attached to option3Text, it calls onTravelCountryClick.
     */
    public static class TravelCountryClickListener implements android.view.View.OnClickListener{
        private RemitOrderViewModel value;
        public TravelCountryClickListener setValue(RemitOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onTravelCountryClick(arg0); 
        }
    }
    /**
     * Same shape. Attached to option2Text, it calls onPurposeClick.
     */
    public static class PurposeClickListener implements android.view.View.OnClickListener{
        private RemitOrderViewModel value;
        public PurposeClickListener setValue(RemitOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onPurposeClick(arg0); 
        }
    }
    public static class RateClickListener implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding clicks to onCurrencyClick.
         */
        private RemitOrderViewModel value;
        /**
         * Attached to labelText7, which also shows currencyLabel and the flag drawable. Like the
         * others, it returns null for a null model.
         */
        public RateClickListener setValue(RemitOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onCurrencyClick(arg0); 
        }
    }
    /**
     * Same shape. Attached to nameEdit, it calls onFromDateClick.
     */
    public static class FromDateClickListener implements android.view.View.OnClickListener{
        private RemitOrderViewModel value;
        public FromDateClickListener setValue(RemitOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onFromDateClick(arg0); 
        }
    }
    // Initialize
    static{
        // 24 matches the slot count that the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The include sits inside the view in slot 1, appBar. Its binding fills slot 23, which the
        // constructor casts to ToolbarBinding6.
        sIncludes.setIncludes(1 /*appBar*/,new String[]{"layout_toolbar_icon"}, new int[]{23}, new int[]{R.layout.layout_toolbar_icon});
        
        sViewsWithIds = null;
    }
}
