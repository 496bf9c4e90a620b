/*
 * Binds a predicted-transaction reminder layout. Setters store values in inherited fields, OR a
 * bit into dirtyFlags and request a rebind, and executeBindings later copies the dirty values into
 * the views. The bits are 0x1 title, 0x2 domLimitError, 0x4 transaction, 0x8 amount, 0x10 isDom,
 * 0x20 date, 0x40 invalidAmountError and 0x2000 errorMessage. invalidateAll sets 0x100, which
 * every update mask includes, so one full pass refreshes every view. Three InverseBindingListeners
 * carry edits back by reading a view's text and calling the matching setter. Every access to
 * dirtyFlags happens under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.model.PredictedTransactionDetailsModel;
import com.evvato.amxremit.widgets.CustomTextView;

public class TransactionReminderBinding extends PredictedTransactionBinding {

    /**
     * Null tells mapBindings there are no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot numbers in the array mapBindings returns. Only slots 8 to 19 are
     * found by id here, and slots 0 to 7 are not listed in this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.text_date, 9);
        sViewsWithIds.put(R.id.text_date_title, 10);
        sViewsWithIds.put(R.id.layout_bank_name, 11);
        sViewsWithIds.put(R.id.currencySpinner, 12);
        sViewsWithIds.put(R.id.image_down, 13);
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.button_proceed, 15);
        sViewsWithIds.put(R.id.button_remind_me_later, 16);
        sViewsWithIds.put(R.id.text_do_not_remind_me, 17);
        sViewsWithIds.put(R.id.layout_error, 18);
        sViewsWithIds.put(R.id.text_error_message, 19);
    }

    // views
    private final ConstraintLayout containerLayout;

    /**
     * Slot 2; executeBindings writes the title into it whenever mask 0x101 matches.
     */
    private final CustomTextView labelText;

    /**
     * Slot 19, found by id; it receives errorMessage whenever mask 0x2100 matches.
     */
    private final CustomTextView errorMessageText;
    // variables
    private long dirtyFlags = -1L;

    /**
     * Reads amountError's current text and passes it to setAmountText, which sets bit 0x8. The
     * next pass (mask 0x108) then writes that same string back into amountError, so the field and
     * the view stay paired.
     */
    private androidx.databinding.InverseBindingListener firstTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of amountError
            String amountTextJava = app.binding.TextViewBindings.getTextString(amountError);
            // text of amountError == null
            boolean amountTextJavaJavaLangObjectNull = (amountTextJava) == (null);
            TransactionReminderBinding transactionReminderBinding = TransactionReminderBinding.this;
            // TransactionReminderBinding.amountText
            String amountTextJava1 = amountText;
            // TransactionReminderBinding != null
            boolean transactionReminderJavaLangObjectNull = (transactionReminderBinding) != (null);

            if (transactionReminderJavaLangObjectNull) {


                transactionReminderBinding.setAmountText(((amountTextJavaJavaLangObjectNull) ? (null) : (amountTextJava)));
            }
        }
    };
    /**
     * Same round trip for predictedDateText: its text goes to setPredictedDate (bit 0x20) and
     * comes back through mask 0x120.
     */
    private androidx.databinding.InverseBindingListener secondTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of predictedDateText
            String dateValueJava = app.binding.TextViewBindings.getTextString(predictedDateText);
            // text of predictedDateText == null
            boolean dateValueJavaJavaLangObjectNull = (dateValueJava) == (null);
            TransactionReminderBinding transactionReminderBinding = TransactionReminderBinding.this;
            // TransactionReminderBinding.dateValue
            String dateValueJava1 = dateValue;
            // TransactionReminderBinding != null
            boolean transactionReminderJavaLangObjectNull = (transactionReminderBinding) != (null);


            if (transactionReminderJavaLangObjectNull) {


                transactionReminderBinding.setPredictedDate(((dateValueJavaJavaLangObjectNull) ? (null) : (dateValueJava)));
            }
        }
    };
    /**
     * Same round trip for zeroAmountError: its text goes to setInvalidAmountError, is kept in
     * bankNameText with bit 0x40, and is written back under mask 0x140.
     */
    private androidx.databinding.InverseBindingListener thirdTextWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of zeroAmountError
            String bankNameTextJava = app.binding.TextViewBindings.getTextString(zeroAmountError);
            // text of zeroAmountError == null
            boolean bankNameTextJavaJavaLangObjectNull = (bankNameTextJava) == (null);
            TransactionReminderBinding transactionReminderBinding = TransactionReminderBinding.this;
            // TransactionReminderBinding.bankNameText
            String bankNameTextJava1 = bankNameText;
            // TransactionReminderBinding != null
            boolean transactionReminderJavaLangObjectNull = (transactionReminderBinding) != (null);


            if (transactionReminderJavaLangObjectNull) {


                transactionReminderBinding.setInvalidAmountError(((bankNameTextJavaJavaLangObjectNull) ? (null) : (bankNameTextJava)));
            }
        }
    };

    /**
     * Builds a 20-slot array (indices 0 to 19) from the view tree before delegating. The count
     * must exceed the highest slot in use, which is 19 in sViewsWithIds.
     */
    public TransactionReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private TransactionReminderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as localFieldCount means no observable fields are tracked. Each cast fixes a
        // slot's view type, so a layout with another view type at that slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.evvato.amxremit.widgets.CustomButton) bindings[15]
                , (com.evvato.amxremit.widgets.CustomButton) bindings[16]
                , (android.widget.Spinner) bindings[12]
                , (com.evvato.amxremit.widgets.CustomEdittext) bindings[4]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[10]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[3]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[17]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[1]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[5]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[6]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[8]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[7]
                , (android.view.View) bindings[14]
                , (android.widget.LinearLayout) bindings[18]
        );
        // Tags are cleared on the root and on the views that executeBindings writes to.
        // errorMessageText, found by id, is only assigned.
        this.amountInput.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.labelText = (com.evvato.amxremit.widgets.CustomTextView) bindings[2];
        this.labelText.setTag(null);
        this.errorMessageText = (com.evvato.amxremit.widgets.CustomTextView) bindings[19];
        this.domLimitError.setTag(null);
        this.nameView.setTag(null);
        this.predictedDateText.setTag(null);
        this.amountError.setTag(null);
        this.zeroAmountError.setTag(null);


        // setRootTag links the root view to this binding. invalidateAll then sets 0x100 and
        // requests the first pass, which fills every view and attaches the text watchers.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set. dirtyFlags starts at -1 (all bits), and the constructor's
        // invalidateAll narrows it to 0x100, so pending stays true from construction until the
        // first executeBindings clears it.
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
            // Replaces the flags rather than ORing them, because 0x100 alone matches every mask in
            // executeBindings and also attaches the watchers.
            dirtyFlags = 0x100L; // LONG = 256
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with localFieldCount 0, no observable field is registered that could
        // change.
        boolean result = false;
        return result;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches on the variable id. For example, id 6 with "250" calls setAmountText and
        // returns true. A known id given a value of the wrong type throws ClassCastException at
        // the cast. An unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setTitle((String) variable);
        } else if (4 == variableId) {
            setDomLimitError((String) variable);
        } else if (28 == variableId) {
            setTransaction((com.evvato.amxremit.model.PredictedTransactionDetailsModel) variable);
        } else if (6 == variableId) {
            setAmountText((String) variable);
        } else if (10 == variableId) {
            setIsDom((Boolean) variable);
        } else if (5 == variableId) {
            setPredictedDate((String) variable);
        } else if (17 == variableId) {
            setInvalidAmountError((String) variable);
        } else if (13 == variableId) {
            setIsForeign((Boolean) variable);
        } else if (18 == variableId) {
            setErrorMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, OR its bit under the lock, notify
     * property listeners with its id, then request a rebind. Because the field is stored first,
     * the pass reads the new value.
     */
    @Override
    public void setTitle(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            // invalidate the flag
            dirtyFlags |= 0x1L; // LONG = 1
        }
        // notify change flag
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setDomLimitError(String subtitleText) {
        // The value is kept in subtitleText, which executeBindings writes into domLimitError under
        // mask 0x102.
        this.subtitleText = subtitleText;
        synchronized (this) {
            // invalidate the flag
            dirtyFlags |= 0x2L; // LONG = 2
        }
        // notify change flag
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setPredictedDate(String dateValue) {
        this.dateValue = dateValue;
        synchronized (this) {
            // invalidate the flag
            dirtyFlags |= 0x20L; // LONG = 32
        }
        // notify change flag
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAmountText(String amount) {
        // Kept in amountText and shown in amountError, not in amountInput, which shows an amount
        // taken from the transaction instead.
        this.amountText = amount;
        synchronized (this) {
            // invalidate the flag
            dirtyFlags |= 0x8L; // LONG = 8
        }
        // notify change flag
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setIsDom(Boolean flagEnabled) {
        // Selects which transaction amount fills amountInput. true picks the local amount, while
        // false or null picks the foreign one. Its bit 0x10 belongs to mask 0x114.
        this.flagEnabled = flagEnabled;
        synchronized (this) {
            // invalidate the flag
            dirtyFlags |= 0x10L; // LONG = 16
        }
        // notify change flag
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsForeign(Boolean visibilityFlag) {
        // Stores the value only: it sets no bit, notifies no listener and requests no rebind, and
        // executeBindings never reads visibilityFlag.
        this.visibilityFlag = visibilityFlag;
    }

    @Override
    public void setInvalidAmountError(String bankNameText) {
        // Kept in bankNameText and shown in zeroAmountError under mask 0x140.
        this.bankNameText = bankNameText;
        synchronized (this) {
            // invalidate the flag
            dirtyFlags |= 0x40L; // LONG = 64
        }
        // notify change flag
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setTransaction(PredictedTransactionDetailsModel transaction) {
        // Bit 0x4 belongs to both mask 0x104 (beneficiary name) and mask 0x114 (amountInput), so a
        // new transaction refreshes both views.
        this.transactionModel = transaction;
        synchronized (this) {
            // invalidate the flag
            dirtyFlags |= 0x4L; // LONG = 4
        }
        // notify change flag
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        synchronized (this) {
            // Bit 0x2000 lies above the other setter bits and pairs with 0x100 in mask 0x2100,
            // which covers only errorMessageText.
            dirtyFlags |= 0x2000L; // LONG = 8192
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        // ------ VARIABLES -----------
        long localDirty;
        // Snapshots the flags and zeroes them under the lock. A setter call made during the pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            localDirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // title variable
        String titleJava = titleText;
        // subtitle variable
        String subtitleJava = subtitleText;
        // transaction
        PredictedTransactionDetailsModel transactionModelJavaJavaLangObjectNull = transactionModel;

        // amount variable
        String amountTextJava = amountText;

        // flag enabled variable
        boolean flagEnabledJavaJavaLangBooleanFalse = false;
        Boolean flagEnabledJava = flagEnabled;
        // date value variable
        String dateValueJava = dateValue;

        // bank name text
        String bankNameTextJava = bankNameText;
        String errorMessageJava = errorMessage;


        // TRANSACTION OBJECT NOT NULL
        boolean transactionNotNull = (transactionModelJavaJavaLangObjectNull) != (null);

        boolean beneficiaryModelNotNull = false;
        BeneficiaryModel beneficiaryModel = null;
        String beneficiaryModelBenificaryName = null;

        // Walks from the transaction to its BeneficiaryModel to the name. If either link is null
        // the name stays null, which clears nameView.
        if ((localDirty & 0x104) != 0) {
            if (transactionNotNull) {
                beneficiaryModel = transactionModelJavaJavaLangObjectNull.getBeneficiaryModel();
            }

            beneficiaryModelNotNull = (beneficiaryModel) != (null);
            if (beneficiaryModelNotNull) {
                beneficiaryModelBenificaryName = beneficiaryModel.getBenificaryName();
            }
        }


        // text from the local transaction amount
        String massAmountBinding = null;
        // text from the foreign currency amount, later the value shown in amountInput
        String localAmountBinding = null;

        // safeUnbox turns a null flag into false. The branch adds 0x1000 (local amount) or 0x800
        // (foreign amount) only to the local snapshot, so these bits never reach dirtyFlags.
        if ((localDirty & 0x114) != 0) {
            flagEnabledJavaJavaLangBooleanFalse = ViewDataBinding.safeUnbox(flagEnabledJava);
            if ((localDirty & 0x114) != 0) {
                if (flagEnabledJavaJavaLangBooleanFalse) {
                    localDirty |= 0x1000L; // LONG = 4096
                } else {
                    localDirty |= 0x800L; // LONG = 2048
                }
            }
        }

        Double fcTrnxAmount = null;
        boolean fcTrnxAmountNull = false;
        // Reads the BeneficiaryModel again, because the 0x104 block is skipped when only isDom
        // changed (0x10). Without this read, beneficiaryModel would still be null.
        if ((localDirty & 0x1800) != 0) {
            if (transactionNotNull) {
                beneficiaryModel = transactionModelJavaJavaLangObjectNull.getBeneficiaryModel();
            }
            // Foreign path. A null fcTrnxAmount adds 0x400 and later yields an empty string. A
            // non-null amount adds 0x200 and goes through String.valueOf, so 150.0 becomes
            // "150.0".
            if ((localDirty & 0x800) != 0) {

                if (beneficiaryModel != null) {

                    fcTrnxAmount = beneficiaryModel.getFcTrnxAmount();
                }
                fcTrnxAmountNull = fcTrnxAmount == null;
                if ((localDirty & 0x800) != 0) {
                    if (fcTrnxAmountNull) {
                        localDirty |= 0x400L; // LONG = 1024
                    } else {
                        localDirty |= 0x200L; // LONG = 512
                    }
                }
            }

            if ((localDirty & 0x1000) != 0) {

                // Local path: a missing model or a null local amount unboxes to 0.0, so it shows
                // "0.0" rather than an empty string.
                massAmountBinding = String.valueOf(ViewDataBinding.safeUnbox(
                        (beneficiaryModel != null) ? beneficiaryModel.getLocalTrnxAmount() : null));
            }

        }

        if ((localDirty & 0x200) != 0) {
            localAmountBinding = String.valueOf(ViewDataBinding.safeUnbox(fcTrnxAmount));
        }
        // Finishes the foreign text. It is empty when the amount was null and otherwise keeps the
        // 0x200 value. When 0x800 is absent it is reset to null, which is safe because the local
        // path supplies the text in that case.
        if ((localDirty & 0x800) != 0) {
            if (fcTrnxAmountNull) {
                localAmountBinding = "";
            }
        } else {
            localAmountBinding = null;
        }

        // Final pick for amountInput. Trace: isDom false and fcTrnxAmount 75.5 give 0x800 then
        // 0x200, so amountInput shows "75.5". With isDom true it shows the local amount instead.
        if ((localDirty & 0x114) != 0) {
            localAmountBinding = ((flagEnabledJavaJavaLangBooleanFalse) ? (massAmountBinding) : (localAmountBinding));
        } else {
            localAmountBinding = null;
        }

        // batch bindings


        if ((localDirty & 0x114) != 0) {
            TextViewBindings.setTextIfChanged(this.amountInput, localAmountBinding);
        }
        if ((localDirty & 0x101) != 0) {

            TextViewBindings.setTextIfChanged(this.labelText, titleJava);
        }
        if ((localDirty & 0x102) != 0) {

            TextViewBindings.setTextIfChanged(this.domLimitError, subtitleJava);
        }
        if ((localDirty & 0x108) != 0) {

            TextViewBindings.setTextIfChanged(this.amountError, amountTextJava);
        }
        // Watchers are attached only when 0x100 is set, that is on a full rebind such as the first
        // one, so ordinary setter calls never add them again.
        if ((localDirty & 0x100) != 0) {

            TextViewBindings.setTextWatcher(this.amountError, null, null, null, firstTextWatcher);
            TextViewBindings.setTextWatcher(this.predictedDateText, null, null, null, secondTextWatcher);
            TextViewBindings.setTextWatcher(this.zeroAmountError, null, null, null, thirdTextWatcher);
        }

        if ((localDirty & 0x120) != 0) {

            TextViewBindings.setTextIfChanged(this.predictedDateText, dateValueJava);
        }
        if ((localDirty & 0x140) != 0) {

            TextViewBindings.setTextIfChanged(this.zeroAmountError, bankNameTextJava);
        }

        // The name is null when the transaction or its model is missing, so nameView is cleared in
        // that case.
        if ((localDirty & 0x104) != 0) {

            TextViewBindings.setTextIfChanged(this.nameView, beneficiaryModelBenificaryName);
        }
        if ((localDirty & 0x2100) != 0) {

            TextViewBindings.setTextIfChanged(this.errorMessageText, errorMessageJava);
        }
    }
}
