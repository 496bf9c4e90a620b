/*
 * Binds a RemittanceDetailViewModel to a remittance screen and keeps its texts, visibility,
 * colours, a progress bar and click handlers in step with the model's observable fields. The
 * constructor takes the views out of the inflated layout, and invalidateAll schedules the first
 * full bind. Each of 36 field slots owns one bit of mDirtyFlags, and setModel and invalidateAll
 * own two more bits; onFieldChange sets a bit and asks for a rebind. executeBindings then
 * snapshots and clears the flags, reads only the dirty fields, re-registers their observables and
 * writes the views. Edits in inputName flow back into the model, and ten listener classes forward
 * clicks to model methods.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.beneficiary2.RemittanceDetailViewModel;
import app.binding2.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Extends FormBinding3, which holds the views handed to its constructor (appBar, fabAdd, the input
 * fields and the rest) as well as mModel and includedToolbar. This class adds the remaining views,
 * the dirty-flag bookkeeping, the inverse text listener and the click forwarders.
 */
public class RemitMenuBinding extends FormBinding3 {

    /**
     * Describes the one included layout: the toolbar layout that sits inside the view at slot 1,
     * whose binding is placed at slot 46 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 47 to 54 of the mapped array for views that are looked up by id. The
     * constructor passes each of these eight views to the parent class.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each holder is created on the first bind that has a model and is then reused. Later binds
     * only point it at the current model.
     */
    private ClickListenerK mWhatsAppClickListener;
    private ClickListenerB mBeneInfoClickListener;
    private ClickListenerC mCallClickListener;
    private ClickListenerD mMenuItemClickListener;
    private ClickListenerE mSubmitClickListener;
    private ClickListenerF mSourceClickListener;
    private ClickListenerG mContactClickListener;
    private ClickListenerH mPurposeClickListener;
    private ClickListenerI mFaqClickListener;
    private ClickListenerJ mRateDetailsClickListener;

