/*
 * Keeps a bottom sheet's twelve text views and its close image in step with an
 * OnlineApplicationViewModel. setViewModel and invalidateAll mark the whole layout dirty. Each of
 * the view model's twelve ObservableField<String> values, once registered, sets only its own bit
 * through onFieldChange when it changes. executeBindings later takes and clears those bits under
 * the object lock, re-registers and reads each dirty field, and writes its text to the matching
 * view. It rebuilds the close click listener only when the view model changes or the layout is
 * fully invalidated. All this bookkeeping shares the single mDirtyFlags word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodel.OnlineApplicationViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds bottom_sheet_online_application_dialog: the details of one online application and its close
 * button.
 */
public class BottomSheetOnlineApplicationDialogBinding extends ImageTextBinding3 {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null means no extra views are looked up by id; every view used here comes from its binding
     * index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views 4 to 15 show, in order, documentDate, beneBranch, beneName, accountNo, beneBank,
     * transactionId, amountText, foreignCurrencyText, foreignCurrencyDesc, foreignExchangeRate,
     * localExchangeRate and paymentType, and executeBindings is the only place that writes them.
     */
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final CustomTextView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final CustomTextView mboundView7;
    @NonNull
    private final CustomTextView mboundView8;
    @NonNull
    private final CustomTextView mboundView9;
    @NonNull
    private final CustomTextView mboundView10;
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final CustomTextView mboundView13;
    @NonNull
    private final CustomTextView mboundView14;
    @NonNull
    private final CustomTextView mboundView15;

