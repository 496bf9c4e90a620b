/*
 * Keeps the views of a profile review layout in step with a ProfileViewModel through Android data
 * binding. Nineteen ObservableField slots and one included-binding slot each own one bit of
 * dirtyFlags. setViewModel owns bit 0x100000 and invalidateAll owns bit 0x200000. executeBindings
 * snapshots the bits, rereads only the model fields whose masks match, moves observation onto
 * those fields, and then writes text, visibility or click listeners to the matching views. Every
 * read or write of dirtyFlags happens under the binding's own lock. Two small listener classes
 * route clicks on the action button and the chevron image back to the current view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.ViewBindings;
import app.profile.ProfileViewModel;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Uses the inherited appBar, container, hintView, subtitleView, footer and viewModel members, and
 * adds the remaining views plus the bit-mask bookkeeping that decides which of them a pass
 * rewrites.
 */
public class ReviewDetailsBinding extends LinearFormBinding {

    /**
     * Sized for the 32 slots that mapBindings fills. The include table tells it which slots hold
     * nested bindings instead of plain views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(32);
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // The view in slot 1, which the constructor passes on as the AppBarLayout, hosts an
        // include of layout_toolbar. That include's binding is stored in slot 28 and handed to the
        // superclass as a ToolbarBinding4.
        includes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{28}, new int[]{R.layout.layout_toolbar});
        // Views located by resource id rather than by a binding marker get fixed slots 29 to 31
        // here, so mapBindings can still place them in the array for the superclass constructor.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.text_civil_id_title, 29);
        viewsWithIds.put(R.id.text_mobile_number_title, 30);
        viewsWithIds.put(R.id.text_mobile_number_title1, 31);
    }

    /**
     * Starts with every bit set, so nothing counts as clean before the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1L;
    /**
     * Created lazily on the first pass that has both a view model and one of the two whole-binding
     * bits, then reused; withModel only swaps the model it forwards to.
     */
    private ButtonClickListener buttonListener;
    private final CustomTextView amountText;
    private final CustomButton actionButton;
    private final CustomTextView codeText;
    private final CustomTextView dateText;
    private final android.view.View dividerBottom;
    private final android.view.View dividerMiddle;
    private final android.view.View dividerTop;
    private final CustomTextView expiryText;
    private final LinearLayout extraLayout;
    private final CustomTextView footerText;
    private final android.widget.LinearLayout futureEml;
    private final CustomTextView hintText;
    private final CustomImageView iconImage;
    private final CustomTextView labelCivilIdText;
    private final CustomTextView rewardsValidityText;
    private final LinearLayout linearLayout4;
    private final CustomTextView mobileNumberText;
    private final CustomTextView nameText;
    private final CustomTextView referenceText;
    /**
     * Lifecycle is the same as buttonListener, but it serves the chevron image instead of the
     * action button.
     */
    private RowClickListener rowListener;
    private final CustomImageView shevron;
    private final CustomTextView statusText;
    private final CustomTextView titleText;
    private final CustomTextView valueText;
    private final CustomImageView verifiedIcon;
    /**
     * Reports pending work when any dirty bit is still set or when the included footer binding has
     * work of its own. The flag test runs under this binding's lock, and the footer check runs
     * after that lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces any earlier flags with only the full-rebind bit. Every mask in executeBindings() includes
     * 0x200000, so the next pass rereads and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200000L;
        }
        // The included binding keeps its own flags, so it is invalidated separately. Without this
        // call only this binding's own views would be refreshed on the next pass.
        footer.invalidateAll();
        // Schedules a pass rather than running it now. That pass finds 0x200000 in every mask and
        // rewrites every view.
        requestRebind();
    }

    /**
     * Dispatches by the local slot id that was given to updateRegistration. Each handler returns
     * true only for fieldId BR._all, the whole-value change an ObservableField reports when it is
     * set; that result tells the framework a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onFieldChanged0((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onFieldChanged1((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onFieldChanged2((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onFieldChanged3((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onFieldChanged4((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onFieldChanged5((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onFieldChanged6((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onFieldChanged7((androidx.databinding.ObservableField) object, fieldId);
            case 8:
                return onFieldChanged8((androidx.databinding.ObservableField) object, fieldId);
            case 9:
                // Slot 9 is the included toolbar binding, not a ObservableField field. Its bit 0x200 is left
                // out of the 0x3ffdff read mask, so a toolbar change alone rereads nothing here.
                return onToolbarChanged((ToolbarBinding4) object, fieldId);
            case 10:
                return onFieldChanged10((androidx.databinding.ObservableField) object, fieldId);
            case 11:
                return onFieldChanged11((androidx.databinding.ObservableField) object, fieldId);
            case 12:
                return onFieldChanged12((androidx.databinding.ObservableField) object, fieldId);
            case 13:
                return onFieldChanged13((androidx.databinding.ObservableField) object, fieldId);
            case 14:
                return onFieldChanged14((androidx.databinding.ObservableField) object, fieldId);
            case 15:
                return onFieldChanged15((androidx.databinding.ObservableField) object, fieldId);
            case 16:
                return onFieldChanged16((androidx.databinding.ObservableField) object, fieldId);
            case 17:
                return onFieldChanged17((androidx.databinding.ObservableField) object, fieldId);
            case 18:
                return onFieldChanged18((androidx.databinding.ObservableField) object, fieldId);
            case 19:
                return onFieldChanged19((androidx.databinding.ObservableField) object, fieldId);
        }
        // Ids outside 0 to 19 match no registration made by this binding. They are reported as
        // unhandled and leave the flags untouched.
        return false;
    }

    /**
     * Slot 0, viewModel.walletBalance, sets bit 0x1. Only the walletBalance read and the iconImage
     * and subtitleView visibility updates test that bit. Any other fieldId is ignored.
     */
    private boolean onFieldChanged0(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, viewModel.points, sets bit 0x2. That bit gates both the points read and the hintText
     * update, so a points change alone touches only hintText.
     */
    private boolean onFieldChanged1(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, viewModel.referralRewards, sets bit 0x4, which gates the referralRewards read and
     * the titleText update.
     */
    private boolean onFieldChanged2(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, viewModel.wuReferenceNo, sets bit 0x8, which gates the wuReferenceNo read and the
     * valueText update.
     */
    private boolean onFieldChanged3(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, viewModel.mobileNumber, sets bit 0x10, which gates the mobileNumber read and the
     * codeText update.
     */
    private boolean onFieldChanged4(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5, viewModel.kycVerified, sets bit 0x20. That bit gates the kycVerified read and the
     * visibility of both verifiedIcon and hintView.
     */
    private boolean onFieldChanged5(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, viewModel.hasLoyaltyAccount, sets bit 0x40. That bit gates the flag read and the
     * visibility of linearLayout4 and dividerMiddle.
     */
    private boolean onFieldChanged6(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, viewModel.fullName, sets bit 0x80, which gates the fullName read and the nameText
     * update.
     */
    private boolean onFieldChanged7(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8, viewModel.identityExpiry, sets bit 0x100. That bit gates both building the labelled
     * expiry string and writing it to expiryText.
     */
    private boolean onFieldChanged8(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Toolbar changes are recorded on bit 0x200. None of the view-updating masks in executeBindings() test that
     * bit.
     */
    private boolean onToolbarChanged(ToolbarBinding4 observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10, viewModel.incomeRange, sets bit 0x400, which gates the footerText update.
     * footerText is a plain text view in this layout, separate from the included footer binding.
     */
    private boolean onFieldChanged10(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, viewModel.customerReference, sets bit 0x800, which gates the customerReference read
     * and the amountText update.
     */
    private boolean onFieldChanged11(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, viewModel.rewardsValidity, sets bit 0x1000, which gates the rewardsValidity read
     * and the rewardsValidityText update.
     */
    private boolean onFieldChanged12(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13, viewModel.isKuwait, sets bit 0x2000. That bit gates the flag read and the
     * visibility of extraLayout and dividerBottom.
     */
    private boolean onFieldChanged13(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14, viewModel.remitLimit, sets bit 0x4000, which gates the remitLimit read and the
     * labelCivilIdText update.
     */
    private boolean onFieldChanged14(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15, viewModel.address, sets bit 0x8000, which gates the address read and the
     * referenceText update.
     */
    private boolean onFieldChanged15(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, viewModel.hasWuAccount, sets bit 0x10000. That bit gates the flag read and the
     * visibility of futureEml and dividerTop.
     */
    private boolean onFieldChanged16(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17, viewModel.identityNumber, sets bit 0x20000, which gates the identityNumber read and
     * the dateText update.
     */
    private boolean onFieldChanged17(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18, viewModel.email, sets bit 0x40000, which gates the email read and the
     * mobileNumberText update.
     */
    private boolean onFieldChanged18(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19, viewModel.dateOfBirth, sets bit 0x80000, the highest slot bit. It gates the
     * dateOfBirth read and the statusText update.
     */
    private boolean onFieldChanged19(androidx.databinding.ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Resolves all 32 slots from the inflated root view with the include and id tables, then
     * delegates to the private constructor that unpacks them.
     */
    public ReviewDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, includes, viewsWithIds));
    }

    /**
     * Each cast relies on the slot numbering that mapBindings produced from the layout. If the
     * layout's bound views are reordered, these indexes and types must change with it.
     */
    private ReviewDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 20 is the number of observed local field slots, matching cases 0 to 19 in onFieldChange.
        super(bindingComponent, view, 20
                , (AppBarLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[29]
                , (CustomTextView) bindings[30]
                , (CustomTextView) bindings[31]
                , (CustomTextView) bindings[9]
                , (CustomTextView) bindings[12]
                , (ToolbarBinding4) bindings[28]
        );
        this.amountText = (CustomTextView) bindings[19];
        // Each captured view has its tag cleared, so the layout's binding marker does not stay on
        // the view once the reference is held in a field.
        this.amountText.setTag(null);
        this.actionButton = (CustomButton) bindings[24];
        this.actionButton.setTag(null);
        // appBar, container, hintView and subtitleView were assigned by the superclass constructor
        // from the slots passed to it, so only their tags are cleared here.
        this.appBar.setTag(null);
        this.codeText = (CustomTextView) bindings[7];
        this.codeText.setTag(null);
        this.container.setTag(null);
        this.dateText = (CustomTextView) bindings[4];
        this.dateText.setTag(null);
        this.dividerBottom = (android.view.View) bindings[25];
        this.dividerBottom.setTag(null);
        this.dividerMiddle = (android.view.View) bindings[20];
        this.dividerMiddle.setTag(null);
        this.dividerTop = (android.view.View) bindings[17];
        this.dividerTop.setTag(null);
        this.expiryText = (CustomTextView) bindings[5];
        this.expiryText.setTag(null);
        this.extraLayout = (LinearLayout) bindings[21];
        this.extraLayout.setTag(null);
        this.footerText = (CustomTextView) bindings[27];
        this.footerText.setTag(null);
        this.futureEml = (android.widget.LinearLayout) bindings[14];
        this.futureEml.setTag(null);
        this.hintText = (CustomTextView) bindings[23];
        this.hintText.setTag(null);
        this.hintView.setTag(null);
        this.iconImage = (CustomImageView) bindings[11];
        this.iconImage.setTag(null);
        this.labelCivilIdText = (CustomTextView) bindings[10];
        this.labelCivilIdText.setTag(null);
        this.rewardsValidityText = (CustomTextView) bindings[16];
        this.rewardsValidityText.setTag(null);
        this.linearLayout4 = (LinearLayout) bindings[18];
        this.linearLayout4.setTag(null);
        this.mobileNumberText = (CustomTextView) bindings[3];
        this.mobileNumberText.setTag(null);
        this.nameText = (CustomTextView) bindings[2];
        this.nameText.setTag(null);
        this.referenceText = (CustomTextView) bindings[6];
        this.referenceText.setTag(null);
        this.shevron = (CustomImageView) bindings[26];
        this.shevron.setTag(null);
        this.statusText = (CustomTextView) bindings[13];
        this.statusText.setTag(null);
        this.subtitleView.setTag(null);
        this.titleText = (CustomTextView) bindings[15];
        this.titleText.setTag(null);
        this.valueText = (CustomTextView) bindings[22];
        this.valueText.setTag(null);
        this.verifiedIcon = (CustomImageView) bindings[8];
        this.verifiedIcon.setTag(null);
        // Collects the fields first, then handles the footer and root view, then forces the first
        // full rebind. Calling invalidateAll() earlier would rebind views that are not assigned yet.
        setContainedBinding(footer);
        // Stores this binding on the root view so it can later be looked up again from that view.
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is recognised, and it routes to setViewModel, which notifies the
        // same id. Any other id changes nothing and returns false so the caller knows the variable
        // was not accepted.
        if (28 == variableId) {
            setViewModel((ProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x100000 is part of every read mask. A new model, or the same one set again,
            // therefore makes the next pass reread all nineteen fields, move every registration
            // onto that model's fields and rebuild both click listeners.
            dirtyFlags |= 0x100000L;
        }
        // Notifies observers of this binding that property 28 changed, then asks for a rebind
        // instead of updating views synchronously.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step. A change that arrives while views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every field in this pass comes from the same model even if
        // setViewModel replaces it meanwhile.
        ProfileViewModel viewModel = this.viewModel;
        // These defaults are false for flags and null for text. Each local is written and used
        // under the same mask, so a view whose mask is not hit is never written and keeps what it
        // showed before.
        boolean viewModelFalseViewModelHasWuAccountHasWuAccountHasWuAccountGetFalse = false;
        String viewModelFalseViewModelAddressAddressAddressGetString = null;
        String viewModelFalseViewModelFullNameFullNameFullNameGetString = null;
        String viewModelFalseViewModelCustomerReferenceCustomerReferenceCustomerReferenceGetString = null;
        String viewModelFalseViewModelEmailEmailEmailGetString = null;
        String viewModelFalseViewModelIdentityExpiryIdentityExpiryIdentityExpiryGetString = null;
        String viewModelFalseViewModelRemitLimitRemitLimitRemitLimitGetString = null;
        boolean viewModelFalseViewModelHasLoyaltyAccountHasLoyaltyAccountHasLoyaltyAccountGetFalse = false;
        String viewModelFalseViewModelDateOfBirthDateOfBirthDateOfBirthGetString = null;
        boolean viewModelFalseViewModelKycVerifiedKycVerifiedKycVerifiedGetFalse = false;
        String viewModelFalseViewModelIncomeRangeIncomeRangeIncomeRangeGetString = null;
        String viewModelFalseViewModelWuReferenceNoWuReferenceNoWuReferenceNoGetString = null;
        String viewModelFalseViewModelMobileNumberMobileNumberMobileNumberGetString = null;
        String viewModelFalseViewModelPointsPointsPointsGetString = null;
        boolean viewModelFalseViewModelIsKuwaitIsKuwaitIsKuwaitGetFalse = false;
        String viewModelFalseViewModelIdentityNumberIdentityNumberIdentityNumberGetString = null;
        RowClickListener viewModelFalseViewModelRowListenerSetViewModelInViewModelTrue = null;
        String viewModelFalseViewModelRewardsValidityRewardsValidityRewardsValidityGetString = null;
        ButtonClickListener viewModelFalseViewModelButtonListenerSetViewModelInViewModelTrue = null;
        String viewModelFalseViewModelReferralRewardsReferralRewardsReferralRewardsGetString = null;
        boolean viewModelFalseViewModelIconVisibleIconVisibleIconVisibleGetFalse = false;

        // Each inner mask is 0x300000 plus one slot bit, so a field is reread when the model
        // changed, when a full rebind is pending, or when that one field reported a change. For
        // example, if only points changed the flags are 0x2; 0x2 & 0x300002 is nonzero, so points
        // is read, while every other mask gives zero.
        if ((dirtyFlags & 0x3ffdffL) != 0) {
            if ((dirtyFlags & 0x300001L) != 0) {
                // read viewModel.walletBalance
                androidx.databinding.ObservableField walletBalance = viewModel != null ? viewModel.walletBalance : null;
                // Moves slot 0's observation to the current model's field. With no model it passes
                // null, which drops the previous registration so a replaced model's field stops
                // marking this binding dirty.
                updateRegistration(0, walletBalance);
                // safeUnbox turns a null field or a null value into false, so without a model the
                // visibility helper receives false for both views this flag drives.
                viewModelFalseViewModelIconVisibleIconVisibleIconVisibleGetFalse = ViewDataBinding.safeUnbox(walletBalance != null ? (Boolean) walletBalance.get() : null);
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                // read viewModel.points
                androidx.databinding.ObservableField points = viewModel != null ? viewModel.points : null;
                updateRegistration(1, points);
                // The field is expected to hold a String or null. A null field or a null value
                // leaves the local null, and that null is then written to hintText.
                viewModelFalseViewModelPointsPointsPointsGetString = points != null ? (String) points.get() : null;
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                // read viewModel.referralRewards
                androidx.databinding.ObservableField referralRewards = viewModel != null ? viewModel.referralRewards : null;
                updateRegistration(2, referralRewards);
                viewModelFalseViewModelReferralRewardsReferralRewardsReferralRewardsGetString = referralRewards != null ? (String) referralRewards.get() : null;
            }
            // The listeners depend only on the model reference, so only the two whole-binding bits
            // refresh them. With no model this block is skipped and both locals stay null, which
            // later clears the click handlers.
            if ((dirtyFlags & 0x300000L) != 0 && viewModel != null) {
                if (rowListener == null) {
                    rowListener = new RowClickListener();
                }
                // withModel points the shared instance at the current model. Because viewModel is
                // non-null inside this block, it returns the instance itself and not null.
                viewModelFalseViewModelRowListenerSetViewModelInViewModelTrue = rowListener.withModel(viewModel);

                if (buttonListener == null) {
                    buttonListener = new ButtonClickListener();
                }
                viewModelFalseViewModelButtonListenerSetViewModelInViewModelTrue = buttonListener.withModel(viewModel);
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                // read viewModel.wuReferenceNo
                androidx.databinding.ObservableField wuReferenceNo = viewModel != null ? viewModel.wuReferenceNo : null;
                updateRegistration(3, wuReferenceNo);
                viewModelFalseViewModelWuReferenceNoWuReferenceNoWuReferenceNoGetString = wuReferenceNo != null ? (String) wuReferenceNo.get() : null;
            }
            if ((dirtyFlags & 0x300010L) != 0) {
                // read viewModel.mobileNumber
                androidx.databinding.ObservableField mobileNumber = viewModel != null ? viewModel.mobileNumber : null;
                updateRegistration(4, mobileNumber);
                viewModelFalseViewModelMobileNumberMobileNumberMobileNumberGetString = mobileNumber != null ? (String) mobileNumber.get() : null;
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                // read viewModel.kycVerified
                androidx.databinding.ObservableField kycVerified = viewModel != null ? viewModel.kycVerified : null;
                updateRegistration(5, kycVerified);
                viewModelFalseViewModelKycVerifiedKycVerifiedKycVerifiedGetFalse = ViewDataBinding.safeUnbox(kycVerified != null ? (Boolean) kycVerified.get() : null);
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                // read viewModel.hasLoyaltyAccount
                androidx.databinding.ObservableField hasLoyaltyAccount = viewModel != null ? viewModel.hasLoyaltyAccount : null;
                updateRegistration(6, hasLoyaltyAccount);
                viewModelFalseViewModelHasLoyaltyAccountHasLoyaltyAccountHasLoyaltyAccountGetFalse = ViewDataBinding.safeUnbox(hasLoyaltyAccount != null ? (Boolean) hasLoyaltyAccount.get() : null);
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                // read viewModel.fullName
                androidx.databinding.ObservableField fullName = viewModel != null ? viewModel.fullName : null;
                updateRegistration(7, fullName);
                viewModelFalseViewModelFullNameFullNameFullNameGetString = fullName != null ? (String) fullName.get() : null;
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                // read viewModel.identityExpiry
                androidx.databinding.ObservableField identityExpiry = viewModel != null ? viewModel.identityExpiry : null;
                updateRegistration(8, identityExpiry);
                final String viewModelIdentityExpiryEXPIRYDATE = identityExpiry != null ? (String) identityExpiry.get() : null;
                // The text is the label_expiry_date resource, a space and the raw value. A null
                // value is appended as the letters null, following Java string concatenation, so
                // the label is still shown.
                viewModelFalseViewModelIdentityExpiryIdentityExpiryIdentityExpiryGetString = expiryText.getResources().getString(R.string.label_expiry_date) + " " + (viewModelIdentityExpiryEXPIRYDATE);
            }

            if ((dirtyFlags & 0x300400L) != 0) {
                // read viewModel.incomeRange
                androidx.databinding.ObservableField incomeRange = viewModel != null ? viewModel.incomeRange : null;
                updateRegistration(10, incomeRange);
                viewModelFalseViewModelIncomeRangeIncomeRangeIncomeRangeGetString = incomeRange != null ? (String) incomeRange.get() : null;
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                // read viewModel.customerReference
                androidx.databinding.ObservableField customerReference = viewModel != null ? viewModel.customerReference : null;
                updateRegistration(11, customerReference);
                viewModelFalseViewModelCustomerReferenceCustomerReferenceCustomerReferenceGetString = customerReference != null ? (String) customerReference.get() : null;
            }

            if ((dirtyFlags & 0x301000L) != 0) {
                // read viewModel.rewardsValidity
                androidx.databinding.ObservableField rewardsValidity = viewModel != null ? viewModel.rewardsValidity : null;
                updateRegistration(12, rewardsValidity);
                viewModelFalseViewModelRewardsValidityRewardsValidityRewardsValidityGetString = rewardsValidity != null ? (String) rewardsValidity.get() : null;
            }
            if ((dirtyFlags & 0x302000L) != 0) {
                // read viewModel.isKuwait
                androidx.databinding.ObservableField isKuwait = viewModel != null ? viewModel.isKuwait : null;
                updateRegistration(13, isKuwait);
                viewModelFalseViewModelIsKuwaitIsKuwaitIsKuwaitGetFalse = ViewDataBinding.safeUnbox(isKuwait != null ? (Boolean) isKuwait.get() : null);
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                // read viewModel.remitLimit
                androidx.databinding.ObservableField remitLimit = viewModel != null ? viewModel.remitLimit : null;
                updateRegistration(14, remitLimit);
                viewModelFalseViewModelRemitLimitRemitLimitRemitLimitGetString = remitLimit != null ? (String) remitLimit.get() : null;
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                // read viewModel.address
                androidx.databinding.ObservableField address = viewModel != null ? viewModel.address : null;
                updateRegistration(15, address);
                viewModelFalseViewModelAddressAddressAddressGetString = address != null ? (String) address.get() : null;
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                // read viewModel.hasWuAccount
                androidx.databinding.ObservableField hasWuAccount = viewModel != null ? viewModel.hasWuAccount : null;
                updateRegistration(16, hasWuAccount);
                viewModelFalseViewModelHasWuAccountHasWuAccountHasWuAccountGetFalse = ViewDataBinding.safeUnbox(hasWuAccount != null ? (Boolean) hasWuAccount.get() : null);
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                // read viewModel.identityNumber
                androidx.databinding.ObservableField identityNumber = viewModel != null ? viewModel.identityNumber : null;
                updateRegistration(17, identityNumber);
                viewModelFalseViewModelIdentityNumberIdentityNumberIdentityNumberGetString = identityNumber != null ? (String) identityNumber.get() : null;
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                // read viewModel.email
                androidx.databinding.ObservableField email = viewModel != null ? viewModel.email : null;
                updateRegistration(18, email);
                viewModelFalseViewModelEmailEmailEmailGetString = email != null ? (String) email.get() : null;
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                // read viewModel.dateOfBirth
                androidx.databinding.ObservableField dateOfBirth = viewModel != null ? viewModel.dateOfBirth : null;
                updateRegistration(19, dateOfBirth);
                viewModelFalseViewModelDateOfBirthDateOfBirthDateOfBirthGetString = dateOfBirth != null ? (String) dateOfBirth.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304000L) != 0) {
            // Every write runs after all reads and uses the same mask as its read, so a view is
            // written only when its source was just reread. Here slot 14, remitLimit, feeds
            // labelCivilIdText.
            TextViewBindingAdapter.setText(this.labelCivilIdText, viewModelFalseViewModelRemitLimitRemitLimitRemitLimitGetString);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // One walletBalance flag drives both views with the same value under the same mask, so
            // they change visibility together.
            ViewBindings.setVisibleOrGone(this.iconImage, viewModelFalseViewModelIconVisibleIconVisibleIconVisibleGetFalse);
            ViewBindings.setVisibleOrGone(this.subtitleView, viewModelFalseViewModelIconVisibleIconVisibleIconVisibleGetFalse);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelFalseViewModelDateOfBirthDateOfBirthDateOfBirthGetString);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            // The hasWuAccount flag drives futureEml and dividerTop together. When the model is
            // null both receive false.
            ViewBindings.setVisibleOrGone(this.futureEml, viewModelFalseViewModelHasWuAccountHasWuAccountHasWuAccountGetFalse);
            ViewBindings.setVisibleOrGone(this.dividerTop, viewModelFalseViewModelHasWuAccountHasWuAccountHasWuAccountGetFalse);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelFalseViewModelReferralRewardsReferralRewardsReferralRewardsGetString);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            TextViewBindingAdapter.setText(this.rewardsValidityText, viewModelFalseViewModelRewardsValidityRewardsValidityRewardsValidityGetString);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // The hasLoyaltyAccount flag drives linearLayout4 and dividerMiddle together, the same
            // way hasWuAccount drives its pair.
            ViewBindings.setVisibleOrGone(this.linearLayout4, viewModelFalseViewModelHasLoyaltyAccountHasLoyaltyAccountHasLoyaltyAccountGetFalse);
            ViewBindings.setVisibleOrGone(this.dividerMiddle, viewModelFalseViewModelHasLoyaltyAccountHasLoyaltyAccountHasLoyaltyAccountGetFalse);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelFalseViewModelCustomerReferenceCustomerReferenceCustomerReferenceGetString);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelFalseViewModelFullNameFullNameFullNameGetString);
        }
        if ((dirtyFlags & 0x302000L) != 0) {
            // The isKuwait flag drives extraLayout and dividerBottom together. A null field
            // unboxes to false for both.
            ViewBindings.setVisibleOrGone(this.extraLayout, viewModelFalseViewModelIsKuwaitIsKuwaitIsKuwaitGetFalse);
            ViewBindings.setVisibleOrGone(this.dividerBottom, viewModelFalseViewModelIsKuwaitIsKuwaitIsKuwaitGetFalse);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, viewModelFalseViewModelWuReferenceNoWuReferenceNoWuReferenceNoGetString);
        }
        if ((dirtyFlags & 0x300002L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, viewModelFalseViewModelPointsPointsPointsGetString);
        }
        if ((dirtyFlags & 0x300000L) != 0) {
            // Both handlers are reset on a model change or a full rebind. With a null model, null
            // is passed, leaving the button and the chevron without click handling.
            this.actionButton.setOnClickListener(viewModelFalseViewModelButtonListenerSetViewModelInViewModelTrue);
            this.shevron.setOnClickListener(viewModelFalseViewModelRowListenerSetViewModelInViewModelTrue);
        }
        if ((dirtyFlags & 0x300400L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, viewModelFalseViewModelIncomeRangeIncomeRangeIncomeRangeGetString);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            TextViewBindingAdapter.setText(this.mobileNumberText, viewModelFalseViewModelEmailEmailEmailGetString);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, viewModelFalseViewModelIdentityNumberIdentityNumberIdentityNumberGetString);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            // expiryText always receives the labelled string built during the read step, never the
            // raw identityExpiry value.
            TextViewBindingAdapter.setText(this.expiryText, viewModelFalseViewModelIdentityExpiryIdentityExpiryIdentityExpiryGetString);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, viewModelFalseViewModelAddressAddressAddressGetString);
        }
        if ((dirtyFlags & 0x300010L) != 0) {
            TextViewBindingAdapter.setText(this.codeText, viewModelFalseViewModelMobileNumberMobileNumberMobileNumberGetString);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            // The kycVerified flag drives verifiedIcon and the inherited hintView together.
            ViewBindings.setVisibleOrGone(this.verifiedIcon, viewModelFalseViewModelKycVerifiedKycVerifiedKycVerifiedGetFalse);
            ViewBindings.setVisibleOrGone(this.hintView, viewModelFalseViewModelKycVerifiedKycVerifiedKycVerifiedGetFalse);
        }
        // Runs the included footer binding's own pending pass last, after this binding's views are
        // written, even when none of this binding's masks matched.
        ViewDataBinding.executeBindingsOn(this.footer);
    }
    /**
     * Forwards chevron clicks to the stored model's onHelpClicked. One instance is kept by the
     * binding and reused across passes.
     */
    public static class RowClickListener implements android.view.View.OnClickListener {
        private ProfileViewModel model;
        public RowClickListener withModel(ProfileViewModel model) {
            this.model = model;
            // Returning null for a null model lets the caller hand the result straight to
            // setOnClickListener to clear the handler, while still storing the null model.
            return (model == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls whichever model the last withModel call stored. The binding attaches this
            // listener only after storing a non-null model.
            model.onHelpClicked(view);
        }
    }
    /**
     * Forwards action-button clicks to the stored model's onRefreshClicked, with the same
     * withModel contract as RowClickListener.
     */
    public static class ButtonClickListener implements android.view.View.OnClickListener {
        private ProfileViewModel model;
        public ButtonClickListener withModel(ProfileViewModel model) {
            this.model = model;
            // Returns this for a non-null model and null otherwise, so a null model never leaves a
            // live handler attached through the binding.
            return (model == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the model stored by the most recent withModel call, which the binding sets on
            // every pass that refreshes the listeners.
            model.onRefreshClicked(view);
        }
    }
}
