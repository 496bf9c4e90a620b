/*
 * Binds a coupon-and-amount summary layout to several ObservableFields, plain strings and
 * booleans, and a beneficiary model, and writes two edited text views back through inverse
 * listeners. Each setter stores its input, ORs one bit into mDirtyFlags, notifies the property and
 * requests a rebind; field setters also register the field under a local id, so later changes
 * reach onFieldChange and set the same bit. executeBindings copies and clears the flags, derives
 * texts, visibilities and a drawable only for dirty inputs, marks branches in higher bits, and
 * writes only the view groups whose masks match. invalidateAll sets 0x8000, which every write mask
 * contains, so a full pass rewrites every bound view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.couponCode.CouponCodeListModel;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemitSummaryBinding extends RepeatTransactionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Writes edits of endDateInput back into nameObservable
    private InverseBindingListener couponCodeCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // setStatusObservable stores its argument in nameObservable, so the edit goes to the
            // field passed under variable id 18; while that field is null, nothing is written.
            String newValue = TextViewBindings.getTextString(endDateInput);
            final ObservableField property = nameObservable;
            boolean changed = (null != property);
            if (changed) {
                // The same field is registered under local id 4, so a change here sets bit 0x10,
                // and the next pass writes endDateInput with setTextIfChanged.
                property.set(newValue);
            }
        }
    };
    // Writes edits of sourceText back into the reference number variable
    private InverseBindingListener beneficiaryCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindings.getTextString(sourceText);
            // setReference sets bit 0x2000 and requests a rebind, so the 0xa000 block writes the
            // reference back into sourceText.
            setReference(newValue);
        }
    };
    /**
     * Starts at -1, so every bit reads as set until the constructor's invalidateAll replaces it
     * with 0x8000. Bits 0x1 to 0x8000 are inputs; the higher bits are branch markers added only
     * inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views that need only an id go to slots 24 to 35; the constructor casts each slot to the
        // type the parent expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_swap_button, 24);
        sViewsWithIds.put(R.id.currencySpinner, 25);
        sViewsWithIds.put(R.id.image_down, 26);
        sViewsWithIds.put(R.id.button_proceed, 27);
        sViewsWithIds.put(R.id.view_line, 28);
        sViewsWithIds.put(R.id.view_expand_click, 29);
        sViewsWithIds.put(R.id.image_manual_icon, 30);
        sViewsWithIds.put(R.id.button_manual_apply, 31);
        sViewsWithIds.put(R.id.image_remove_icon, 32);
        sViewsWithIds.put(R.id.text_on, 33);
        sViewsWithIds.put(R.id.text_commisson, 34);
        sViewsWithIds.put(R.id.button_remove, 35);

        // 36 is the slot count for the whole layout. Slot 14 hosts the view_or include, whose
        // binding lands in slot 23 and reaches the parent as a BadgeBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(14,
                new String[]{"view_or"},
                new int[]{23},
                new int[]{R.layout.view_or});
    }

    /**
     * The views at slots 0, 13, 20 and 22 are held here rather than in the parent; slot 0 is the
     * root.
     */
    private final RelativeLayout couponPanel;
    private final View applyCouponDivider;
    private final RelativeLayout couponResultLayout;
    private final View resultDivider;

    public RemitSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills 36 slots from the two static tables; the private
        // constructor relies on each slot holding the type it casts to.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private RemitSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local observable ids, matching cases 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
                , (CustomButton) bindings[4]
                , (CustomButton) bindings[6]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[31]
                , (CustomButton) bindings[27]
                , (CustomTextView) bindings[35]
                , (Spinner) bindings[25]
                , (CustomEdittext) bindings[7]
                , (CustomEdittext) bindings[16]
                , (ImageView) bindings[26]
                , (CustomImageView) bindings[10]
                , (CustomImageView) bindings[30]
                , (CustomImageView) bindings[32]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[17]
                , (CustomTextView) bindings[34]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[12]
                , (CustomTextView) bindings[33]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[11]
                , (CustomTextView) bindings[1]
                , (View) bindings[29]
                , (ConstraintLayout) bindings[14]
                , (BadgeBinding) bindings[23]
                , (View) bindings[28]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[18]
                , (RelativeLayout) bindings[24]
        );


        // Each bound view has its tag cleared before setRootTag records this binding on the root.
        this.editButton.setTag(null);
        this.deleteButton.setTag(null);
        this.startDateInput.setTag(null);
        this.endDateInput.setTag(null);
        this.infoIcon.setTag(null);
        this.statusIcon.setTag(null);
        this.couponPanel = (RelativeLayout) bindings[0];
        this.couponPanel.setTag(null);
        this.applyCouponDivider = (View) bindings[13];
        this.applyCouponDivider.setTag(null);
        this.couponResultLayout = (RelativeLayout) bindings[20];
        this.couponResultLayout.setTag(null);
        this.resultDivider = (View) bindings[22];
        this.resultDivider.setTag(null);
        this.transactionList.setTag(null);
        this.sourceText.setTag(null);
        this.targetText.setTag(null);
        this.timeText.setTag(null);
        this.rateText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        this.statusText.setTag(null);
        this.noteText.setTag(null);
        this.countText.setTag(null);
        this.detailLayout.setTag(null);
        // Registers the included view_or binding as a child of this one; hasPendingBindings,
        // invalidateAll and executeBindings also reach it directly.
        setContainedBinding(binding);
        this.actionLayout.setTag(null);
        this.contentLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeViewOrBinding(BadgeBinding ViewOrBinding, int fieldId) {
        // Local id 1 watches the included binding. A BR._all notice sets bit 0x2 and returns true
        // so a rebind follows; notices for single properties are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnteredCoupon(ObservableField peopleLogonModelCouponCode, int fieldId) {
        // Every handler below follows the same rule: only a BR._all notice dirties its bit. Here
        // it is 0x100, for local id 8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDisplayFlag(ObservableField mRemitModelChangeFlag, int fieldId) {
        // Local id 5, registered by setDateObservable; bit 0x20 drives noteText visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponFlag(ObservableField remitChangeFlag, int fieldId) {
        // Local id 7, registered by setTotalObservable; bit 0x80 drives the fee flag read for
        // actionLayout.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocalTrnx(ObservableField mNameObservable, int fieldId) {
        // Local id 6, registered by setNameObservable; bit 0x40 reloads the coupon model from
        // statusObservable.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeManualApply(ObservableField remitModelLocalTrnx, int fieldId) {
        // Local id 4, registered by setStatusObservable; bit 0x10 rewrites endDateInput from
        // nameObservable.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCurrencyQuote(ObservableField peopleLogonModel, int fieldId) {
        // Local id 2, registered by setRateObservable; bit 0x4 recomputes the coupon-applied
        // state.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCouponApplied(ObservableField remitModelCouponFlag, int fieldId) {
        // Local id 0, registered by setAmountObservable; bit 0x1 belongs to mask 0x8085, which
        // decides the included layout's visibility.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBeneficiary(ObservableField mStatusObservable, int fieldId) {
        // Local id 3, registered by setFeeObservable; bit 0x8 recomputes the detail-expanded
        // state.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setOrderCoupon(ObservableField orderCoupon) {
        // The field is stored without registering it, setting a bit or requesting a rebind, so
        // this call alone changes no view.
        dateObservable = orderCoupon;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when any bit of this binding is set or when the included binding has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8000 alone marks everything dirty, because every write mask in executeBindings
            // includes it; the included binding is invalidated as well.
            mDirtyFlags = 0x8000L;
        }
        binding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so each case must cast to the type
        // registered under that id; unknown ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeCouponApplied((ObservableField) object, fieldId);
            case 1:
                return onChangeViewOrBinding((BadgeBinding) object, fieldId);
            case 2:
                return onChangeCurrencyQuote((ObservableField) object, fieldId);
            case 3:
                return onChangeBeneficiary((ObservableField) object, fieldId);
            case 4:
                return onChangeManualApply((ObservableField) object, fieldId);
            case 5:
                return onChangeDisplayFlag((ObservableField) object, fieldId);
            case 6:
                return onChangeLocalTrnx((ObservableField) object, fieldId);
            case 7:
                return onChangeCouponFlag((ObservableField) object, fieldId);
            case 8:
                return onChangeEnteredCoupon((ObservableField) object, fieldId);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each accepted id routes to one setter, which passes the same id to
        // notifyPropertyChanged; any other id returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setAmountObservable((ObservableField) variable);
        } else if (28 == variableId) {
            setBeneficiary((BeneficiaryModel) variable);
        } else if (1 == variableId) {
            setSourceName((String) variable);
        } else if (8 == variableId) {
            setRateObservable((ObservableField) variable);
        } else if (11 == variableId) {
            setFeeObservable((ObservableField) variable);
        } else if (18 == variableId) {
            setStatusObservable((ObservableField) variable);
        } else if (15 == variableId) {
            setDateObservable((ObservableField) variable);
        } else if (24 == variableId) {
            setNameObservable((ObservableField) variable);
        } else if (2 == variableId) {
            setTargetName((String) variable);
        } else if (14 == variableId) {
            setTotalObservable((ObservableField) variable);
        } else if (10 == variableId) {
            setRepeat((Boolean) variable);
        } else if (5 == variableId) {
            setReference((String) variable);
        } else if (13 == variableId) {
            setSelected((Boolean) variable);
        } else if (16 == variableId) {
            setOrderCoupon((ObservableField) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSourceName(@Nullable String CurrencyCode) {
        // Plain values are not registered, so only this call dirties bit 0x400, which drives both
        // the text and the visibility of totalText.
        this.sourceName = CurrencyCode;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setTargetName(@Nullable String BeneficiaryName) {
        // Bit 0x800 rewrites statusText with this name.
        this.targetName = BeneficiaryName;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setReference(@Nullable String ReferenceNumber) {
        // Bit 0x2000 rewrites sourceText; beneficiaryCallback calls this on each edit of
        // sourceText.
        this.reference = ReferenceNumber;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setAmountObservable(@Nullable ObservableField AmountReceived) {
        // updateRegistration moves local id 0's listener to this field. The field is stored as
        // countryObservable, which executeBindings reads as the include visibility flag.
        updateRegistration(0, AmountReceived);
        this.countryObservable = AmountReceived;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setRateObservable(@Nullable ObservableField RateApplied) {
        // Registered under id 2 and stored as amountObservable, which is read as the Boolean
        // coupon-applied state.
        updateRegistration(2, RateApplied);
        this.amountObservable = RateApplied;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setRepeat(@Nullable Boolean Repeat) {
        // Bit 0x1000 belongs to mask 0x9200, which chooses between the local and foreign amount
        // text and sets the selected state of editButton and statusIcon.
        this.mIsRepeat = Repeat;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFeeObservable(@Nullable ObservableField FeeApplied) {
        // Registered under id 3 and stored as totalObservable, which is read as the Boolean
        // detail-expanded state.
        updateRegistration(3, FeeApplied);
        this.totalObservable = FeeApplied;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        // Bit 0x4000 updates the selected state of deleteButton.
        this.mIsSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setTotalObservable(@Nullable ObservableField TotalPayable) {
        // Registered under id 7 and stored as feeObservable.
        updateRegistration(7, TotalPayable);
        this.feeObservable = TotalPayable;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDateObservable(@Nullable ObservableField DateCreated) {
        // Registered under id 5 and stored as rateObservable, which is read as the note visibility
        // flag.
        updateRegistration(5, DateCreated);
        this.rateObservable = DateCreated;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setStatusObservable(@Nullable ObservableField TransactionStatus) {
        // Registered under id 4 and stored as nameObservable, the String shown and edited in
        // endDateInput.
        updateRegistration(4, TransactionStatus);
        this.nameObservable = TransactionStatus;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setNameObservable(@Nullable ObservableField CashierID) {
        // Registered under id 6 and stored as statusObservable. Its value must be a
        // CouponCodeListModel or null, because executeBindings casts it.
        updateRegistration(6, CashierID);
        this.statusObservable = CashierID;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setBeneficiary(@Nullable BeneficiaryModel Beneficiary) {
        // The model itself is not observed; a change to its data is shown only after another call
        // here sets bit 0x200.
        this.mBeneficiary = Beneficiary;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so changes that arrive during this
            // pass set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass works from one set of inputs.
        ObservableField countryObservable = this.countryObservable;
        BeneficiaryModel beneficiary = this.mBeneficiary;
        String currencyCode = this.sourceName;
        ObservableField amountObservable = this.amountObservable;
        ObservableField totalObservable = this.totalObservable;
        ObservableField nameObservable = this.nameObservable;
        ObservableField rateObservable = this.rateObservable;
        ObservableField statusObservable = this.statusObservable;
        String beneficiaryName = this.targetName;
        ObservableField feeObservable = this.feeObservable;
        Boolean isRepeat = this.mIsRepeat;
        String referenceNumber = this.reference;
        Boolean isSelected = this.mIsSelected;
        String beneficiaryCurrencyQuoteName;
        String beneficiaryBenificaryName;
        // Both names come from the model when bit 0x200 or a full rebind is dirty; a null model
        // leaves them null.
        if ((dirtyFlags & 0x8200L) != 0L && beneficiary != null) {
            beneficiaryBenificaryName = beneficiary.getBenificaryName();
            beneficiaryCurrencyQuoteName = beneficiary.getCurrencyQuoteName();
        } else {
            beneficiaryCurrencyQuoteName = null;
            beneficiaryBenificaryName = null;
        }
        long currencyCodeDirty = dirtyFlags & 0x8400L;
        boolean fcTrnxAmountMissing = true;
        int totalTextVisibility;
        if (currencyCodeDirty != 0L) {
            // An empty code hides totalText. A null code or any other string shows it, because
            // equals on the empty literal returns false for null.
            boolean currencyCodeEmpty = "".equals(currencyCode);
            if (currencyCodeDirty != 0L) {
                if (currencyCodeEmpty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            totalTextVisibility = currencyCodeEmpty ? View.GONE : View.VISIBLE;
        } else {
            totalTextVisibility = 0;
        }
        int couponAppliedVisibility;
        boolean couponNotApplied;
        boolean transactionListVisible;
        String couponButtonText;
        int couponPendingVisibility;
        if ((dirtyFlags & 0x8085L) != 0L) {
            // A null field or a null value unboxes to false, so the coupon counts as not applied.
            boolean couponApplied = ViewDataBinding.safeUnbox(amountObservable != null ? (Boolean) amountObservable.get() : null);
            if ((dirtyFlags & 0x8004L) != 0L) {
                if (couponApplied) {
                    dirtyFlags |= 0x800000L | 0x2000000000L | 0x80000000000L;
                } else {
                    dirtyFlags |= 0x400000L | 0x1000000000L | 0x40000000000L;
                }
            }
            if ((dirtyFlags & 0x8004L) != 0L) {
                // When applied, infoIcon and targetText are hidden, resultDivider and
                // contentLayout are shown, and the button text is coupon_code_applied; when not
                // applied, each of these is reversed.
                couponPendingVisibility = couponApplied ? View.GONE : View.VISIBLE;
                if (couponApplied) {
                    couponButtonText = feeText.getResources().getString(R.string.coupon_code_applied);
                } else {
                    couponButtonText = feeText.getResources().getString(R.string.apply_coupon_code);
                }
                couponAppliedVisibility = couponApplied ? View.VISIBLE : View.GONE;
            } else {
                couponAppliedVisibility = 0;
                couponPendingVisibility = 0;
                couponButtonText = null;
            }
            couponNotApplied = !couponApplied;
            if ((dirtyFlags & 0x8084L) != 0L) {
                if (couponNotApplied) {
                    // 0x80000 marks the not-applied branch and gates the read of the fee flag used
                    // for actionLayout.
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8085L) != 0L) {
                if (couponNotApplied) {
                    // 0x200000 likewise gates the read of countryObservable for the included
                    // layout.
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // transactionList is shown only while no coupon is applied.
            transactionListVisible = (dirtyFlags & 0x8004L) != 0L ? ViewDataBinding.safeUnbox(Boolean.valueOf(couponNotApplied)) : false;
        } else {
            couponPendingVisibility = 0;
            couponNotApplied = false;
            couponAppliedVisibility = 0;
            transactionListVisible = false;
            couponButtonText = null;
        }
        long detailDirty = dirtyFlags & 0x8008L;
        String detailButtonText;
        boolean dividerVisible;
        int detailVisibility;
        Drawable viewInfoIconAndroidDrawable;
        if (detailDirty != 0L) {
            // When expanded, detailLayout is visible, the icon is close_red, targetText reads
            // close and applyCouponDivider is gone; when collapsed, each is reversed, with
            // ic_add_view and the view text.
            boolean detailExpanded = ViewDataBinding.safeUnbox(totalObservable != null ? (Boolean) totalObservable.get() : null);
            if (detailDirty != 0L) {
                if (detailExpanded) {
                    dirtyFlags |= 0x2000000L | 0x8000000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x4000000L | 0x400000000L;
                }
            }
            detailVisibility = detailExpanded ? View.VISIBLE : View.GONE;
            viewInfoIconAndroidDrawable = AppCompatResources.getDrawable(infoIcon.getContext(), detailExpanded ? R.drawable.close_red : R.drawable.ic_add_view);
            boolean detailCollapsed = !detailExpanded;
            if (detailExpanded) {
                detailButtonText = targetText.getResources().getString(R.string.close);
            } else {
                detailButtonText = targetText.getResources().getString(R.string.view);
            }
            dividerVisible = ViewDataBinding.safeUnbox(detailCollapsed);
        } else {
            dividerVisible = false;
            detailVisibility = 0;
            viewInfoIconAndroidDrawable = null;
            detailButtonText = null;
        }
        // The entered coupon is read only when bit 0x10 or a full rebind is set; a null field
        // gives null text.
        String enteredCoupon = (dirtyFlags & 0x8010L) != 0L && nameObservable != null ? (String) nameObservable.get() : null;
        long noteDirty = dirtyFlags & 0x8020L;
        int noteVisibility;
        if (noteDirty != 0L) {
            // A null field or a null value hides noteText.
            boolean noteHidden = !ViewDataBinding.safeUnbox(rateObservable != null ? (Boolean) rateObservable.get() : null);
            if (noteDirty != 0L) {
                dirtyFlags |= noteHidden ? 0x8000000000L : 0x4000000000L;
            }
            noteVisibility = noteHidden ? View.GONE : View.VISIBLE;
        } else {
            noteVisibility = 0;
        }
        long couponResultDirty = dirtyFlags & 0x8040L;
        String couponPercent;
        int couponResultVisibility;
        String couponCode;
        if (couponResultDirty != 0L) {
            CouponCodeListModel model;
            if (statusObservable != null) {
                // The cast fails with ClassCastException if the field holds any other type.
                model = (CouponCodeListModel) statusObservable.get();
            } else {
                model = null;
            }
            String couponDiscountPercentStr;
            if (model != null) {
                couponCode = model.getCouponCode();
                couponDiscountPercentStr = model.getCouponDiscountPercentStr();
            } else {
                couponDiscountPercentStr = null;
                couponCode = null;
            }
            // String.valueOf turns a missing model or percent into the text null, so the result
            // shows null% and stays visible; only the exact string - hides couponResultLayout.
            // Example: 10 gives 10% and VISIBLE.
            String discountText = String.valueOf(couponDiscountPercentStr);
            couponPercent = discountText + "%";
            boolean noDiscount = discountText.equals("-");
            if (couponResultDirty != 0L) {
                dirtyFlags |= noDiscount ? 0x80000000L : 0x40000000L;
            }
            couponResultVisibility = noDiscount ? View.GONE : View.VISIBLE;
        } else {
            couponResultVisibility = 0;
            couponPercent = null;
            couponCode = null;
        }
        long repeatDirty = dirtyFlags & 0x9200L;
        boolean repeat;
        if (repeatDirty != 0L) {
            // A null repeat flag unboxes to false, which selects the foreign amount.
            repeat = ViewDataBinding.safeUnbox(isRepeat);
            if (repeatDirty != 0L) {
                if (repeat) {
                    // 0x20000000 selects the local amount text and 0x10000000 the foreign one; the
                    // 0x30000000 block below runs only when one of them is set.
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            repeat = false;
        }
        boolean selected = (dirtyFlags & 0xc000L) != 0L ? ViewDataBinding.safeUnbox(isSelected) : false;
        boolean includeVisibleFlag;
        if ((dirtyFlags & 0x200000L) != 0L) {
            includeVisibleFlag = ViewDataBinding.safeUnbox(countryObservable != null ? (Boolean) countryObservable.get() : null);
        } else {
            includeVisibleFlag = false;
        }
        String stringLocalAmount;
        Double fcTrnxAmount;
        if ((dirtyFlags & 0x30000000L) != 0L) {
            // The local amount is unboxed before String.valueOf, so a null amount shows as the
            // unboxed default value.
            stringLocalAmount = (dirtyFlags & 0x20000000L) != 0L
                    ? String.valueOf(ViewDataBinding.safeUnbox(beneficiary != null ? beneficiary.getLocalTrnxAmount() : null)) : null;
            long fcAmountDirty = dirtyFlags & 0x10000000L;
            if (fcAmountDirty != 0L) {
                if (beneficiary != null) {
                    fcTrnxAmount = beneficiary.getFcTrnxAmount();
                } else {
                    fcTrnxAmount = null;
                }
                // fcTrnxAmountMissing starts true and stays true only when the foreign amount was
                // read and was null; the text then becomes empty below.
                if (fcTrnxAmount != null) {
                    fcTrnxAmountMissing = false;
                }
                if (fcAmountDirty != 0L) {
                    if (fcTrnxAmountMissing) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
            } else {
                fcTrnxAmountMissing = false;
                fcTrnxAmount = null;
            }
        } else {
            fcTrnxAmountMissing = false;
            fcTrnxAmount = null;
            stringLocalAmount = null;
        }
        Boolean feeObservableGetValue;
        boolean feeValue;
        // The fee flag is read only on the not-applied branch; otherwise feeValue stays false.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (feeObservable != null) {
                feeObservableGetValue = (Boolean) feeObservable.get();
            } else {
                feeObservableGetValue = null;
            }
            feeValue = ViewDataBinding.safeUnbox(feeObservableGetValue);
        } else {
            feeValue = false;
            feeObservableGetValue = null;
        }
        boolean actionLayoutVisible;
        if ((dirtyFlags & 0x8084L) != 0L) {
            // actionLayout shows only when no coupon is applied and the fee flag is true. Example:
            // not applied with fee true shows it; applied with fee true hides it.
            actionLayoutVisible = couponNotApplied ? feeValue : false;
        } else {
            actionLayoutVisible = false;
        }
        long includeDirty = dirtyFlags & 0x8085L;
        if (includeDirty != 0L) {
            // An applied coupon forces the include flag to false, whatever countryObservable
            // holds.
            if (!couponNotApplied) {
                includeVisibleFlag = false;
            }
            if (includeDirty != 0L) {
                if (includeVisibleFlag) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            includeVisibleFlag = false;
        }
        String fcAmountText = (dirtyFlags & 0x10000000000L) != 0L ? String.valueOf(ViewDataBinding.safeUnbox(fcTrnxAmount)) : null;
        // While the include flag is true, the fee flag is read again from feeObservable; otherwise
        // the earlier feeValue is kept.
        boolean includeFeeValue = (dirtyFlags & 0x200000000L) != 0L
                ? ViewDataBinding.safeUnbox(feeObservable != null ? (Boolean) feeObservable.get() : feeObservableGetValue) : feeValue;
        long includeVisibilityDirty = dirtyFlags & 0x8085L;
        // The included root is visible only when no coupon is applied, countryObservable is true
        // and the fee flag is true; any false hides it.
        boolean includeVisible = includeVisibilityDirty != 0L && includeVisibleFlag ? includeFeeValue : false;
        // If the foreign branch ran with a null amount, the text becomes empty; if it did not run,
        // the foreign text is dropped.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            if (fcTrnxAmountMissing) {
                fcAmountText = "";
            }
        } else {
            fcAmountText = null;
        }
        long amountDirty = dirtyFlags & 0x9200L;
        // Example: with repeat false and a foreign amount present, the text is its String.valueOf
        // form; with repeat true, the local amount text is used.
        String amountText = amountDirty != 0L ? !repeat ? fcAmountText : stringLocalAmount : null;
        if ((dirtyFlags & 0x9000L) != 0L) {
            // editButton and statusIcon both take the repeat flag as their selected state.
            editButton.setSelected(repeat);
            statusIcon.setSelected(repeat);
        }
        if ((dirtyFlags & 0x8200L) != 0L) {
            TextViewBindings.setTextIfChanged(deleteButton, beneficiaryCurrencyQuoteName);
            TextViewBindings.setTextIfChanged(countText, beneficiaryBenificaryName);
        }
        if ((dirtyFlags & 0xc000L) != 0L) {
            deleteButton.setSelected(selected);
        }
        if (amountDirty != 0L) {
            TextViewBindings.setTextIfChanged(startDateInput, amountText);
        }
        if ((dirtyFlags & 0x8010L) != 0L) {
            TextViewBindings.setTextIfChanged(endDateInput, enteredCoupon);
        }
        if ((dirtyFlags & 0x8000L) != 0L) {
            // Watchers are attached only on a full rebind, so they are installed once for each
            // invalidateAll and not on every pass.
            TextViewBindings.setTextWatcher(endDateInput, null, null, null, couponCodeCallback);
            TextViewBindings.setTextWatcher(sourceText, null, null, null, beneficiaryCallback);
        }
        if ((dirtyFlags & 0x8004L) != 0L) {
            // infoIcon and targetText get their visibility here from the coupon state, while the
            // 0x8008 block sets the icon's drawable and targetText's text from the detail state.
            infoIcon.setVisibility(couponPendingVisibility);
            resultDivider.setVisibility(couponAppliedVisibility);
            ViewBindings.setVisibleOrGone(transactionList, transactionListVisible);
            targetText.setVisibility(couponPendingVisibility);
            TextViewBindings.setTextIfChanged(feeText, couponButtonText);
            contentLayout.setVisibility(couponAppliedVisibility);
        }
        if ((dirtyFlags & 0x8008L) != 0L) {
            ImageViewBindings.setImageDrawable(infoIcon, viewInfoIconAndroidDrawable);
            ViewBindings.setVisibleOrGone(applyCouponDivider, dividerVisible);
            TextViewBindings.setTextIfChanged(targetText, detailButtonText);
            detailLayout.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x8040L) != 0L) {
            couponResultLayout.setVisibility(couponResultVisibility);
            TextViewBindings.setTextIfChanged(timeText, couponPercent);
            TextViewBindings.setTextIfChanged(rateText, couponCode);
        }
        if ((dirtyFlags & 0xa000L) != 0L) {
            // Mask 0xa000 covers setReference and full rebinds, so text pushed by
            // beneficiaryCallback is written back here.
            TextViewBindings.setTextIfChanged(sourceText, referenceNumber);
        }
        if ((dirtyFlags & 0x8400L) != 0L) {
            TextViewBindings.setTextIfChanged(totalText, currencyCode);
            totalText.setVisibility(totalTextVisibility);
        }
        if ((dirtyFlags & 0x8800L) != 0L) {
            TextViewBindings.setTextIfChanged(statusText, beneficiaryName);
        }
        if ((dirtyFlags & 0x8020L) != 0L) {
            noteText.setVisibility(noteVisibility);
        }
        if (includeVisibilityDirty != 0L) {
            // This targets the root view of the included layout, not a view of this layout.
            ViewBindings.setVisibleOrGone(binding.getRoot(), includeVisible);
        }
        if ((dirtyFlags & 0x8084L) != 0L) {
            ViewBindings.setVisibleOrGone(actionLayout, actionLayoutVisible);
        }
        // The included binding runs after this one's writes, whether or not any of this binding's
        // bits were set.
        executeBindingsOn(binding);
    }

}