    /**
     * Bits 0x1 to 0x800 mark the view-model fields in slot order, so slot n sets 1 << n. Bit
     * 0x1000 marks a new view model and 0x2000 a full invalidation. The -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and fills an array of 16 views, indices 0 to 15, which
     * the private constructor casts and stores.
     */
    public BottomSheetOnlineApplicationDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private BottomSheetOnlineApplicationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching ids 0 to 11 used by updateRegistration
        // and onFieldChange; array indices 1 to 3 become the superclass's imageView, titleText and
        // container fields.
        super(bindingComponent, root, 12
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[2]
            , (RelativeLayout) bindings[3]
        );
        // Each mapped view has its tag cleared once it is stored, so the tag mapBindings used to
        // find it is not left on the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.container.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then schedules the
        // first full bind, which uses whatever view model is set by the time it runs, and with
        // none every text stays null and the close image gets no listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs: pending field bits can be dropped because 0x2000 alone
            // already falls inside every mask in executeBindings (0x2000 & 0x3001 is nonzero, for
            // example), so every view is rewritten.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is still waiting for executeBindings, which resets the
            // word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 is the only variable id this layout accepts; any other id returns false and leaves
        // the binding unchanged, and a value that is not an OnlineApplicationViewModel fails the
        // cast.
        if (28 == variableId) {
            setViewModel((OnlineApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OnlineApplicationViewModel viewModel) {
        // The model is stored before bit 0x1000 is set, so the rebind that follows reads the new
        // model. Because 0x1000 sits in every mask, all twelve fields are re-registered against
        // it, or released when it is null, and the close listener is rebuilt.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners on this binding that variable 28 changed, then asks for a rebind instead
        // of binding at once.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so case n must
        // cast to the type registered in slot n. Returning true makes the base class request a
        // rebind; an unknown id returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentDate((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeBeneBranch((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeBeneName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAccountNo((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeBeneBank((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeTransactionId((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeAmountText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeForeignCurrencyText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeForeignCurrencyDesc((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeForeignExchangeRate((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeLocalExchangeRate((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangePaymentType((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, the id ObservableField.set reports) sets bit 0x1; that
     * bit meets only mask 0x3001, so just mboundView4 is reread and rewritten. Any other property
     * id is ignored and returns false.
     */
    private boolean onChangeDocumentDate(ObservableField<String> documentDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneBranch(ObservableField<String> beneBranch, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneName(ObservableField<String> beneName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountNo(ObservableField<String> accountNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneBank(ObservableField<String> beneBank, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 belongs to slot 5, so a transactionId change rewrites mboundView9 and nothing else.
     */
    private boolean onChangeTransactionId(ObservableField<String> transactionId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountText(ObservableField<String> amountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForeignCurrencyText(ObservableField<String> foreignCurrencyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForeignCurrencyDesc(ObservableField<String> foreignCurrencyDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForeignExchangeRate(ObservableField<String> foreignExchangeRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalExchangeRate(ObservableField<String> localExchangeRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest field bit, and 0x1000 and 0x2000 belong to the model and full
     * invalidation, so adding a field means renumbering those two bits and every mask built from
     * them.
     */
    private boolean onChangePaymentType(ObservableField<String> paymentType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a field that changes while this
        // pass runs sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every step of this pass sees the same instance; a setViewModel
        // call made meanwhile sets 0x1000 again and is handled by the next pass.
        OnlineApplicationViewModel model = viewModel;
        String documentDateValue = null;
        // Mask 0x3001 is this field's own bit plus the model and invalidation bits. If only
        // amountText changed, the flags are 0x40, so this test and every other except the 0x3040
        // one are skipped.
        if ((dirtyFlags & 0x3001L) != 0) {
            ObservableField<String> documentDateField = model != null ? model.documentDate : null;
            // Re-registering moves slot 0's listener onto the current field; with a null model the
            // field is null, any earlier listener is removed, and the text stays null.
            updateRegistration(0, documentDateField);
            if (documentDateField != null) {
                documentDateValue = documentDateField.get();
            }
        }
        String beneBranchValue = null;
        if ((dirtyFlags & 0x3002L) != 0) {
            ObservableField<String> beneBranchField = model != null ? model.beneBranch : null;
            updateRegistration(1, beneBranchField);
            if (beneBranchField != null) {
                beneBranchValue = beneBranchField.get();
            }
        }
        String beneNameValue = null;
        if ((dirtyFlags & 0x3004L) != 0) {
            ObservableField<String> beneNameField = model != null ? model.beneName : null;
            updateRegistration(2, beneNameField);
            if (beneNameField != null) {
                beneNameValue = beneNameField.get();
            }
        }
        String accountNoValue = null;
        if ((dirtyFlags & 0x3008L) != 0) {
            ObservableField<String> accountNoField = model != null ? model.accountNo : null;
            updateRegistration(3, accountNoField);
            if (accountNoField != null) {
                accountNoValue = accountNoField.get();
            }
        }
        String beneBankValue = null;
        if ((dirtyFlags & 0x3010L) != 0) {
            ObservableField<String> beneBankField = model != null ? model.beneBank : null;
            updateRegistration(4, beneBankField);
            if (beneBankField != null) {
                beneBankValue = beneBankField.get();
            }
        }
        String transactionIdValue = null;
        if ((dirtyFlags & 0x3020L) != 0) {
            ObservableField<String> transactionIdField = model != null ? model.transactionId : null;
            updateRegistration(5, transactionIdField);
            if (transactionIdField != null) {
                transactionIdValue = transactionIdField.get();
            }
        }
        String amountTextValue = null;
        if ((dirtyFlags & 0x3040L) != 0) {
            ObservableField<String> amountTextField = model != null ? model.amountText : null;
            updateRegistration(6, amountTextField);
            if (amountTextField != null) {
                amountTextValue = amountTextField.get();
            }
        }
        String foreignCurrencyTextValue = null;
        if ((dirtyFlags & 0x3080L) != 0) {
            ObservableField<String> foreignCurrencyTextField = model != null ? model.foreignCurrencyText : null;
            updateRegistration(7, foreignCurrencyTextField);
            if (foreignCurrencyTextField != null) {
                foreignCurrencyTextValue = foreignCurrencyTextField.get();
            }
        }
        String foreignCurrencyDescValue = null;
        if ((dirtyFlags & 0x3100L) != 0) {
            ObservableField<String> foreignCurrencyDescField = model != null ? model.foreignCurrencyDesc : null;
            updateRegistration(8, foreignCurrencyDescField);
            if (foreignCurrencyDescField != null) {
                foreignCurrencyDescValue = foreignCurrencyDescField.get();
            }
        }
        String foreignExchangeRateValue = null;
        if ((dirtyFlags & 0x3200L) != 0) {
            ObservableField<String> foreignExchangeRateField = model != null ? model.foreignExchangeRate : null;
            updateRegistration(9, foreignExchangeRateField);
            if (foreignExchangeRateField != null) {
                foreignExchangeRateValue = foreignExchangeRateField.get();
            }
        }
        String localExchangeRateValue = null;
        if ((dirtyFlags & 0x3400L) != 0) {
            ObservableField<String> localExchangeRateField = model != null ? model.localExchangeRate : null;
            updateRegistration(10, localExchangeRateField);
            if (localExchangeRateField != null) {
                localExchangeRateValue = localExchangeRateField.get();
            }
        }
        String paymentTypeValue = null;
        if ((dirtyFlags & 0x3800L) != 0) {
            ObservableField<String> paymentTypeField = model != null ? model.paymentType : null;
            updateRegistration(11, paymentTypeField);
            if (paymentTypeField != null) {
                paymentTypeValue = paymentTypeField.get();
            }
        }
        // Views are written only after every field has been read and registered, each under the
        // same mask that guarded its read.
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, documentDateValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, beneBranchValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, beneNameValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, accountNoValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, beneBankValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, transactionIdValue);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView10, amountTextValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, foreignCurrencyTextValue);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView12, foreignCurrencyDescValue);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, foreignExchangeRateValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, localExchangeRateValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, paymentTypeValue);
        }
        // 0x3000 holds only the model and invalidation bits, so field changes never rebuild this
        // listener.
        if ((dirtyFlags & 0x3000L) != 0) {
            // The bound method reference captures the model read at the top of this pass; with no
            // model the close image gets no listener.
            this.imageView.setOnClickListener(model != null ? model::onCloseClick : null);
        }
    }
}
