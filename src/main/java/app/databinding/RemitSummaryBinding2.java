package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.j_2;

import app.binding2.ViewBindings;
import app.binding.TextViewBindings;
import app.viewmodel.CartItemViewModel;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Binds a CartItemViewModel to a summary row. Bits 0 to 11 of mDirtyFlags each track one
 * observable field, bit 12 (0x1000) tracks the view model variable and bit 13 (0x2000) is the
 * full-refresh bit.
 */
public class RemitSummaryBinding2 extends ResultBinding {
    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so nothing counts as bound yet and the first pass treats every
     * view as stale.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final CustomTextView amountText;
    private final CustomTextView feeText;
    private final CustomTextView rateText;
    private final CustomTextView totalText;
    private final CustomTextView titleText;
    private final CustomTextView statusText;
    private final CustomTextView dateText;
    private final CustomTextView shareButtonText;
    private final CustomImageView shareIcon;
    private final CustomImageView detailIcon;
    private final LinearLayout detailLayout;
    private final CustomTextView referenceText;
    private final CustomTextView receiverText;
    private final CustomTextView senderText;
    private final CustomTextView payText;
    private final CustomTextView altFeeText;

    public RemitSummaryBinding2(androidx.databinding.f_2 bindingComponent, View root) {
        // The view tree is scanned into 17 slots; the indexes used below must match the layout's
        // tagged views.
        this(bindingComponent, root, ViewDataBinding.O(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RemitSummaryBinding2(androidx.databinding.f_2 bindingComponent, View root, Object[] bindings) {
        // The 12 passed up must equal the number of observable fields, localFieldId 0 to 11, that
        // P and d0 use.
        super(bindingComponent, root, 12);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag after capture keeps the binding tag from being mistaken for an app tag
        // on a later lookup.
        this.rootLayout.setTag(null);
        this.amountText = (CustomTextView) bindings[1];
        this.amountText.setTag(null);
        this.feeText = (CustomTextView) bindings[10];
        this.feeText.setTag(null);
        this.rateText = (CustomTextView) bindings[11];
        this.rateText.setTag(null);
        this.totalText = (CustomTextView) bindings[12];
        this.totalText.setTag(null);
        this.titleText = (CustomTextView) bindings[13];
        this.titleText.setTag(null);
        this.statusText = (CustomTextView) bindings[14];
        this.statusText.setTag(null);
        this.dateText = (CustomTextView) bindings[15];
        this.dateText.setTag(null);
        this.shareButtonText = (CustomTextView) bindings[16];
        this.shareButtonText.setTag(null);
        this.shareIcon = (CustomImageView) bindings[2];
        this.shareIcon.setTag(null);
        this.detailIcon = (CustomImageView) bindings[3];
        this.detailIcon.setTag(null);
        this.detailLayout = (LinearLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.referenceText = (CustomTextView) bindings[5];
        this.referenceText.setTag(null);
        this.receiverText = (CustomTextView) bindings[6];
        this.receiverText.setTag(null);
        this.senderText = (CustomTextView) bindings[7];
        this.senderText.setTag(null);
        this.payText = (CustomTextView) bindings[8];
        this.payText.setTag(null);
        this.altFeeText = (CustomTextView) bindings[9];
        this.altFeeText.setTag(null);
        // a0 ties this binding to the root; it runs before L so the first rebind can find it.
        a0(root);
        L();
    }

    @Override
    public boolean J() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void L() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any single bits, since 8192 (0x2000) alone is
            // inside every mask u tests and refreshes everything.
            mDirtyFlags = 8192;
        }
        U();
    }

    @Override
    protected boolean P(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return markDirtyBit0((j_2) object, fieldId);
        case 1 :
            return markDirtyBit1((j_2) object, fieldId);
        case 2 :
            return markDirtyBit2((j_2) object, fieldId);
        case 3 :
            return markDirtyBit3((j_2) object, fieldId);
        case 4 :
            return markDirtyBit4((j_2) object, fieldId);
        case 5 :
            return markDirtyBit5((j_2) object, fieldId);
        case 6 :
            return markDirtyBit6((j_2) object, fieldId);
        case 7 :
            return markDirtyBit7((j_2) object, fieldId);
        case 8 :
            return markDirtyBit8((j_2) object, fieldId);
        case 9 :
            return markDirtyBit9((j_2) object, fieldId);
        case 10 :
            return markDirtyBit10((j_2) object, fieldId);
        case 11 :
            return markDirtyBit11((j_2) object, fieldId);
        }
        return false;
    }
    private boolean markDirtyBit0(j_2 viewModelSecondaryRate, int fieldId) {
        // Only field id 0, the whole-value change of the observable, marks the row dirty; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit1(j_2 viewModelPurposeOfTransfer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit2(j_2 viewModelDenominationType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit3(j_2 viewModelForeignAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit4(j_2 viewModelLocalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit5(j_2 viewModelOrderNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit6(j_2 viewModelQuoteName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit7(j_2 viewModelSourceOfIncome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit8(j_2 viewModelPrimaryRate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit9(j_2 viewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit10(j_2 viewModelCurrencyName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit11(j_2 viewModelMoreLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean b0(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the id of the viewModel variable; any other id is rejected so the caller knows it
        // was not consumed.
        if (28 == variableId) {
            setViewModel((CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CartItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 makes every mask in u match, because each one includes bit 12, so swapping
            // the model rereads all fields and listeners.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of the variable change before rebinding is scheduled.
        d(28);
        super.U();
    }

    @Override
    protected void u() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits and triggers a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuoteNameget = null;
        java.lang.String viewModelOrderNoget = null;
        java.lang.String viewModelPurposeOfTransferget = null;
        java.lang.String viewModelPrimaryRateget = null;
        java.lang.String viewModelSourceOfIncomeget = null;
        ShareClickListener viewModelOnDetailsClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelMoreLabelget = null;
        DetailClickListener viewModelOnRemoveClickedAndroidViewViewOnClickListener = null;
        j_2 viewModelPurposeOfTransfer = null;
        CartItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelForeignAmountget = null;
        java.lang.String viewModelCurrencyNameget = null;
        CancelClickListener viewModelOnMoreToggledAndroidViewViewOnClickListener = null;
        boolean viewModelExpandedget = false;
        java.lang.String viewModelSecondaryRateget = null;
        java.lang.String viewModelLocalAmountget = null;
        j_2 viewModelDenominationType = null;
        java.lang.String viewModelDenominationTypeget = null;
        j_2 viewModelSecondaryRate = null;
        j_2 viewModelForeignAmount = null;
        j_2 viewModelLocalAmount = null;
        j_2 viewModelOrderNo = null;
        j_2 viewModelQuoteName = null;
        j_2 viewModelSourceOfIncome = null;
        j_2 viewModelPrimaryRate = null;
        j_2 viewModelExpanded = null;
        j_2 viewModelCurrencyName = null;
        j_2 viewModelMoreLabel = null;

            // 0x3fff covers bits 0 to 13; with no bit set, nothing is read and all setters below
            // are also skipped.
            if ((dirtyFlags & 0x3fffL) != 0) {

                    // Each mask is the field's own bit plus 0x3000, the model and full-refresh
                    // bits; for example 0x3001 is secondaryRate bit 0 or either of those.
                    if ((dirtyFlags & 0x3001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.secondaryRate
                            viewModelSecondaryRate = viewModel.secondaryRate;
                        }

                        // Registering the observable, even a null one, moves the listener off the
                        // previous model's field so old values stop marking this row.
                        d0(0, viewModelSecondaryRate);

                                if (viewModelSecondaryRate != null) {
                                    // read viewModel.secondaryRate.get()
                                    viewModelSecondaryRateget = (java.lang.String) viewModelSecondaryRate.f();
                                }
                    }

                    // Listeners depend only on the model reference, so they are rebuilt only when
                    // bit 12 or 13 is set.
                    if ((dirtyFlags & 0x3000L) != 0) {
                        if (viewModel != null) {
                                // read ((view) -> viewModel.onDetailsClicked(view))
                                viewModelOnDetailsClickedAndroidViewViewOnClickListener = (((shareClickListenerViewModelInternalShareClick == null) ? (shareClickListenerViewModelInternalShareClick = new ShareClickListener()) : shareClickListenerViewModelInternalShareClick).setModel(viewModel));
                                // read ((view) -> viewModel.onRemoveClicked(view))
                                viewModelOnRemoveClickedAndroidViewViewOnClickListener = (((detailClickListenerViewModelInternalDetailClick == null) ? (detailClickListenerViewModelInternalDetailClick = new DetailClickListener()) : detailClickListenerViewModelInternalDetailClick).setModel(viewModel));
                                // read ((view) -> viewModel.onMoreToggled(view))
                                viewModelOnMoreToggledAndroidViewViewOnClickListener = (((cancelClickListenerViewModelInternalCancelClick == null) ? (cancelClickListenerViewModelInternalCancelClick = new CancelClickListener()) : cancelClickListenerViewModelInternalCancelClick).setModel(viewModel));
                        }
                    }

                    if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.purposeOfTransfer
                            viewModelPurposeOfTransfer = viewModel.purposeOfTransfer;
                        }

                        d0(1, viewModelPurposeOfTransfer);

                                if (viewModelPurposeOfTransfer != null) {
                                    // read viewModel.purposeOfTransfer.get()
                                    viewModelPurposeOfTransferget = (java.lang.String) viewModelPurposeOfTransfer.f();
                                }
                    }

                    if ((dirtyFlags & 0x3004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.denominationType
                            viewModelDenominationType = viewModel.denominationType;
                        }

                        d0(2, viewModelDenominationType);

                                if (viewModelDenominationType != null) {
                                    // read viewModel.denominationType.get()
                                    viewModelDenominationTypeget = (java.lang.String) viewModelDenominationType.f();
                                }
                    }

                    if ((dirtyFlags & 0x3008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.foreignAmount
                            viewModelForeignAmount = viewModel.foreignAmount;
                        }

                        d0(3, viewModelForeignAmount);

                                if (viewModelForeignAmount != null) {
                                    // read viewModel.foreignAmount.get()
                                    viewModelForeignAmountget = (java.lang.String) viewModelForeignAmount.f();
                                }
                    }

                    if ((dirtyFlags & 0x3010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.localAmount
                            viewModelLocalAmount = viewModel.localAmount;
                        }

                        d0(4, viewModelLocalAmount);

                                if (viewModelLocalAmount != null) {
                                    // read viewModel.localAmount.get()
                                    viewModelLocalAmountget = (java.lang.String) viewModelLocalAmount.f();
                                }
                    }

                    if ((dirtyFlags & 0x3020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderNo
                            viewModelOrderNo = viewModel.orderNo;
                        }

                        d0(5, viewModelOrderNo);

                                if (viewModelOrderNo != null) {
                                    // read viewModel.orderNo.get()
                                    viewModelOrderNoget = (java.lang.String) viewModelOrderNo.f();
                                }
                    }

                    if ((dirtyFlags & 0x3040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.quoteName
                            viewModelQuoteName = viewModel.quoteName;
                        }

                        d0(6, viewModelQuoteName);

                                if (viewModelQuoteName != null) {
                                    // read viewModel.quoteName.get()
                                    viewModelQuoteNameget = (java.lang.String) viewModelQuoteName.f();
                                }
                    }

                    if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sourceOfIncome
                            viewModelSourceOfIncome = viewModel.sourceOfIncome;
                        }

                        d0(7, viewModelSourceOfIncome);

                                if (viewModelSourceOfIncome != null) {
                                    // read viewModel.sourceOfIncome.get()
                                    viewModelSourceOfIncomeget = (java.lang.String) viewModelSourceOfIncome.f();
                                }
                    }

                    if ((dirtyFlags & 0x3100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.primaryRate
                            viewModelPrimaryRate = viewModel.primaryRate;
                        }

                        d0(8, viewModelPrimaryRate);

                                if (viewModelPrimaryRate != null) {
                                    // read viewModel.primaryRate.get()
                                    viewModelPrimaryRateget = (java.lang.String) viewModelPrimaryRate.f();
                                }
                    }

                    if ((dirtyFlags & 0x3200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.expanded;
                        }

                        d0(9, viewModelExpanded);

                                if (viewModelExpanded != null) {
                                    // read viewModel.expanded.get()
                                    viewModelExpandedget = ViewDataBinding.Y((java.lang.Boolean) viewModelExpanded.f());
                                }
                    }

                    if ((dirtyFlags & 0x3400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currencyName
                            viewModelCurrencyName = viewModel.currencyName;
                        }

                        d0(10, viewModelCurrencyName);

                                if (viewModelCurrencyName != null) {
                                    // read viewModel.currencyName.get()
                                    viewModelCurrencyNameget = (java.lang.String) viewModelCurrencyName.f();
                                }
                    }

                    if ((dirtyFlags & 0x3800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.moreLabel
                            viewModelMoreLabel = viewModel.moreLabel;
                        }

                        d0(11, viewModelMoreLabel);

                                if (viewModelMoreLabel != null) {
                                    // read viewModel.moreLabel.get()
                                    viewModelMoreLabelget = (java.lang.String) viewModelMoreLabel.f();
                                }
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x3020L) != 0) {
                // A null model leaves every string null, so this and each text setter below is
                // handed null.
                TextViewBindings.setTextIfChanged(this.amountText, viewModelOrderNoget);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // Fee and alternate fee show the same value and always update together.
                TextViewBindings.setTextIfChanged(this.feeText, viewModelCurrencyNameget);
                TextViewBindings.setTextIfChanged(this.altFeeText, viewModelCurrencyNameget);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                TextViewBindings.setTextIfChanged(this.rateText, viewModelQuoteNameget);
                TextViewBindings.setTextIfChanged(this.payText, viewModelQuoteNameget);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                TextViewBindings.setTextIfChanged(this.totalText, viewModelPrimaryRateget);
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                TextViewBindings.setTextIfChanged(this.titleText, viewModelSecondaryRateget);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                TextViewBindings.setTextIfChanged(this.statusText, viewModelForeignAmountget);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                TextViewBindings.setTextIfChanged(this.dateText, viewModelLocalAmountget);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                TextViewBindings.setTextIfChanged(this.shareButtonText, viewModelMoreLabelget);
            }
            if ((dirtyFlags & 0x3000L) != 0) {
                // With a null model, setModel returns null, so each view's click listener is
                // cleared rather than left pointing at the old model.
                this.shareButtonText.setOnClickListener(viewModelOnRemoveClickedAndroidViewViewOnClickListener);
                this.shareIcon.setOnClickListener(viewModelOnDetailsClickedAndroidViewViewOnClickListener);
                this.detailIcon.setOnClickListener(viewModelOnMoreToggledAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                // Visibility follows the expanded flag only; the flag's own bit is 0x200.
                ViewBindings.setVisibleOrGone(this.detailLayout, viewModelExpandedget);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                TextViewBindings.setTextIfChanged(this.referenceText, viewModelSourceOfIncomeget);
            }
            if ((dirtyFlags & 0x3002L) != 0) {
                TextViewBindings.setTextIfChanged(this.receiverText, viewModelPurposeOfTransferget);
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                TextViewBindings.setTextIfChanged(this.senderText, viewModelDenominationTypeget);
            }
    }

    // Listener Stub Implementations

    private ShareClickListener shareClickListenerViewModelInternalShareClick;
    /**
     * Each listener is made once per binding and reused, with only its model replaced on later
     * passes.
     */
    private DetailClickListener detailClickListenerViewModelInternalDetailClick;
    private CancelClickListener cancelClickListenerViewModelInternalCancelClick;
    /**
     * Forwards clicks to onDetailsClicked of the model set last; onClick assumes setModel was
     * given a non-null model.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private CartItemViewModel value;
        public ShareClickListener setModel(CartItemViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener in one
            // expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDetailsClicked(view);
        }
    }
    /**
     * Forwards clicks to onRemoveClicked of the current model.
     */
    public static class DetailClickListener implements android.view.View.OnClickListener{
        private CartItemViewModel value;
        public DetailClickListener setModel(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onRemoveClicked(view);
        }
    }
    /**
     * Forwards clicks to onMoreToggled of the current model.
     */
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private CartItemViewModel value;
        public CancelClickListener setModel(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onMoreToggled(view);
        }
    }
}