    /**
     * Inverse half of the two-way binding on inputName. It reads mModel when the text changes, not
     * when it is created, so it follows whichever model is bound at that moment. With no model, or
     * with no selectedFlexValue field, the edit is dropped.
     */
    private InverseBindingListener mCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.selectedFlexValue: writes the edited text back into the model
            String callbackArg_0 = TextViewBindingAdapter.getTextString(inputName);
            RemittanceDetailViewModel model = mModel;
            if (model != null) {
                ObservableField<String> modelSelectedFlexValue = model.selectedFlexValue;
                if (modelSelectedFlexValue != null) {
                    // Setting the field notifies slot 17, which marks bit 0x20000 and schedules a
                    // rebind that writes the same text back into inputName. The setText adapter
                    // leaves a view alone when its text already matches, and that stops the round
                    // trip from looping.
                    modelSelectedFlexValue.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * One bit per pending change. Bits 0 to 35 follow the field slots used by onFieldChange, bit
     * 36 (0x1000000000) means a new model and bit 37 (0x2000000000) means everything is stale.
     * Starting at -1 sets every bit, so the binding counts as pending before its first bind. Read
     * and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Root RelativeLayout at slot 0. The finals below hold views that only this class writes; the
     * constructor assigns each one once from the mapped array.
     */
    private final RelativeLayout mboundView0;
    private final CustomTextView mboundView10;
    private final CustomTextView afterBonusAmountTextView;
    private final CustomTextView domAmountTextView;
    private final CustomTextView deliveryDurationTextView;
    private final CustomTextView dynamicPricingTextView;
    private final CustomTextView domRateTextView;
    private final CustomTextView totalAmountTextView;
    private final CustomTextView forRateTextView;
    private final LinearLayout rateDetailBtn;
    private final CustomImageView alertImage;
    private final CustomTextView earnedLoyaltyPoint;
    private final CustomImageView bestRateImage;
    private final LinearLayout loyaltyBonusLayout;
    private final CustomTextView loyaltyPoint;
    private final LinearLayout loyaltyPointLayout;
    private final CustomTextView loyaltyTextConversion;
    private final RoundCornerProgressBar progressBar;
    private final CustomTextView closeInTimerText;
    private final CustomTextView responseTimeText;
    private final CustomTextView minMaxAmount;
    private final CardView bonusLayout;
    private final CustomTextView bonusTextConversion;
    private final LinearLayout closeInTimerLayout;
    private final CustomTextView recieveGoodsTimeValue;
    private final CustomTextView recieveGoodsTimeText;
    private final View line;
    private final CardView lightGreenView;
    private final ConstraintLayout mainLayout;
    private final CustomButton offerAppliedBtn;
    private final LinearLayout receiverDetailsLayout;
    private final LinearLayout invoiceSourceLayout;
    private final LinearLayout serviceFeeCardView;
    private final FloatingActionButton menuItemFab;
    private final com.google.android.material.floatingactionbutton.FloatingActionButton helpIconFab;
    private final CustomTextView forCurrencyQuoteText;

    static {
        // There are 55 slots: 0 to 45 are views tagged in the layout, 46 is the included toolbar
        // binding and 47 to 54 are the views listed by id below. The constructor passes the same
        // count, 55, to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(55);
        // Index 1 is the view that contains the include. The three arrays give the include's tag
        // name, its slot in the bindings array and its layout resource, matched by position.
        sIncludes.setIncludes(1
                , new String[] {"layout_toolbar"}
                , new int[] {46}
                , new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lactiID, 47);
        sViewsWithIds.put(R.id.factiID, 48);
        sViewsWithIds.put(R.id.customTextView3, 49);
        sViewsWithIds.put(R.id.customTextView4, 50);
        sViewsWithIds.put(R.id.text_goods, 51);
        sViewsWithIds.put(R.id.bottom_header, 52);
        sViewsWithIds.put(R.id.menu_overlay, 53);
        sViewsWithIds.put(R.id.menu_yellow, 54);
    }

    /**
     * Public entry point. mapBindings walks the inflated root once and fills a 55-slot array,
     * which the private constructor then unpacks.
     */
    public RemitMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }

    /**
     * Expects bindings to be the array that mapBindings built for this layout. Each cast assumes
     * the view type that sits at that slot, so moving a view in the layout would throw
     * ClassCastException here.
     */
    private RemitMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 36 is the number of local observable slots, matching cases 0 to 35 in onFieldChange and
        // the updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 36
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.github.clans.fab.FloatingActionButton) bindings[44]
                , (android.widget.LinearLayout) bindings[52]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[7]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[6]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[49]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[50]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[9]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[8]
                , (com.evvato.amxremit.widgets.CustomEdittextNew) bindings[3]
                , (com.evvato.amxremit.widgets.CustomEdittextNew) bindings[4]
                , (com.evvato.amxremit.widgets.CustomEdittextNew) bindings[37]
                , (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[48]
                , (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[47]
                , (android.widget.RelativeLayout) bindings[53]
                , (com.github.clans.fab.FloatingActionMenu) bindings[54]
                , (com.github.clans.fab.FloatingActionButton) bindings[43]
                , (com.evvato.amxremit.widgets.CustomTextView) bindings[51]
                , (ToolbarBinding4) bindings[46]
        );
        // Clearing the tags removes the binding markers that the layout left on the views, which
        // frees the tag property for other code. The parent's view fields are already assigned by
        // the super call, so they can be used here.
        this.appBar.setTag(null);
        this.fabAdd.setTag(null);
        this.balanceText.setTag(null);
        this.referenceText.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.inputAmount.setTag(null);
        this.inputNote.setTag(null);
        this.inputName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.afterBonusAmountTextView = (CustomTextView) bindings[11];
        this.afterBonusAmountTextView.setTag(null);
        this.domAmountTextView = (CustomTextView) bindings[12];
        this.domAmountTextView.setTag(null);
        this.deliveryDurationTextView = (CustomTextView) bindings[13];
        this.deliveryDurationTextView.setTag(null);
        this.dynamicPricingTextView = (CustomTextView) bindings[14];
        this.dynamicPricingTextView.setTag(null);
        this.domRateTextView = (CustomTextView) bindings[15];
        this.domRateTextView.setTag(null);
        this.totalAmountTextView = (CustomTextView) bindings[16];
        this.totalAmountTextView.setTag(null);
        this.forRateTextView = (CustomTextView) bindings[17];
        this.forRateTextView.setTag(null);
        this.rateDetailBtn = (LinearLayout) bindings[18];
        this.rateDetailBtn.setTag(null);
        this.alertImage = (CustomImageView) bindings[19];
        this.alertImage.setTag(null);
        this.earnedLoyaltyPoint = (CustomTextView) bindings[2];
        this.earnedLoyaltyPoint.setTag(null);
        this.bestRateImage = (CustomImageView) bindings[20];
        this.bestRateImage.setTag(null);
        this.loyaltyBonusLayout = (LinearLayout) bindings[21];
        this.loyaltyBonusLayout.setTag(null);
        this.loyaltyPoint = (CustomTextView) bindings[22];
        this.loyaltyPoint.setTag(null);
        this.loyaltyPointLayout = (LinearLayout) bindings[23];
        this.loyaltyPointLayout.setTag(null);
        this.loyaltyTextConversion = (CustomTextView) bindings[24];
        this.loyaltyTextConversion.setTag(null);
        this.progressBar = (RoundCornerProgressBar) bindings[25];
        this.progressBar.setTag(null);
        this.closeInTimerText = (CustomTextView) bindings[26];
        this.closeInTimerText.setTag(null);
        this.responseTimeText = (CustomTextView) bindings[27];
        this.responseTimeText.setTag(null);
        this.minMaxAmount = (CustomTextView) bindings[28];
        this.minMaxAmount.setTag(null);
        this.bonusLayout = (CardView) bindings[29];
        this.bonusLayout.setTag(null);
        this.bonusTextConversion = (CustomTextView) bindings[30];
        this.bonusTextConversion.setTag(null);
        this.closeInTimerLayout = (LinearLayout) bindings[31];
        this.closeInTimerLayout.setTag(null);
        this.recieveGoodsTimeValue = (CustomTextView) bindings[32];
        this.recieveGoodsTimeValue.setTag(null);
        this.recieveGoodsTimeText = (CustomTextView) bindings[33];
        this.recieveGoodsTimeText.setTag(null);
        // line is a plain View, so the only thing it takes from the model is visibility, driven by
        // isFormValid.
        this.line = (View) bindings[34];
        this.line.setTag(null);
        this.lightGreenView = (CardView) bindings[35];
        this.lightGreenView.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[36];
        this.mainLayout.setTag(null);
        this.offerAppliedBtn = (CustomButton) bindings[38];
        this.offerAppliedBtn.setTag(null);
        this.receiverDetailsLayout = (LinearLayout) bindings[39];
        this.receiverDetailsLayout.setTag(null);
        this.invoiceSourceLayout = (LinearLayout) bindings[40];
        this.invoiceSourceLayout.setTag(null);
        this.serviceFeeCardView = (LinearLayout) bindings[41];
        this.serviceFeeCardView.setTag(null);
        this.menuItemFab = (FloatingActionButton) bindings[42];
        this.menuItemFab.setTag(null);
        // helpIconFab is the material FloatingActionButton, unlike menuItemFab, and its drawable
        // is set through the generic ImageView adapter. This binding gives it no click listener.
        this.helpIconFab = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[45];
        this.helpIconFab.setTag(null);
        this.forCurrencyQuoteText = (CustomTextView) bindings[5];
        this.forCurrencyQuoteText.setTag(null);
        this.fabSecondary.setTag(null);
        // Registers the toolbar binding as a child of this one. Its own bindings run through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.includedToolbar);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets bit 37, invalidates the toolbar and schedules the first executeBindings. Until that
        // pass runs, the views keep the values from the layout.
        invalidateAll();
    }

