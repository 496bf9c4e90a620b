/*
 * Binds a CartItemViewModel to a summary card. Twelve observable fields fill thirteen text views
 * and set the detail section's visibility, and three listeners send clicks on the share text and
 * two icons to the model. Each field is registered under slot 0 to 11. A whole-value change
 * reaches onFieldChange, whose markDirtyBit method sets the matching bit 0x1 to 0x800;
 * setViewModel adds 0x1000 and invalidateAll sets 0x2000. executeBindings snapshots and clears the
 * flags, rereads and re-registers only the fields whose mask matches, then writes to the views
 * after all reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;

import app.binding2.ViewBindings;
import app.binding.TextViewBindings;
import app.viewmodel.CartItemViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * viewModel is inherited from ResultBinding; this class adds the dirty flags, the view references
 * and the listener instances.
 */
public class RemitSummaryBinding2 extends ResultBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits 0 to 11 are the observable fields in slot order, 0x1000 is a new model and 0x2000 a
     * full refresh. The starting -1 is replaced by the constructor's invalidateAll.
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

    public RemitSummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 17 views. The private constructor unpacks them by index, and the
        // index order differs from field order: bindings[10] is feeText and bindings[2] is
        // shareIcon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private RemitSummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed up must equal the number of observable fields, localFieldId 0 to 11, that
        // onFieldChange and updateRegistration use.
        super(bindingComponent, root, 12);
        // Each view's tag is cleared once mapBindings has used it to place the view in the array.
        this.rootLayout = (LinearLayout) bindings[0];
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
        // setRootTag ties this binding to the root; it runs before invalidateAll so the first rebind can find it.
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing drops any single bits, since 8192 (0x2000) alone is
            // inside every mask executeBindings tests and refreshes everything.
            mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 secondaryRate, 1 purposeOfTransfer, 2
        // denominationType, 3 foreignAmount, 4 localAmount, 5 orderNo, 6 quoteName, 7
        // sourceOfIncome, 8 primaryRate, 9 expanded, 10 currencyName, 11 moreLabel. Any other id
        // returns false.
        switch (localFieldId) {
        case 0 :
            return markDirtyBit0((ObservableField) object, fieldId);
        case 1 :
            return markDirtyBit1((ObservableField) object, fieldId);
        case 2 :
            return markDirtyBit2((ObservableField) object, fieldId);
        case 3 :
            return markDirtyBit3((ObservableField) object, fieldId);
        case 4 :
            return markDirtyBit4((ObservableField) object, fieldId);
        case 5 :
            return markDirtyBit5((ObservableField) object, fieldId);
        case 6 :
            return markDirtyBit6((ObservableField) object, fieldId);
        case 7 :
            return markDirtyBit7((ObservableField) object, fieldId);
        case 8 :
            return markDirtyBit8((ObservableField) object, fieldId);
        case 9 :
            return markDirtyBit9((ObservableField) object, fieldId);
        case 10 :
            return markDirtyBit10((ObservableField) object, fieldId);
        case 11 :
            return markDirtyBit11((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Slot n maps to bit 1 << n, so slot 0 sets 0x1 and slot 11 sets 0x800. Only BR._all, a
     * whole-value change, counts; any other field id returns false and asks for no rebind. The
     * eleven methods below repeat this rule.
     */
    private boolean markDirtyBit0(ObservableField viewModelSecondaryRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit1(ObservableField viewModelPurposeOfTransfer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit2(ObservableField viewModelDenominationType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit3(ObservableField viewModelForeignAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit4(ObservableField viewModelLocalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit5(ObservableField viewModelOrderNo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit6(ObservableField viewModelQuoteName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit7(ObservableField viewModelSourceOfIncome, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit8(ObservableField viewModelPrimaryRate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * expanded is slot 9, bit 0x200, and the only Boolean field. It drives the detail section
     * rather than a text view.
     */
    private boolean markDirtyBit9(ObservableField viewModelExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit10(ObservableField viewModelCurrencyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean markDirtyBit11(ObservableField viewModelMoreLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 28 is taken, cast to CartItemViewModel. Any other id returns false and leaves
        // the binding as it was.
        if (28 == variableId) {
            setViewModel((CartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CartItemViewModel ViewModel) {
        // The model is stored before the bit is set, so the rebind that follows reads the new one.
        // A null model is accepted, and every field then reads as null or false.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1000 makes every mask in executeBindings match, because each one includes bit 12, so swapping
            // the model rereads all fields and listeners.
            mDirtyFlags |= 0x1000L;
        }
        // Property listeners hear about id 28 first. The rebind request then brings the views up
        // to date on the next pass.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means bits set by a field change during this method
        // survive for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. Each write uses the same mask as its read, so a
        // view gets these defaults only when the model or that field is null.
        java.lang.String viewModelQuoteNameget = null;
        java.lang.String viewModelOrderNoget = null;
        java.lang.String viewModelPurposeOfTransferget = null;
        java.lang.String viewModelPrimaryRateget = null;
        java.lang.String viewModelSourceOfIncomeget = null;
        ShareClickListener viewModelOnDetailsClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelMoreLabelget = null;
        DetailClickListener viewModelOnRemoveClickedAndroidViewViewOnClickListener = null;
        ObservableField viewModelPurposeOfTransfer = null;
        CartItemViewModel viewModel = this.viewModel;
        java.lang.String viewModelForeignAmountget = null;
        java.lang.String viewModelCurrencyNameget = null;
        CancelClickListener viewModelOnMoreToggledAndroidViewViewOnClickListener = null;
        boolean viewModelExpandedget = false;
        java.lang.String viewModelSecondaryRateget = null;
        java.lang.String viewModelLocalAmountget = null;
        ObservableField viewModelDenominationType = null;
        java.lang.String viewModelDenominationTypeget = null;
        ObservableField viewModelSecondaryRate = null;
        ObservableField viewModelForeignAmount = null;
        ObservableField viewModelLocalAmount = null;
        ObservableField viewModelOrderNo = null;
        ObservableField viewModelQuoteName = null;
        ObservableField viewModelSourceOfIncome = null;
        ObservableField viewModelPrimaryRate = null;
        ObservableField viewModelExpanded = null;
        ObservableField viewModelCurrencyName = null;
        ObservableField viewModelMoreLabel = null;

            // 0x3fff is all fourteen bits. Every mask below is a subset, so a zero here skips both
            // the reads and the writes.
            if ((dirtyFlags & 0x3fffL) != 0) {

                    // Each field block tests its own bit plus 0x3000 (new model or refresh). For
                    // example, a change to orderNo sets 0x20: 0x20 & 0x3020 is nonzero, so orderNo
                    // is reread, while 0x20 & 0x3001 is 0, so secondaryRate is neither reread nor
                    // re-registered.
                    if ((dirtyFlags & 0x3001L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.secondaryRate
                            viewModelSecondaryRate = viewModel.secondaryRate;
                        }

                        // Registering a null field, as happens with a null model, drops any
                        // listener held for slot 0 from an earlier model.
                        updateRegistration(0, viewModelSecondaryRate);

                                if (viewModelSecondaryRate != null) {
                                    // read viewModel.secondaryRate.get()
                                    viewModelSecondaryRateget = (java.lang.String) viewModelSecondaryRate.get();
                                }
                    }

                    // The three listeners depend only on the model, so only 0x1000 or 0x2000
                    // rebuilds them. Each is created once, then reused with setModel swapping the
                    // model.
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

                    // purposeOfTransfer is slot 1, bit 0x2, and ends up in receiverText.
                    if ((dirtyFlags & 0x3002L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.purposeOfTransfer
                            viewModelPurposeOfTransfer = viewModel.purposeOfTransfer;
                        }

                        updateRegistration(1, viewModelPurposeOfTransfer);

                                if (viewModelPurposeOfTransfer != null) {
                                    // read viewModel.purposeOfTransfer.get()
                                    viewModelPurposeOfTransferget = (java.lang.String) viewModelPurposeOfTransfer.get();
                                }
                    }

                    // denominationType is slot 2, bit 0x4, and ends up in senderText.
                    if ((dirtyFlags & 0x3004L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.denominationType
                            viewModelDenominationType = viewModel.denominationType;
                        }

                        updateRegistration(2, viewModelDenominationType);

                                if (viewModelDenominationType != null) {
                                    // read viewModel.denominationType.get()
                                    viewModelDenominationTypeget = (java.lang.String) viewModelDenominationType.get();
                                }
                    }

                    // foreignAmount is slot 3, bit 0x8, and ends up in statusText.
                    if ((dirtyFlags & 0x3008L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.foreignAmount
                            viewModelForeignAmount = viewModel.foreignAmount;
                        }

                        updateRegistration(3, viewModelForeignAmount);

                                if (viewModelForeignAmount != null) {
                                    // read viewModel.foreignAmount.get()
                                    viewModelForeignAmountget = (java.lang.String) viewModelForeignAmount.get();
                                }
                    }

                    // localAmount is slot 4, bit 0x10, and ends up in dateText.
                    if ((dirtyFlags & 0x3010L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.localAmount
                            viewModelLocalAmount = viewModel.localAmount;
                        }

                        updateRegistration(4, viewModelLocalAmount);

                                if (viewModelLocalAmount != null) {
                                    // read viewModel.localAmount.get()
                                    viewModelLocalAmountget = (java.lang.String) viewModelLocalAmount.get();
                                }
                    }

                    if ((dirtyFlags & 0x3020L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.orderNo
                            viewModelOrderNo = viewModel.orderNo;
                        }

                        updateRegistration(5, viewModelOrderNo);

                                if (viewModelOrderNo != null) {
                                    // read viewModel.orderNo.get()
                                    viewModelOrderNoget = (java.lang.String) viewModelOrderNo.get();
                                }
                    }

                    // quoteName is slot 6, bit 0x40, and feeds two views, rateText and payText.
                    if ((dirtyFlags & 0x3040L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.quoteName
                            viewModelQuoteName = viewModel.quoteName;
                        }

                        updateRegistration(6, viewModelQuoteName);

                                if (viewModelQuoteName != null) {
                                    // read viewModel.quoteName.get()
                                    viewModelQuoteNameget = (java.lang.String) viewModelQuoteName.get();
                                }
                    }

                    if ((dirtyFlags & 0x3080L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.sourceOfIncome
                            viewModelSourceOfIncome = viewModel.sourceOfIncome;
                        }

                        updateRegistration(7, viewModelSourceOfIncome);

                                if (viewModelSourceOfIncome != null) {
                                    // read viewModel.sourceOfIncome.get()
                                    viewModelSourceOfIncomeget = (java.lang.String) viewModelSourceOfIncome.get();
                                }
                    }

                    // primaryRate is slot 8, bit 0x100, and ends up in totalText.
                    if ((dirtyFlags & 0x3100L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.primaryRate
                            viewModelPrimaryRate = viewModel.primaryRate;
                        }

                        updateRegistration(8, viewModelPrimaryRate);

                                if (viewModelPrimaryRate != null) {
                                    // read viewModel.primaryRate.get()
                                    viewModelPrimaryRateget = (java.lang.String) viewModelPrimaryRate.get();
                                }
                    }

                    // expanded is the one field unwrapped with safeUnbox instead of being cast to
                    // String.
                    if ((dirtyFlags & 0x3200L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.expanded
                            viewModelExpanded = viewModel.expanded;
                        }

                        updateRegistration(9, viewModelExpanded);

                                // safeUnbox turns a null Boolean into false, so a missing value
                                // passes false to setVisibleOrGone.
                                if (viewModelExpanded != null) {
                                    // read viewModel.expanded.get()
                                    viewModelExpandedget = ViewDataBinding.safeUnbox((java.lang.Boolean) viewModelExpanded.get());
                                }
                    }

                    // currencyName is slot 10, bit 0x400, and feeds both feeText and altFeeText.
                    if ((dirtyFlags & 0x3400L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.currencyName
                            viewModelCurrencyName = viewModel.currencyName;
                        }

                        updateRegistration(10, viewModelCurrencyName);

                                if (viewModelCurrencyName != null) {
                                    // read viewModel.currencyName.get()
                                    viewModelCurrencyNameget = (java.lang.String) viewModelCurrencyName.get();
                                }
                    }

                    // moreLabel is the last slot. A new observed field would need its own slot and
                    // bit, so the 0x1000 and 0x2000 bits, the count 12 in the constructor and
                    // every mask would all have to move together.
                    if ((dirtyFlags & 0x3800L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.moreLabel
                            viewModelMoreLabel = viewModel.moreLabel;
                        }

                        updateRegistration(11, viewModelMoreLabel);

                                if (viewModelMoreLabel != null) {
                                    // read viewModel.moreLabel.get()
                                    viewModelMoreLabelget = (java.lang.String) viewModelMoreLabel.get();
                                }
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x3020L) != 0) {
                // amountText shows orderNo and is rewritten only when bit 0x20 or a model or
                // refresh bit is set.
                TextViewBindings.setTextIfChanged(this.amountText, viewModelOrderNoget);
            }
            if ((dirtyFlags & 0x3400L) != 0) {
                // One change to slot 10 rewrites both views, because both show currencyName.
                TextViewBindings.setTextIfChanged(this.feeText, viewModelCurrencyNameget);
                TextViewBindings.setTextIfChanged(this.altFeeText, viewModelCurrencyNameget);
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                // rateText and payText both show quoteName.
                TextViewBindings.setTextIfChanged(this.rateText, viewModelQuoteNameget);
                TextViewBindings.setTextIfChanged(this.payText, viewModelQuoteNameget);
            }
            if ((dirtyFlags & 0x3100L) != 0) {
                // totalText shows primaryRate, and titleText below shows secondaryRate.
                TextViewBindings.setTextIfChanged(this.totalText, viewModelPrimaryRateget);
            }
            if ((dirtyFlags & 0x3001L) != 0) {
                TextViewBindings.setTextIfChanged(this.titleText, viewModelSecondaryRateget);
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                // statusText shows foreignAmount, and dateText below shows localAmount.
                TextViewBindings.setTextIfChanged(this.statusText, viewModelForeignAmountget);
            }
            if ((dirtyFlags & 0x3010L) != 0) {
                TextViewBindings.setTextIfChanged(this.dateText, viewModelLocalAmountget);
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                // shareButtonText gets its label from moreLabel here and its click listener below
                // under a different mask, so a label change leaves the listener as it is.
                TextViewBindings.setTextIfChanged(this.shareButtonText, viewModelMoreLabelget);
            }
            if ((dirtyFlags & 0x3000L) != 0) {
                // shareButtonText calls onRemoveClicked, shareIcon calls onDetailsClicked and
                // detailIcon calls onMoreToggled. With a null model all three listeners are null
                // and the handlers are cleared.
                this.shareButtonText.setOnClickListener(viewModelOnRemoveClickedAndroidViewViewOnClickListener);
                this.shareIcon.setOnClickListener(viewModelOnDetailsClickedAndroidViewViewOnClickListener);
                this.detailIcon.setOnClickListener(viewModelOnMoreToggledAndroidViewViewOnClickListener);
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                // detailLayout's visibility follows expanded, which is false when the model or
                // field is null.
                ViewBindings.setVisibleOrGone(this.detailLayout, viewModelExpandedget);
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                // referenceText shows sourceOfIncome, receiverText purposeOfTransfer and
                // senderText denominationType.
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
     * These instances are kept across rebinds and reused. Each stays null until the first
     * new-model or refresh pass with a non-null model.
     */
    private DetailClickListener detailClickListenerViewModelInternalDetailClick;
    private CancelClickListener cancelClickListenerViewModelInternalCancelClick;
    /**
     * Calls onDetailsClicked on the stored model and is bound to shareIcon. setModel returns null
     * for a null model, so no listener is set; onClick expects a model to be present.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private CartItemViewModel value;
        public ShareClickListener setModel(CartItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onDetailsClicked(view);
        }
    }
    /**
     * Calls onRemoveClicked on the stored model and is bound to shareButtonText, with the same
     * null-model rule in setModel.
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
     * Calls onMoreToggled on the stored model and is bound to detailIcon. A null model again
     * yields no listener.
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