    /**
     * Each onChange handler below marks one dirty bit for its field slot. ObservableField.set
     * notifies with BR._all, so that is the only id that counts here; any other id returns false
     * and causes no rebind. Slot 0 sets bit 0x1.
     */
    private boolean onChangeBeneDetails(ObservableField<String> BeneDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, that is 1L << 1. The same pattern holds up to slot 35, which sets 1L <<
     * 35 = 0x800000000.
     */
    private boolean onChangeDomRateText(ObservableField<String> DomRateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsTimerCritical(ObservableField<Boolean> IsTimerCritical, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBeneDeductBucketShown(ObservableField<Boolean> IsBeneDeductBucketShown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocalAmount(ObservableField<String> LocalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYouPay(ObservableField<String> YouPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerText(ObservableField<String> TimerText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBeneDeductInfo(ObservableField<Boolean> ShowBeneDeductInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgressColor(ObservableField<Integer> ProgressColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurposeSelected(ObservableField<String> PurposeSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBonusAmount(ObservableField<String> BonusAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForCurrencyQuote(ObservableField<String> ForCurrencyQuote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBeneDeductBucketAvailable(ObservableField<Boolean> IsBeneDeductBucketAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeliveryDuration(ObservableField<String> DeliveryDuration, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFormValid(ObservableField<Boolean> IsFormValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBusy(ObservableField<Boolean> IsBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDynamicPricingJson(ObservableField<String> DynamicPricingJson, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is the only field that changes from both directions: from the model, and from typing
     * in inputName through mCallback. Either path lands here and sets bit 0x20000.
     */
    private boolean onChangeSelectedFlexValue(ObservableField<String> SelectedFlexValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBeneDeductMessage(ObservableField<String> BeneDeductMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBestRateSelected(ObservableField<Boolean> IsBestRateSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSecureMode(ObservableField<Boolean> IsSecureMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowFormError(ObservableField<Boolean> ShowFormError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalAmountText(ObservableField<String> TotalAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFixedRateSelected(ObservableField<Boolean> IsFixedRateSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReceiveAmount(ObservableField<String> ReceiveAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSourceSelected(ObservableField<String> SourceSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 sets bit 0x4000000. No read or write block in executeBindings tests that bit, and
     * the toolbar refreshes itself through executeBindingsOn.
     */
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsFcBonusApplied(ObservableField<Boolean> IsFcBonusApplied, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimerColor(ObservableField<Integer> TimerColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpIconRes(ObservableField<Drawable> HelpIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeForRateText(ObservableField<String> ForRateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Float slot 31. The mask is written 0x80000000L. Without the L suffix the literal would be a
     * negative int and would widen to a long with bits 31 to 63 all set, which would also set bits
     * 36 and 37.
     */
    private boolean onChangeProgressBar(ObservableField<Float> ProgressBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32 and above need long masks, because 0x100000000L is bit 32 and lies past the range of
     * an int.
     */
    private boolean onChangeForeignAmount(ObservableField<String> ForeignAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAfterBonusAmount(ObservableField<String> AfterBonusAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsTimerVisibility(ObservableField<Boolean> IsTimerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDomAmountText(ObservableField<String> DomAmountText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reports pending work if any dirty bit is set or if the included toolbar has pending bindings
     * of its own. The lock is released before the toolbar is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns bit 37 instead of OR-ing it in. Every test in executeBindings includes 0x2000000000,
     * so this one bit reruns every block and any older bits would add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2000000000L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately for
        // hasPendingBindings and the next pass to agree.
        includedToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot that was given to
     * updateRegistration and selects the handler. A true result makes the framework request a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeneDetails((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDomRateText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeIsTimerCritical((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeIsBeneDeductBucketShown((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeLocalAmount((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeYouPay((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeTimerText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeShowBeneDeductInfo((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onChangeProgressColor((ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangePurposeSelected((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeBonusAmount((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeForCurrencyQuote((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeIsBeneDeductBucketAvailable((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onChangeDeliveryDuration((ObservableField<String>) object, fieldId);
            case 14 :
                return onChangeIsFormValid((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onChangeIsBusy((ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onChangeDynamicPricingJson((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeSelectedFlexValue((ObservableField<String>) object, fieldId);
            case 18 :
                return onChangeBeneDeductMessage((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeIsBestRateSelected((ObservableField<Boolean>) object, fieldId);
            case 20 :
                return onChangeIsSecureMode((ObservableField<Boolean>) object, fieldId);
            case 21 :
                return onChangeShowFormError((ObservableField<Boolean>) object, fieldId);
            case 22 :
                return onChangeTotalAmountText((ObservableField<String>) object, fieldId);
            case 23 :
                return onChangeIsFixedRateSelected((ObservableField<Boolean>) object, fieldId);
            case 24 :
                return onChangeReceiveAmount((ObservableField<String>) object, fieldId);
            case 25 :
                return onChangeSourceSelected((ObservableField<String>) object, fieldId);
            case 26 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 27 :
                return onChangeIsFcBonusApplied((ObservableField<Boolean>) object, fieldId);
            case 28 :
                return onChangeTimerColor((ObservableField<Integer>) object, fieldId);
            case 29 :
                return onChangeHelpIconRes((ObservableField<Drawable>) object, fieldId);
            case 30 :
                return onChangeForRateText((ObservableField<String>) object, fieldId);
            case 31 :
                return onChangeProgressBar((ObservableField<Float>) object, fieldId);
            case 32 :
                return onChangeForeignAmount((ObservableField<String>) object, fieldId);
            case 33 :
                return onChangeAfterBonusAmount((ObservableField<String>) object, fieldId);
            case 34 :
                return onChangeIsTimerVisibility((ObservableField<Boolean>) object, fieldId);
            case 35 :
                return onChangeDomAmountText((ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 35 are not registered by this binding and are ignored.
        return false;
    }

    /**
     * Accepts only variable id 28, the same id that setModel passes to notifyPropertyChanged. Any
     * other id returns false, which tells the caller the variable does not belong to this layout.
     * A value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setModel((RemittanceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Swapping the model marks bit 36. That makes every field block re-read and re-register
     * against the new model, and it rebinds all listeners. Passing null leaves every value at its
     * default (null text, false or 0) and clears the click handlers.
     */
    @Override
    public void setModel(RemittanceDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000000000L;
        }
        // Notifies observers of this binding that the model variable changed, then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Runs when the framework processes a requested rebind. Worked trace: after setModel the dirty
     * word is 0x1000000000; every mask below contains that bit, so every view is written. If later
     * only model.youPay is set, slot 5 marks 0x20, and only the youPay read block and the
     * referenceText write run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock means a change that arrives
        // during this pass sets a fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against a single model. A setModel call
        // during the pass sets bit 36 again and causes another pass.
        RemittanceDetailViewModel model = mModel;
        // These defaults stand in for anything not read in this pass. Each write block is guarded
        // by the same mask as its read block, so a default is written only when the model or the
        // field is null.
        String beneDetailsValue = null;
        String domRateTextValue = null;
        boolean isTimerCriticalValue = false;
        boolean notTimerCritical = false;
        boolean isBeneDeductBucketShownValue = false;
        String localAmountValue = null;
        String youPayValue = null;
        String timerTextValue = null;
        boolean showBeneDeductInfoValue = false;
        int progressColorValue = 0;
        String purposeSelectedValue = null;
        String bonusAmountValue = null;
        String forCurrencyQuoteValue = null;
        boolean isBeneDeductBucketAvailableValue = false;
        boolean notBeneDeductBucketAvailable = false;
        String deliveryDurationValue = null;
        boolean isFormValidValue = false;
        boolean notFormValid = false;
        boolean isBusyValue = false;
        String dynamicPricingJsonValue = null;
        String selectedFlexValueValue = null;
        String beneDeductMessageValue = null;
        boolean isBestRateSelectedValue = false;
        boolean isSecureModeValue = false;
        boolean showFormErrorValue = false;
        String totalAmountTextValue = null;
        boolean isFixedRateSelectedValue = false;
        String receiveAmountValue = null;
        String sourceSelectedValue = null;
        boolean isFcBonusAppliedValue = false;
        int timerColorValue = 0;
        Drawable helpIconResValue = null;
        String forRateTextValue = null;
        float progressBarValue = 0f;
        String foreignAmountValue = null;
        String afterBonusAmountValue = null;
        boolean isTimerVisibilityValue = false;
        String domAmountTextValue = null;
        ClickListenerK modelWhatsAppListener = null;
        ClickListenerB modelBeneInfoListener = null;
        ClickListenerC modelCallListener = null;
        ClickListenerD modelMenuItemListener = null;
        ClickListenerE modelSubmitListener = null;
        ClickListenerF modelSourceListener = null;
        ClickListenerG modelContactListener = null;
        ClickListenerH modelPurposeListener = null;
        ClickListenerI modelFaqListener = null;
        ClickListenerJ modelRateDetailsListener = null;

        // 0x2000000000 is set by invalidateAll, 0x1000000000 by setModel; the toolbar bit is left out here
        if ((dirtyFlags & 0x3ffbffffffL) != 0) {

            // Pattern for each observable: fetch the field from the model (null when there is no
            // model), and pass it to updateRegistration so slot 0 now watches this object and
            // drops any older one. Then read the value. A null model or field leaves
            // beneDetailsValue null.
            if ((dirtyFlags & 0x3000000001L) != 0) {
                ObservableField<String> modelBeneDetails = null;
                if (model != null) {
                    modelBeneDetails = model.beneDetails;
                }
                updateRegistration(0, modelBeneDetails);
                if (modelBeneDetails != null) {
                    beneDetailsValue = modelBeneDetails.get();
                }
            }
            if ((dirtyFlags & 0x3000000002L) != 0) {
                ObservableField<String> modelDomRateText = null;
                if (model != null) {
                    modelDomRateText = model.domRateText;
                }
                updateRegistration(1, modelDomRateText);
                if (modelDomRateText != null) {
                    domRateTextValue = modelDomRateText.get();
                }
            }
            if ((dirtyFlags & 0x3000000004L) != 0) {
                ObservableField<Boolean> modelIsTimerCritical = null;
                if (model != null) {
                    modelIsTimerCritical = model.isTimerCritical;
                }
                updateRegistration(2, modelIsTimerCritical);
                // safeUnbox turns a null Boolean into false, so a flag that was never set counts
                // as off.
                isTimerCriticalValue = safeUnbox(modelIsTimerCritical != null ? modelIsTimerCritical.get() : null);
                // Computing the negation here gives the label and the progress bar opposite flags
                // in the same pass. When the timer is critical, the label gets false and the bar
                // gets true.
                notTimerCritical = safeUnbox(!isTimerCriticalValue);
            }
            if ((dirtyFlags & 0x3000000008L) != 0) {
                ObservableField<Boolean> modelIsBeneDeductBucketShown = null;
                if (model != null) {
                    modelIsBeneDeductBucketShown = model.isBeneDeductBucketShown;
                }
                updateRegistration(3, modelIsBeneDeductBucketShown);
                isBeneDeductBucketShownValue = safeUnbox(modelIsBeneDeductBucketShown != null ? modelIsBeneDeductBucketShown.get() : null);
            }
            // Listeners depend only on which model is bound, so they refresh on bits 36 and 37
            // alone and not on any field change. With no model they stay null, and the write block
            // below then clears every click handler.
            if ((dirtyFlags & 0x3000000000L) != 0 && model != null) {
                // The holder is created on first use and kept afterwards; its setModel returns the
                // holder itself when the model is not null.
                modelWhatsAppListener = (((mWhatsAppClickListener == null) ? (mWhatsAppClickListener = new ClickListenerK()) : mWhatsAppClickListener).setModel(model));
                modelBeneInfoListener = (((mBeneInfoClickListener == null) ? (mBeneInfoClickListener = new ClickListenerB()) : mBeneInfoClickListener).setModel(model));
                modelCallListener = (((mCallClickListener == null) ? (mCallClickListener = new ClickListenerC()) : mCallClickListener).setModel(model));
                modelMenuItemListener = (((mMenuItemClickListener == null) ? (mMenuItemClickListener = new ClickListenerD()) : mMenuItemClickListener).setModel(model));
                modelSubmitListener = (((mSubmitClickListener == null) ? (mSubmitClickListener = new ClickListenerE()) : mSubmitClickListener).setModel(model));
                modelSourceListener = (((mSourceClickListener == null) ? (mSourceClickListener = new ClickListenerF()) : mSourceClickListener).setModel(model));
                modelContactListener = (((mContactClickListener == null) ? (mContactClickListener = new ClickListenerG()) : mContactClickListener).setModel(model));
                modelPurposeListener = (((mPurposeClickListener == null) ? (mPurposeClickListener = new ClickListenerH()) : mPurposeClickListener).setModel(model));
                modelFaqListener = (((mFaqClickListener == null) ? (mFaqClickListener = new ClickListenerI()) : mFaqClickListener).setModel(model));
                modelRateDetailsListener = (((mRateDetailsClickListener == null) ? (mRateDetailsClickListener = new ClickListenerJ()) : mRateDetailsClickListener).setModel(model));
            }
            if ((dirtyFlags & 0x3000000010L) != 0) {
                ObservableField<String> modelLocalAmount = null;
                if (model != null) {
                    modelLocalAmount = model.localAmount;
                }
                updateRegistration(4, modelLocalAmount);
                if (modelLocalAmount != null) {
                    localAmountValue = modelLocalAmount.get();
                }
            }
            if ((dirtyFlags & 0x3000000020L) != 0) {
                ObservableField<String> modelYouPay = null;
                if (model != null) {
                    modelYouPay = model.youPay;
                }
                updateRegistration(5, modelYouPay);
                if (modelYouPay != null) {
                    youPayValue = modelYouPay.get();
                }
            }
            if ((dirtyFlags & 0x3000000040L) != 0) {
                ObservableField<String> modelTimerText = null;
                if (model != null) {
                    modelTimerText = model.timerText;
                }
                updateRegistration(6, modelTimerText);
                if (modelTimerText != null) {
                    timerTextValue = modelTimerText.get();
                }
            }
            if ((dirtyFlags & 0x3000000080L) != 0) {
                ObservableField<Boolean> modelShowBeneDeductInfo = null;
                if (model != null) {
                    modelShowBeneDeductInfo = model.showBeneDeductInfo;
                }
                updateRegistration(7, modelShowBeneDeductInfo);
                showBeneDeductInfoValue = safeUnbox(modelShowBeneDeductInfo != null ? modelShowBeneDeductInfo.get() : null);
            }
            if ((dirtyFlags & 0x3000000100L) != 0) {
                ObservableField<Integer> modelProgressColor = null;
                if (model != null) {
                    modelProgressColor = model.progressColor;
                }
                updateRegistration(8, modelProgressColor);
                progressColorValue = safeUnbox(modelProgressColor != null ? modelProgressColor.get() : null);
            }
            if ((dirtyFlags & 0x3000000200L) != 0) {
                ObservableField<String> modelPurposeSelected = null;
                if (model != null) {
                    modelPurposeSelected = model.purposeSelected;
                }
                updateRegistration(9, modelPurposeSelected);
                if (modelPurposeSelected != null) {
                    purposeSelectedValue = modelPurposeSelected.get();
                }
            }
            // bonusAmount ends up in footerText, a view held by the parent, and not in any of the
            // bonus views declared in this class.
            if ((dirtyFlags & 0x3000000400L) != 0) {
                ObservableField<String> modelBonusAmount = null;
                if (model != null) {
                    modelBonusAmount = model.bonusAmount;
                }
                updateRegistration(10, modelBonusAmount);
                if (modelBonusAmount != null) {
                    bonusAmountValue = modelBonusAmount.get();
                }
            }
            if ((dirtyFlags & 0x3000000800L) != 0) {
                ObservableField<String> modelForCurrencyQuote = null;
                if (model != null) {
                    modelForCurrencyQuote = model.forCurrencyQuote;
                }
                updateRegistration(11, modelForCurrencyQuote);
                if (modelForCurrencyQuote != null) {
                    forCurrencyQuoteValue = modelForCurrencyQuote.get();
                }
            }
            if ((dirtyFlags & 0x3000001000L) != 0) {
                if (model != null) {
                    // Read as a plain boolean with no updateRegistration for slot 12. A later
                    // change to this value in the model therefore reaches the views only when bit
                    // 36 or 37 is set.
                    isBeneDeductBucketAvailableValue = model.isBeneDeductBucketAvailable;
                }
                // With no model the value stays false, so notBeneDeductBucketAvailable is true.
                notBeneDeductBucketAvailable = safeUnbox(!isBeneDeductBucketAvailableValue);
            }
            if ((dirtyFlags & 0x3000002000L) != 0) {
                ObservableField<String> modelDeliveryDuration = null;
                if (model != null) {
                    modelDeliveryDuration = model.deliveryDuration;
                }
                updateRegistration(13, modelDeliveryDuration);
                if (modelDeliveryDuration != null) {
                    deliveryDurationValue = modelDeliveryDuration.get();
                }
            }
            if ((dirtyFlags & 0x3000004000L) != 0) {
                ObservableField<Boolean> modelIsFormValid = null;
                if (model != null) {
                    modelIsFormValid = model.isFormValid;
                }
                updateRegistration(14, modelIsFormValid);
                isFormValidValue = safeUnbox(modelIsFormValid != null ? modelIsFormValid.get() : null);
                notFormValid = safeUnbox(!isFormValidValue);
            }
            if ((dirtyFlags & 0x3000008000L) != 0) {
                ObservableField<Boolean> modelIsBusy = null;
                if (model != null) {
                    modelIsBusy = model.isBusy;
                }
                updateRegistration(15, modelIsBusy);
                isBusyValue = safeUnbox(modelIsBusy != null ? modelIsBusy.get() : null);
            }
            if ((dirtyFlags & 0x3000010000L) != 0) {
                if (model != null) {
                    // Read as a plain string with no registration for slot 16, so
                    // dynamicPricingTextView is refreshed only when bit 36 or 37 is set.
                    dynamicPricingJsonValue = model.dynamicPricingJson;
                }
            }
            // This is the model-to-view read. Typing does not come through here directly, but its
            // set() marks bit 0x20000 again and leads back to this block.
            if ((dirtyFlags & 0x3000020000L) != 0) {
                ObservableField<String> modelSelectedFlexValue = null;
                if (model != null) {
                    modelSelectedFlexValue = model.selectedFlexValue;
                }
                updateRegistration(17, modelSelectedFlexValue);
                if (modelSelectedFlexValue != null) {
                    selectedFlexValueValue = modelSelectedFlexValue.get();
                }
            }
            if ((dirtyFlags & 0x3000040000L) != 0) {
                ObservableField<String> modelBeneDeductMessage = null;
                if (model != null) {
                    modelBeneDeductMessage = model.beneDeductMessage;
                }
                updateRegistration(18, modelBeneDeductMessage);
                if (modelBeneDeductMessage != null) {
                    beneDeductMessageValue = modelBeneDeductMessage.get();
                }
            }
            if ((dirtyFlags & 0x3000080000L) != 0) {
                ObservableField<Boolean> modelIsBestRateSelected = null;
                if (model != null) {
                    modelIsBestRateSelected = model.isBestRateSelected;
                }
                updateRegistration(19, modelIsBestRateSelected);
                isBestRateSelectedValue = safeUnbox(modelIsBestRateSelected != null ? modelIsBestRateSelected.get() : null);
            }
            if ((dirtyFlags & 0x3000100000L) != 0) {
                ObservableField<Boolean> modelIsSecureMode = null;
                if (model != null) {
                    modelIsSecureMode = model.isSecureMode;
                }
                updateRegistration(20, modelIsSecureMode);
                isSecureModeValue = safeUnbox(modelIsSecureMode != null ? modelIsSecureMode.get() : null);
            }
            if ((dirtyFlags & 0x3000200000L) != 0) {
                ObservableField<Boolean> modelShowFormError = null;
                if (model != null) {
                    modelShowFormError = model.showFormError;
                }
                updateRegistration(21, modelShowFormError);
                showFormErrorValue = safeUnbox(modelShowFormError != null ? modelShowFormError.get() : null);
            }
            if ((dirtyFlags & 0x3000400000L) != 0) {
                ObservableField<String> modelTotalAmountText = null;
                if (model != null) {
                    modelTotalAmountText = model.totalAmountText;
                }
                updateRegistration(22, modelTotalAmountText);
                if (modelTotalAmountText != null) {
                    totalAmountTextValue = modelTotalAmountText.get();
                }
            }
            if ((dirtyFlags & 0x3000800000L) != 0) {
                ObservableField<Boolean> modelIsFixedRateSelected = null;
                if (model != null) {
                    modelIsFixedRateSelected = model.isFixedRateSelected;
                }
                updateRegistration(23, modelIsFixedRateSelected);
                isFixedRateSelectedValue = safeUnbox(modelIsFixedRateSelected != null ? modelIsFixedRateSelected.get() : null);
            }
            if ((dirtyFlags & 0x3001000000L) != 0) {
                ObservableField<String> modelReceiveAmount = null;
                if (model != null) {
                    modelReceiveAmount = model.receiveAmount;
                }
                updateRegistration(24, modelReceiveAmount);
                if (modelReceiveAmount != null) {
                    receiveAmountValue = modelReceiveAmount.get();
                }
            }
            if ((dirtyFlags & 0x3002000000L) != 0) {
                ObservableField<String> modelSourceSelected = null;
                if (model != null) {
                    modelSourceSelected = model.sourceSelected;
                }
                updateRegistration(25, modelSourceSelected);
                if (modelSourceSelected != null) {
                    sourceSelectedValue = modelSourceSelected.get();
                }
            }
            if ((dirtyFlags & 0x3008000000L) != 0) {
                ObservableField<Boolean> modelIsFcBonusApplied = null;
                if (model != null) {
                    modelIsFcBonusApplied = model.isFcBonusApplied;
                }
                updateRegistration(27, modelIsFcBonusApplied);
                isFcBonusAppliedValue = safeUnbox(modelIsFcBonusApplied != null ? modelIsFcBonusApplied.get() : null);
            }
            // timerColor colours the progress bar, while progressColor colours the two text
            // labels.
            if ((dirtyFlags & 0x3010000000L) != 0) {
                ObservableField<Integer> modelTimerColor = null;
                if (model != null) {
                    modelTimerColor = model.timerColor;
                }
                updateRegistration(28, modelTimerColor);
                timerColorValue = safeUnbox(modelTimerColor != null ? modelTimerColor.get() : null);
            }
            if ((dirtyFlags & 0x3020000000L) != 0) {
                ObservableField<Drawable> modelHelpIconRes = null;
                if (model != null) {
                    modelHelpIconRes = model.helpIconRes;
                }
                updateRegistration(29, modelHelpIconRes);
                if (modelHelpIconRes != null) {
                    helpIconResValue = modelHelpIconRes.get();
                }
            }
            if ((dirtyFlags & 0x3040000000L) != 0) {
                ObservableField<String> modelForRateText = null;
                if (model != null) {
                    modelForRateText = model.forRateText;
                }
                updateRegistration(30, modelForRateText);
                if (modelForRateText != null) {
                    forRateTextValue = modelForRateText.get();
                }
            }
            // This is the model's Float field named progressBar, not the view field of the same
            // name. A null value becomes 0f.
            if ((dirtyFlags & 0x3080000000L) != 0) {
                ObservableField<Float> modelProgressBar = null;
                if (model != null) {
                    modelProgressBar = model.progressBar;
                }
                updateRegistration(31, modelProgressBar);
                progressBarValue = safeUnbox(modelProgressBar != null ? modelProgressBar.get() : null);
            }
            if ((dirtyFlags & 0x3100000000L) != 0) {
                ObservableField<String> modelForeignAmount = null;
                if (model != null) {
                    modelForeignAmount = model.foreignAmount;
                }
                updateRegistration(32, modelForeignAmount);
                if (modelForeignAmount != null) {
                    foreignAmountValue = modelForeignAmount.get();
                }
            }
            if ((dirtyFlags & 0x3200000000L) != 0) {
                ObservableField<String> modelAfterBonusAmount = null;
                if (model != null) {
                    modelAfterBonusAmount = model.afterBonusAmount;
                }
                updateRegistration(33, modelAfterBonusAmount);
                if (modelAfterBonusAmount != null) {
                    afterBonusAmountValue = modelAfterBonusAmount.get();
                }
            }
            // The model field is isTimerVisible. Its value drives the visibility of
            // loyaltyPointLayout.
            if ((dirtyFlags & 0x3400000000L) != 0) {
                ObservableField<Boolean> modelIsTimerVisibility = null;
                if (model != null) {
                    modelIsTimerVisibility = model.isTimerVisible;
                }
                updateRegistration(34, modelIsTimerVisibility);
                isTimerVisibilityValue = safeUnbox(modelIsTimerVisibility != null ? modelIsTimerVisibility.get() : null);
            }
            if ((dirtyFlags & 0x3800000000L) != 0) {
                ObservableField<String> modelDomAmountText = null;
                if (model != null) {
                    modelDomAmountText = model.domAmountText;
                }
                updateRegistration(35, modelDomAmountText);
                if (modelDomAmountText != null) {
                    domAmountTextValue = modelDomAmountText.get();
                }
            }
        }
        // Twelve click targets. The source listener is shared by responseTimeText and
        // minMaxAmount, and the purpose listener by the two recieveGoodsTime views, so either view
        // of a pair does the same thing when tapped.
        if ((dirtyFlags & 0x3000000000L) != 0) {
            this.fabAdd.setOnClickListener(modelCallListener);
            this.loyaltyBonusLayout.setOnClickListener(modelBeneInfoListener);
            this.responseTimeText.setOnClickListener(modelSourceListener);
            this.minMaxAmount.setOnClickListener(modelSourceListener);
            this.recieveGoodsTimeValue.setOnClickListener(modelPurposeListener);
            this.recieveGoodsTimeText.setOnClickListener(modelPurposeListener);
            this.offerAppliedBtn.setOnClickListener(modelSubmitListener);
            this.receiverDetailsLayout.setOnClickListener(modelRateDetailsListener);
            this.invoiceSourceLayout.setOnClickListener(modelContactListener);
            this.serviceFeeCardView.setOnClickListener(modelFaqListener);
            // menuItemFab calls the model's onMoreInfoClicked, and fabSecondary, from the parent,
            // calls onWhatsAppClicked.
            this.menuItemFab.setOnClickListener(modelMenuItemListener);
            this.fabSecondary.setOnClickListener(modelWhatsAppListener);
        }
        // The parent's views show model values that have other names: balanceText shows
        // receiveAmount, referenceText youPay, footerText bonusAmount, inputAmount localAmount and
        // inputNote foreignAmount.
        if ((dirtyFlags & 0x3001000000L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, receiveAmountValue);
        }
        if ((dirtyFlags & 0x3000000020L) != 0) {
            TextViewBindingAdapter.setText(this.referenceText, youPayValue);
        }
        if ((dirtyFlags & 0x3000000400L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, bonusAmountValue);
        }
        // One flag drives four views, so footerText, subtitleText, mboundView10 and
        // afterBonusAmountTextView always share the same bonus state.
        if ((dirtyFlags & 0x3008000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.footerText, isFcBonusAppliedValue);
            ViewBindings.setVisibleOrGone(this.subtitleText, isFcBonusAppliedValue);
            ViewBindings.setVisibleOrGone(this.mboundView10, isFcBonusAppliedValue);
            ViewBindings.setVisibleOrGone(this.afterBonusAmountTextView, isFcBonusAppliedValue);
        }
        if ((dirtyFlags & 0x3000000010L) != 0) {
            TextViewBindingAdapter.setText(this.inputAmount, localAmountValue);
        }
        if ((dirtyFlags & 0x3100000000L) != 0) {
            TextViewBindingAdapter.setText(this.inputNote, foreignAmountValue);
        }
        // Model-to-view half of the inputName two-way binding.
        if ((dirtyFlags & 0x3000020000L) != 0) {
            TextViewBindingAdapter.setText(this.inputName, selectedFlexValueValue);
        }
        // The text watcher is attached only on bit 37, which the constructor's invalidateAll sets,
        // and not on setModel. mCallback finds the current model by itself when the text changes.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputName, null, null, null, mCallback);
        }
        // afterBonusAmountTextView gets its visibility from the isFcBonusApplied block above and its
        // text from here.
        if ((dirtyFlags & 0x3200000000L) != 0) {
            TextViewBindingAdapter.setText(this.afterBonusAmountTextView, afterBonusAmountValue);
        }
        if ((dirtyFlags & 0x3800000000L) != 0) {
            TextViewBindingAdapter.setText(this.domAmountTextView, domAmountTextValue);
        }
        if ((dirtyFlags & 0x3000002000L) != 0) {
            TextViewBindingAdapter.setText(this.deliveryDurationTextView, deliveryDurationValue);
        }
        if ((dirtyFlags & 0x3000010000L) != 0) {
            TextViewBindingAdapter.setText(this.dynamicPricingTextView, dynamicPricingJsonValue);
        }
        if ((dirtyFlags & 0x3000000002L) != 0) {
            TextViewBindingAdapter.setText(this.domRateTextView, domRateTextValue);
        }
        if ((dirtyFlags & 0x3000400000L) != 0) {
            TextViewBindingAdapter.setText(this.totalAmountTextView, totalAmountTextValue);
        }
        if ((dirtyFlags & 0x3040000000L) != 0) {
            TextViewBindingAdapter.setText(this.forRateTextView, forRateTextValue);
        }
        if ((dirtyFlags & 0x3000000008L) != 0) {
            ViewBindings.setVisibleOrGone(this.rateDetailBtn, isBeneDeductBucketShownValue);
        }
        if ((dirtyFlags & 0x3000800000L) != 0) {
            ViewBindings.setVisibleOrGone(this.alertImage, isFixedRateSelectedValue);
        }
        if ((dirtyFlags & 0x3000000001L) != 0) {
            TextViewBindingAdapter.setText(this.earnedLoyaltyPoint, beneDetailsValue);
        }
        if ((dirtyFlags & 0x3000080000L) != 0) {
            ViewBindings.setVisibleOrGone(this.bestRateImage, isBestRateSelectedValue);
        }
        // loyaltyBonusLayout is also the target of the bene info listener, so its visibility
        // decides whether that tap target is on screen.
        if ((dirtyFlags & 0x3000000080L) != 0) {
            ViewBindings.setVisibleOrGone(this.loyaltyBonusLayout, showBeneDeductInfoValue);
        }
        if ((dirtyFlags & 0x3000040000L) != 0) {
            TextViewBindingAdapter.setText(this.loyaltyPoint, beneDeductMessageValue);
        }
        if ((dirtyFlags & 0x3400000000L) != 0) {
            ViewBindings.setVisibleOrGone(this.loyaltyPointLayout, isTimerVisibilityValue);
        }
        // The label and the progress bar receive opposite flags from the same isTimerCritical
        // value.
        if ((dirtyFlags & 0x3000000004L) != 0) {
            ViewBindings.setVisibleOrGone(this.loyaltyTextConversion, notTimerCritical);
            ViewBindings.setVisibleOrGone(this.progressBar, isTimerCriticalValue);
        }
        // Both labels get the same colour. A null progressColor arrives as 0, which as an ARGB
        // colour int is fully transparent.
        if ((dirtyFlags & 0x3000000100L) != 0) {
            this.loyaltyTextConversion.setTextColor(progressColorValue);
            this.closeInTimerText.setTextColor(progressColorValue);
        }
        // Progress and bar colour are written in separate blocks, so a change to one does not
        // rewrite the other.
        if ((dirtyFlags & 0x3080000000L) != 0) {
            ViewBindings.setRoundProgress(this.progressBar, progressBarValue);
        }
        if ((dirtyFlags & 0x3010000000L) != 0) {
            ViewBindings.setRoundProgressColor(this.progressBar, timerColorValue);
        }
        if ((dirtyFlags & 0x3000000040L) != 0) {
            TextViewBindingAdapter.setText(this.closeInTimerText, timerTextValue);
        }
        // responseTimeText and recieveGoodsTimeText get the negated flag, while minMaxAmount and
        // recieveGoodsTimeValue get the flag itself. Each pair therefore has one view for each
        // state, and the text blocks below write the same value to both members of a pair.
        if ((dirtyFlags & 0x3000001000L) != 0) {
            ViewBindings.setVisibleOrGone(this.responseTimeText, notBeneDeductBucketAvailable);
            ViewBindings.setVisibleOrGone(this.minMaxAmount, isBeneDeductBucketAvailableValue);
            ViewBindings.setVisibleOrGone(this.recieveGoodsTimeValue, isBeneDeductBucketAvailableValue);
            ViewBindings.setVisibleOrGone(this.recieveGoodsTimeText, notBeneDeductBucketAvailable);
        }
        if ((dirtyFlags & 0x3002000000L) != 0) {
            TextViewBindingAdapter.setText(this.responseTimeText, sourceSelectedValue);
            TextViewBindingAdapter.setText(this.minMaxAmount, sourceSelectedValue);
        }
        // bonusLayout gets the negated form-valid flag; bonusTextConversion, closeInTimerLayout
        // and line get the flag itself.
        if ((dirtyFlags & 0x3000004000L) != 0) {
            ViewBindings.setVisibleOrGone(this.bonusLayout, notFormValid);
            ViewBindings.setVisibleOrGone(this.bonusTextConversion, isFormValidValue);
            ViewBindings.setVisibleOrGone(this.closeInTimerLayout, isFormValidValue);
            ViewBindings.setVisibleOrGone(this.line, isFormValidValue);
        }
        if ((dirtyFlags & 0x3000000200L) != 0) {
            TextViewBindingAdapter.setText(this.recieveGoodsTimeValue, purposeSelectedValue);
            TextViewBindingAdapter.setText(this.recieveGoodsTimeText, purposeSelectedValue);
        }
        if ((dirtyFlags & 0x3000200000L) != 0) {
            ViewBindings.setVisibleOrGone(this.lightGreenView, showFormErrorValue);
        }
        if ((dirtyFlags & 0x3000008000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mainLayout, isBusyValue);
        }
        // menuItemFab's visibility follows isSecureMode. Its click goes to onMoreInfoClicked.
        if ((dirtyFlags & 0x3000100000L) != 0) {
            ViewBindings.setVisibleOrGone(this.menuItemFab, isSecureModeValue);
        }
        // When the model has no help icon, a null drawable is passed to the image view.
        if ((dirtyFlags & 0x3020000000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.helpIconFab, helpIconResValue);
        }
        if ((dirtyFlags & 0x3000000800L) != 0) {
            TextViewBindingAdapter.setText(this.forCurrencyQuoteText, forCurrencyQuoteValue);
        }
        // Runs the toolbar's pending bindings last, after this layout's own views are written.
        executeBindingsOn(includedToolbar);
    }

    // Listener Stub Implementations
    public static class ClickListenerK implements android.view.View.OnClickListener{
        /**
         * The model that clicks on fabSecondary are forwarded to. It is replaced on every bind
         * that has a model.
         */
        private RemittanceDetailViewModel model;

        /**
         * Returning null for a null model lets the bind write a null listener, which clears the
         * view's click handler; the holder itself then keeps the null model.
         */
        public ClickListenerK setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onWhatsAppClicked(view);
        }
    }
    /**
     * Wired to loyaltyBonusLayout.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerB setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onBeneInfoClicked(view);
        }
    }
    /**
     * Wired to fabAdd, a view held by the parent.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerC setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onCallClicked(view);
        }
    }
    /**
     * Wired to menuItemFab, and forwards to onMoreInfoClicked rather than to a method named after
     * the menu item.
     */
    public static class ClickListenerD implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerD setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onMoreInfoClicked(view);
        }
    }
    /**
     * Wired to offerAppliedBtn.
     */
    public static class ClickListenerE implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerE setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onSubmitClicked(view);
        }
    }
    /**
     * Wired to both responseTimeText and minMaxAmount, the two views that show sourceSelected.
     */
    public static class ClickListenerF implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerF setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onSourceClicked(view);
        }
    }
    /**
     * Wired to invoiceSourceLayout.
     */
    public static class ClickListenerG implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerG setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onContactClicked(view);
        }
    }
    /**
     * Wired to both recieveGoodsTime views, which show purposeSelected.
     */
    public static class ClickListenerH implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerH setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onPurposeClicked(view);
        }
    }
    /**
     * Wired to serviceFeeCardView.
     */
    public static class ClickListenerI implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerI setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onFaqClicked(view);
        }
    }
    /**
     * Wired to receiverDetailsLayout.
     */
    public static class ClickListenerJ implements android.view.View.OnClickListener{
        private RemittanceDetailViewModel model;

        public ClickListenerJ setModel(RemittanceDetailViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.model.onRateDetailsClicked(view);
        }
    }
}
