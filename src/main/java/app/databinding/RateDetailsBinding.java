/*
 * Keeps the views of a login dashboard layout in step with a LoginDashboardPresenter held in the
 * inherited card field. Three things can request a rebind: setting the presenter, calling
 * invalidateAll, or a change in one of 19 observed ObservableFields. Each sets a bit in
 * mDirtyFlags under a lock. executeBindings later takes and clears those bits, re-reads the
 * flagged presenter fields, re-registers observers on them, and writes the values into text,
 * visibility, drawables, colours, an adapter and click handlers. Two edit boxes are two-way:
 * inverse listeners copy typed text back into domAmount and forAmount, and each of those changes
 * flags its box again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import app.adapter2.ExchangeRateAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import androidx.appcompat.content.res.AppCompatResources;
import app.login2.LoginDashboardPresenter;

/**
 * Binds one concrete layout onto the view fields declared by OnboardingBinding. Observable fields
 * are known by a local id from 0 to 18, and the id is also the bit position of the field's dirty
 * flag.
 */
public class RateDetailsBinding extends OnboardingBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but take no binding expression, each mapped to a slot from
        // 26 to 36 in the bindings array. That array is filled by mapBindings and read by the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 26);
        sViewsWithIds.put(R.id.image_login, 27);
        sViewsWithIds.put(R.id.root, 28);
        sViewsWithIds.put(R.id.btnViewSpRate, 29);
        sViewsWithIds.put(R.id.share, 30);
        sViewsWithIds.put(R.id.imageView1, 31);
        sViewsWithIds.put(R.id.textView51, 32);
        sViewsWithIds.put(R.id.textView5, 33);
        sViewsWithIds.put(R.id.pagerlayout, 34);
        sViewsWithIds.put(R.id.pagerNew, 35);
        sViewsWithIds.put(R.id.pager_dots, 36);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * Views held only by this class, named by their slot in the bindings array. mboundView1
     * receives the presenter's fingerprintIcon drawable.
     */
    private final CustomImageView mboundView1;
    /**
     * Receives the WhatsApp click listener. mboundView9 gets help and mboundView8 gets branch.
     */
    private final LinearLayout mboundView10;
    private final LinearLayout mboundView12;
    private final CustomTextView mboundView13;
    private final LinearLayout mboundView17;
    private final LinearLayout mboundView18;
    private final LinearLayout mboundView2;
    /**
     * Button whose end drawable and text follow showAllRoutes and whose visibility follows
     * hasMultipleRoutes. A click calls onToggleBeneDeduct.
     */
    private final Button mboundView20;
    /**
     * Shown or hidden from the presenter's loadingRates flag.
     */
    private final ProgressBar mboundView21;
    private final LinearLayout mboundView22;
    private final CustomImageView mboundView23;
    private final CustomImageView mboundView24;
    private final CustomTextView mboundView25;
    /**
     * Like mboundView12, mboundView6 is wired to the same FingerprintLoginClickListener instance.
     * mboundView7 takes the panel background chosen from englishSelected.
     */
    private final RelativeLayout mboundView6;
    private final RelativeLayout mboundView7;
    private final LinearLayout mboundView8;
    private final LinearLayout mboundView9;
    // OnClickListeners
    private ShowCountryListListener mShowCountryListListener;
    /**
     * Each listener field starts null, is created on the first bind that has a non-null presenter,
     * and is then reused, with its presenter reference replaced on every later bind.
     */
    private WhatsAppClickListener mWhatsAppClickListener;
    private RefreshRunnable mRefreshRunnable;
    private RegisterClickListener mRegisterClickListener;
    private BannerSkipClickListener mBannerSkipClickListener;
    private BranchClickListener mBranchClickListener;
    private ToggleBeneDeductListener mToggleBeneDeductListener;
    private HelpClickListener mHelpClickListener;
    private BannerNextClickListener mBannerNextClickListener;
    private InfoClickListener mInfoClickListener;
    private FingerprintLoginClickListener mFingerprintLoginClickListener;
    private ArabicClickListener mArabicClickListener;
    private ShowCurrencyListListener mShowCurrencyListListener;
    private EnglishClickListener mEnglishClickListener;
    private SettingsClickListener mSettingsClickListener;
    // text watchers attached on the previous pass
    private TextWatcher mBoundDomAmountWatcher;
    /**
     * Hold the watcher this class added on the last pass, so the next pass can remove exactly that
     * object before adding the new one.
     */
    private TextWatcher mBoundForAmountWatcher;
    /**
     * Two-way path for cardNumber. It reads the box's current text through
     * TextViewBindings.getTextString and stores it into card.domAmount.
     */
    private InverseBindingListener mModelDomAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into card.domAmount
            String callbackArg_0 = TextViewBindings.getTextString(cardNumber);
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card.domAmount != null
            boolean cardDomAmountJavaLangObjectNull = false;
            ObservableField<String> cardDomAmount = null;
            // The card is read when the edit happens, not when the listener is attached, so after
            // setCard the text goes to the new presenter with no re-attach.
            LoginDashboardPresenter card = RateDetailsBinding.this.card;

            cardJavaLangObjectNull = (card) != (null);
            // With no presenter, or with a presenter whose domAmount is null, the typed text is
            // dropped and nothing is written.
            if (cardJavaLangObjectNull) {
                cardDomAmount = card.domAmount;

                cardDomAmountJavaLangObjectNull = (cardDomAmount) != (null);
                if (cardDomAmountJavaLangObjectNull) {
                    // Setting the field notifies the observer registered under local id 7. That
                    // sets dirty bit 0x80, so the next pass writes domAmount back into cardNumber
                    // through setTextIfChanged.
                    cardDomAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same two-way path as above, but from expiryInput into card.forAmount.
     */
    private InverseBindingListener mModelForAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into card.forAmount
            String callbackArg_0 = TextViewBindings.getTextString(expiryInput);
            // card != null
            boolean cardJavaLangObjectNull = false;
            // card.forAmount != null
            boolean cardForAmountJavaLangObjectNull = false;
            ObservableField<String> cardForAmount = null;
            LoginDashboardPresenter card = RateDetailsBinding.this.card;

            cardJavaLangObjectNull = (card) != (null);
            if (cardJavaLangObjectNull) {
                cardForAmount = card.forAmount;

                cardForAmountJavaLangObjectNull = (cardForAmount) != (null);
                if (cardForAmountJavaLangObjectNull) {
                    // This change reaches onChangeCardForAmount as local id 15 and sets bit
                    // 0x8000.
                    cardForAmount.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bit layout: bits 0 to 18 (0x1 to 0x40000) mark single observable fields, 0x80000 marks a new
     * presenter, and 0x100000 marks a full invalidate. The -1 start is replaced by 0x100000 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RateDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 37 view slots, indices 0 to 36, filled from the root's tagged views
        // and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private RateDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the count of observable local field ids the base class must track. The views are
        // passed in the fixed order the OnboardingBinding constructor expects, picked out of the
        // slots by index.
        super(bindingComponent, root, 19
            , (ConstraintLayout) bindings[29]
            , (CustomButton) bindings[5]
            , (CustomButton) bindings[4]
            , (Button) bindings[3]
            , (CustomTextView) bindings[16]
            , (CustomEdittext) bindings[14]
            , (CustomEdittext) bindings[15]
            , (RelativeLayout) bindings[26]
            , (LottieAnimationView) bindings[27]
            , (ImageView) bindings[31]
            , (LinearLayout) bindings[36]
            , (ViewPager) bindings[35]
            , (RelativeLayout) bindings[34]
            , (LinearLayout) bindings[28]
            , (RecyclerView) bindings[19]
            , (ConstraintLayout) bindings[30]
            , (CustomTextView) bindings[33]
            , (CustomTextView) bindings[32]
            , (LinearLayout) bindings[11]
            );
        // Clears the tags on the views that take binding expressions, once mapBindings has used
        // them to locate the views.
        this.backButton.setTag(null);
        this.cardNumber.setTag(null);
        this.expiryInput.setTag(null);
        this.heading.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (ProgressBar) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (CustomImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (CustomImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (CustomTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView6 = (RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.nextButton.setTag(null);
        this.skipButton.setTag(null);
        this.stepList.setTag(null);
        this.extraLayout.setTag(null);
        // Marks the root view so this binding instance can be found from it.
        setRootTag(root);
        // Schedules the first full pass, which runs every block in executeBindings and attaches
        // the two-way text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Only schedules a pass. The views change when executeBindings runs, not here.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setCard((LoginDashboardPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(LoginDashboardPresenter card) {
        this.card = card;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Notifies observers of this binding itself that property 28 changed, before the rebind is
        // requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardSwitchVisible((ObservableField) object, fieldId);
            case 1 :
                return onChangeCardBonusVisible((ObservableField) object, fieldId);
            case 2 :
                return onChangeCardRatesCollapsed((ObservableField) object, fieldId);
            case 3 :
                return onChangeCardFingerprintIcon((ObservableField) object, fieldId);
            case 4 :
                return onChangeCardAnimationRes((ObservableField) object, fieldId);
            case 5 :
                return onChangeCardVersionLabel((ObservableField) object, fieldId);
            case 6 :
                return onChangeCardRegisterVisible((ObservableField) object, fieldId);
            case 7 :
                return onChangeCardDomAmount((ObservableField) object, fieldId);
            case 8 :
                return onChangeCardHasMultipleRoutes((ObservableField) object, fieldId);
            case 9 :
                return onChangeCardCurrencyName((ObservableField) object, fieldId);
            case 10 :
                return onChangeCardRouteItems((ObservableField) object, fieldId);
            case 11 :
                return onChangeCardLoadingFlag((ObservableField) object, fieldId);
            case 12 :
                return onChangeCardDomAmountWatcher((ObservableField) object, fieldId);
            case 13 :
                return onChangeCardCountryName((ObservableField) object, fieldId);
            case 14 :
                return onChangeCardEnglishSelected((ObservableField) object, fieldId);
            case 15 :
                return onChangeCardForAmount((ObservableField) object, fieldId);
            case 16 :
                return onChangeCardLoadingRates((ObservableField) object, fieldId);
            case 17 :
                return onChangeCardForAmountWatcher((ObservableField) object, fieldId);
            case 18 :
                return onChangeCardCountryFlagUrl((ObservableField) object, fieldId);
        }
        // An id outside 0 to 18 marks nothing and reports no change.
        return false;
    }
    /**
     * Every handler below follows one rule: only fieldId 0 sets the handler's bit (1 shifted left
     * by its local id) and returns true. Any other fieldId leaves the flags alone and returns
     * false.
     */
    private boolean onChangeCardSwitchVisible(ObservableField cardSwitchVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 belongs to local id 0, the field read from hasBanners that
                        // drives mboundView22's visibility.
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardBonusVisible(ObservableField cardBonusVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardRatesCollapsed(ObservableField cardRatesCollapsed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4, for example, makes the pass recompute both the icon and the
                        // text of mboundView20.
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardFingerprintIcon(ObservableField cardFingerprintIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardAnimationRes(ObservableField cardAnimationRes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardVersionLabel(ObservableField cardVersionLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardRegisterVisible(ObservableField cardRegisterVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardDomAmount(ObservableField cardDomAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x80 is also reached after the user types in cardNumber, through the
                        // inverse listener that writes domAmount.
                        mDirtyFlags |= 0x80L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardHasMultipleRoutes(ObservableField cardHasMultipleRoutes, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardCurrencyName(ObservableField cardCurrencyName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardRouteItems(ObservableField cardRouteItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardLoadingFlag(ObservableField cardLoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardDomAmountWatcher(ObservableField cardDomAmountWatcher, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1000 makes the next pass swap the watcher on cardNumber.
                        mDirtyFlags |= 0x1000L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardCountryName(ObservableField cardCountryName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardEnglishSelected(ObservableField cardEnglishSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardForAmount(ObservableField cardForAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardLoadingRates(ObservableField cardLoadingRates, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardForAmountWatcher(ObservableField cardForAmountWatcher, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x20000 makes the next pass swap the watcher on expiryInput.
                        mDirtyFlags |= 0x20000L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCardCountryFlagUrl(ObservableField cardCountryFlagUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The highest field bit, 0x40000 for local id 18. The next bit, 0x80000,
                        // is reserved for setCard.
                        mDirtyFlags |= 0x40000L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so a setCard during this pass does not mix two presenters in one
        // pass.
        LoginDashboardPresenter viewModel = card;
        SettingsClickListener viewModelOnSettingsClick = null;
        String viewModelRatesCollapsedText = null;
        boolean viewModelBonusVisibleGetValue = false;
        Drawable viewModelRatesCollapsedIcon = null;
        boolean viewModelLoadingRatesGetValue = false;
        InfoClickListener viewModelOnInfoClick = null;
        BranchClickListener viewModelOnBranchClick = null;
        ArabicClickListener viewModelOnArabicClick = null;
        Drawable viewModelFingerprintIconGetValue = null;
        int viewModelAnimationResGetValue = 0;
        String viewModelVersionLabelGetValue = null;
        boolean viewModelRegisterVisibleGetValue = false;
        boolean viewModelHasMultipleRoutesGetValue = false;
        String viewModelCurrencyNameGetValue = null;
        boolean viewModelLoadingFlagGetValue = false;
        boolean viewModelSwitchVisibleGetValue = false;
        int viewModelEnglishSelectedTextColor = 0;
        Drawable viewModelEnglishSelectedBackground = null;
        String viewModelForAmountGetValue = null;
        HelpClickListener viewModelOnHelpClick = null;
        BannerSkipClickListener viewModelOnBannerSkipClick = null;
        ShowCountryListListener viewModelShowCountryList = null;
        ToggleBeneDeductListener viewModelOnToggleBeneDeduct = null;
        BannerNextClickListener viewModelOnBannerNextClick = null;
        FingerprintLoginClickListener viewModelOnFingerprintLoginClick = null;
        ExchangeRateAdapter viewModelRouteItemsGetValue = null;
        String viewModelCountryFlagUrlGetValue = null;
        TextWatcher viewModelForAmountWatcherGetValue = null;
        Drawable viewModelEnglishSelectedPanelBackground = null;
        WhatsAppClickListener viewModelOnWhatsAppClick = null;
        Drawable viewModelArabicSelectedBackground = null;
        ShowCurrencyListListener viewModelShowCurrencyList = null;
        EnglishClickListener viewModelOnEnglishClick = null;
        String viewModelDomAmountGetValue = null;
        TextWatcher viewModelDomAmountWatcherGetValue = null;
        String viewModelCountryNameGetValue = null;
        RegisterClickListener viewModelOnRegisterClick = null;
        int viewModelArabicSelectedTextColor = 0;
        RefreshRunnable viewModelLoadSpecialRates = null;

        // 0x1fffff covers bits 0 to 20, which are all the field bits plus the presenter and
        // invalidate bits. With none of them set, no value is computed.
        if ((dirtyFlags & 0x1fffffL) != 0) {

            // Each group runs when its own bit or either of 0x80000 and 0x100000 is set. For
            // example, a lone hasBanners change gives 0x1, and 0x1 AND 0x180001 is non-zero, while
            // 0x1 AND 0x180002 is zero, so only this group runs.
            if ((dirtyFlags & 0x180001L) != 0) {
                    ObservableField<Boolean> viewModelSwitchVisible = null;
                    if (viewModel != null) {
                        // read card.switchVisible
                        viewModelSwitchVisible = viewModel.hasBanners;
                    }
                    // Moves the observer for local id 0 onto the field now held by the presenter.
                    // A null field or a replaced presenter drops the old registration.
                    updateRegistration(0, viewModelSwitchVisible);

                    // safeUnbox turns a null field or a null value into false, so a missing
                    // presenter yields false for this flag.
                    viewModelSwitchVisibleGetValue = ViewDataBinding.safeUnbox(viewModelSwitchVisible != null ? viewModelSwitchVisible.get() : null);
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    ObservableField<Boolean> viewModelBonusVisible = null;
                    if (viewModel != null) {
                        // read card.bonusVisible
                        viewModelBonusVisible = viewModel.bonusVisible;
                    }
                    updateRegistration(1, viewModelBonusVisible);

                    viewModelBonusVisibleGetValue = ViewDataBinding.safeUnbox(viewModelBonusVisible != null ? viewModelBonusVisible.get() : null);
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    ObservableField<Boolean> viewModelRatesCollapsed = null;
                    if (viewModel != null) {
                        // read card.ratesCollapsed
                        viewModelRatesCollapsed = viewModel.showAllRoutes;
                    }
                    updateRegistration(2, viewModelRatesCollapsed);

                    boolean viewModelRatesCollapsedGetValue = ViewDataBinding.safeUnbox(viewModelRatesCollapsed != null ? viewModelRatesCollapsed.get() : null);
                if((dirtyFlags & 0x180004L) != 0) {
                    if(viewModelRatesCollapsedGetValue) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                    // true picks ic_expand_icon with the click_for_more_rate_delivery_options
                    // text, and false picks ic_collapse_icon with view_less. Both are resolved
                    // against mboundView20's context and resources.
                    viewModelRatesCollapsedIcon = AppCompatResources.getDrawable(mboundView20.getContext(), viewModelRatesCollapsedGetValue ? R.drawable.ic_expand_icon : R.drawable.ic_collapse_icon);
                    if(viewModelRatesCollapsedGetValue) {
                        viewModelRatesCollapsedText = mboundView20.getResources().getString(R.string.click_for_more_rate_delivery_options);
                    }
                    else {
                        viewModelRatesCollapsedText = mboundView20.getResources().getString(R.string.view_less);
                    }
            }
            // Runs only on a new presenter or a full invalidate, because field changes do not
            // alter which presenter the clicks go to. With a null presenter every listener local
            // stays null.
            if ((dirtyFlags & 0x180000L) != 0) {
                        if (viewModel != null) {
                            // The ternary creates the listener on first use and otherwise reuses
                            // it. setViewModel stores the presenter and returns the listener
                            // itself, since the presenter here is non-null.
                            viewModelShowCountryList = (((mShowCountryListListener) == (null)) ? (mShowCountryListListener = new ShowCountryListListener()) : (mShowCountryListListener)).setViewModel(viewModel);
                            viewModelOnWhatsAppClick = (((mWhatsAppClickListener) == (null)) ? (mWhatsAppClickListener = new WhatsAppClickListener()) : (mWhatsAppClickListener)).setViewModel(viewModel);
                            viewModelLoadSpecialRates = (((mRefreshRunnable) == (null)) ? (mRefreshRunnable = new RefreshRunnable()) : (mRefreshRunnable)).setValue(viewModel);
                            viewModelOnRegisterClick = (((mRegisterClickListener) == (null)) ? (mRegisterClickListener = new RegisterClickListener()) : (mRegisterClickListener)).setViewModel(viewModel);
                            viewModelOnBannerSkipClick = (((mBannerSkipClickListener) == (null)) ? (mBannerSkipClickListener = new BannerSkipClickListener()) : (mBannerSkipClickListener)).setViewModel(viewModel);
                            viewModelOnBranchClick = (((mBranchClickListener) == (null)) ? (mBranchClickListener = new BranchClickListener()) : (mBranchClickListener)).setViewModel(viewModel);
                            viewModelOnToggleBeneDeduct = (((mToggleBeneDeductListener) == (null)) ? (mToggleBeneDeductListener = new ToggleBeneDeductListener()) : (mToggleBeneDeductListener)).setViewModel(viewModel);
                            viewModelOnHelpClick = (((mHelpClickListener) == (null)) ? (mHelpClickListener = new HelpClickListener()) : (mHelpClickListener)).setViewModel(viewModel);
                            viewModelOnBannerNextClick = (((mBannerNextClickListener) == (null)) ? (mBannerNextClickListener = new BannerNextClickListener()) : (mBannerNextClickListener)).setViewModel(viewModel);
                            viewModelOnInfoClick = (((mInfoClickListener) == (null)) ? (mInfoClickListener = new InfoClickListener()) : (mInfoClickListener)).setViewModel(viewModel);
                            viewModelOnFingerprintLoginClick = (((mFingerprintLoginClickListener) == (null)) ? (mFingerprintLoginClickListener = new FingerprintLoginClickListener()) : (mFingerprintLoginClickListener)).setViewModel(viewModel);
                            viewModelOnArabicClick = (((mArabicClickListener) == (null)) ? (mArabicClickListener = new ArabicClickListener()) : (mArabicClickListener)).setViewModel(viewModel);
                            viewModelShowCurrencyList = (((mShowCurrencyListListener) == (null)) ? (mShowCurrencyListListener = new ShowCurrencyListListener()) : (mShowCurrencyListListener)).setViewModel(viewModel);
                            viewModelOnEnglishClick = (((mEnglishClickListener) == (null)) ? (mEnglishClickListener = new EnglishClickListener()) : (mEnglishClickListener)).setViewModel(viewModel);
                            viewModelOnSettingsClick = (((mSettingsClickListener) == (null)) ? (mSettingsClickListener = new SettingsClickListener()) : (mSettingsClickListener)).setViewModel(viewModel);
                        }
            }
            // The drawable is passed through as is. A missing presenter or a missing field leaves
            // it null for mboundView1.
            if ((dirtyFlags & 0x180008L) != 0) {
                    ObservableField<Drawable> viewModelFingerprintIcon = null;
                    if (viewModel != null) {
                        // read card.fingerprintIcon
                        viewModelFingerprintIcon = viewModel.fingerprintIcon;
                    }
                    updateRegistration(3, viewModelFingerprintIcon);

                    if (viewModelFingerprintIcon != null) {
                        viewModelFingerprintIconGetValue = viewModelFingerprintIcon.get();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                    ObservableField<Integer> viewModelAnimationRes = null;
                    if (viewModel != null) {
                        // read card.animationRes
                        viewModelAnimationRes = viewModel.animationRes;
                    }
                    updateRegistration(4, viewModelAnimationRes);

                    // Integer resource id for the list's layout animation. A null value unboxes to
                    // 0.
                    viewModelAnimationResGetValue = ViewDataBinding.safeUnbox(viewModelAnimationRes != null ? viewModelAnimationRes.get() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    ObservableField<String> viewModelVersionLabel = null;
                    if (viewModel != null) {
                        // read card.versionLabel
                        viewModelVersionLabel = viewModel.versionLabel;
                    }
                    updateRegistration(5, viewModelVersionLabel);

                    if (viewModelVersionLabel != null) {
                        viewModelVersionLabelGetValue = viewModelVersionLabel.get();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    ObservableField<Boolean> viewModelRegisterVisible = null;
                    if (viewModel != null) {
                        // read card.registerVisible
                        viewModelRegisterVisible = viewModel.fingerprintEnabled;
                    }
                    updateRegistration(6, viewModelRegisterVisible);

                    viewModelRegisterVisibleGetValue = ViewDataBinding.safeUnbox(viewModelRegisterVisible != null ? viewModelRegisterVisible.get() : null);
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    ObservableField<String> viewModelDomAmount = null;
                    if (viewModel != null) {
                        // read card.domAmount
                        viewModelDomAmount = viewModel.domAmount;
                    }
                    // Local id 7 must match onChangeCardDomAmount's case 7, or edits would flag
                    // the wrong bit.
                    updateRegistration(7, viewModelDomAmount);

                    if (viewModelDomAmount != null) {
                        viewModelDomAmountGetValue = viewModelDomAmount.get();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                    ObservableField<Boolean> viewModelHasMultipleRoutes = null;
                    if (viewModel != null) {
                        // read card.hasMultipleRoutes
                        viewModelHasMultipleRoutes = viewModel.hasMultipleRoutes;
                    }
                    updateRegistration(8, viewModelHasMultipleRoutes);

                    viewModelHasMultipleRoutesGetValue = ViewDataBinding.safeUnbox(viewModelHasMultipleRoutes != null ? viewModelHasMultipleRoutes.get() : null);
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                    ObservableField<String> viewModelCurrencyName = null;
                    if (viewModel != null) {
                        // read card.currencyName
                        viewModelCurrencyName = viewModel.currencyName;
                    }
                    updateRegistration(9, viewModelCurrencyName);

                    if (viewModelCurrencyName != null) {
                        viewModelCurrencyNameGetValue = viewModelCurrencyName.get();
                    }
            }
            // The adapter instance itself is observed. Replacing it in the presenter sets bit
            // 0x400 and re-assigns it on stepList.
            if ((dirtyFlags & 0x180400L) != 0) {
                    ObservableField<ExchangeRateAdapter> viewModelRouteItems = null;
                    if (viewModel != null) {
                        // read card.routeItems
                        viewModelRouteItems = viewModel.routeItems;
                    }
                    updateRegistration(10, viewModelRouteItems);

                    if (viewModelRouteItems != null) {
                        viewModelRouteItemsGetValue = viewModelRouteItems.get();
                    }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                    ObservableField<Boolean> viewModelLoadingFlag = null;
                    if (viewModel != null) {
                        // read card.loadingFlag
                        viewModelLoadingFlag = viewModel.loadingFlag;
                    }
                    updateRegistration(11, viewModelLoadingFlag);

                    viewModelLoadingFlagGetValue = ViewDataBinding.safeUnbox(viewModelLoadingFlag != null ? viewModelLoadingFlag.get() : null);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    ObservableField<TextWatcher> viewModelDomAmountWatcher = null;
                    if (viewModel != null) {
                        // read card.domAmountWatcher
                        viewModelDomAmountWatcher = viewModel.domAmountText;
                    }
                    updateRegistration(12, viewModelDomAmountWatcher);

                    if (viewModelDomAmountWatcher != null) {
                        viewModelDomAmountWatcherGetValue = viewModelDomAmountWatcher.get();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                    ObservableField<String> viewModelCountryName = null;
                    if (viewModel != null) {
                        // read card.countryName
                        viewModelCountryName = viewModel.countryName;
                    }
                    updateRegistration(13, viewModelCountryName);

                    if (viewModelCountryName != null) {
                        viewModelCountryNameGetValue = viewModelCountryName.get();
                    }
            }
            // A single flag drives two buttons and a panel. English and Arabic always show
            // opposite states because the Arabic value is derived by negation.
            if ((dirtyFlags & 0x184000L) != 0) {
                    ObservableField<Boolean> viewModelEnglishSelected = null;
                    if (viewModel != null) {
                        // read card.englishSelected
                        viewModelEnglishSelected = viewModel.englishSelected;
                    }
                    updateRegistration(14, viewModelEnglishSelected);

                    boolean viewModelEnglishSelectedGetValue = ViewDataBinding.safeUnbox(viewModelEnglishSelected != null ? viewModelEnglishSelected.get() : null);
                if((dirtyFlags & 0x184000L) != 0) {
                    if(viewModelEnglishSelectedGetValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                    // Example: with englishSelected false, backButton gets text_color_dark on
                    // button_rounded_not_checked, nextButton gets white on button_rounded_checked,
                    // and mboundView7 gets ic_login_button_background_arabic.
                    viewModelEnglishSelectedTextColor = getColorFromResource(backButton, viewModelEnglishSelectedGetValue ? R.color.white : R.color.text_color_dark);
                    viewModelEnglishSelectedBackground = ((viewModelEnglishSelectedGetValue) ? (AppCompatResources.getDrawable(backButton.getContext(), R.drawable.button_rounded_checked)) : (AppCompatResources.getDrawable(backButton.getContext(), R.drawable.button_rounded_not_checked)));
                    viewModelEnglishSelectedPanelBackground = ((viewModelEnglishSelectedGetValue) ? (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_login_button_background)) : (AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_login_button_background_arabic)));
                    // the Arabic button shows the opposite state
                    boolean viewModelArabicSelected = !viewModelEnglishSelectedGetValue;
                if((dirtyFlags & 0x184000L) != 0) {
                    if(viewModelArabicSelected) {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                }
                    // The Arabic choice is applied to nextButton with the same checked and
                    // unchecked drawables used for backButton.
                    viewModelArabicSelectedBackground = ((viewModelArabicSelected) ? (AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.button_rounded_checked)) : (AppCompatResources.getDrawable(nextButton.getContext(), R.drawable.button_rounded_not_checked)));
                    viewModelArabicSelectedTextColor = getColorFromResource(nextButton, viewModelArabicSelected ? R.color.white : R.color.text_color_dark);
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                    ObservableField<String> viewModelForAmount = null;
                    if (viewModel != null) {
                        // read card.forAmount
                        viewModelForAmount = viewModel.forAmount;
                    }
                    // Local id 15 must match onChangeCardForAmount's case 15.
                    updateRegistration(15, viewModelForAmount);

                    if (viewModelForAmount != null) {
                        viewModelForAmountGetValue = viewModelForAmount.get();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                    ObservableField<Boolean> viewModelLoadingRates = null;
                    if (viewModel != null) {
                        // read card.loadingRates
                        viewModelLoadingRates = viewModel.loadingRates;
                    }
                    // Feeds mboundView21's visibility. The progress bar is hidden whenever there
                    // is no presenter.
                    updateRegistration(16, viewModelLoadingRates);

                    viewModelLoadingRatesGetValue = ViewDataBinding.safeUnbox(viewModelLoadingRates != null ? viewModelLoadingRates.get() : null);
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    ObservableField<TextWatcher> viewModelForAmountWatcher = null;
                    if (viewModel != null) {
                        // read card.forAmountWatcher
                        viewModelForAmountWatcher = viewModel.forAmountText;
                    }
                    updateRegistration(17, viewModelForAmountWatcher);

                    if (viewModelForAmountWatcher != null) {
                        viewModelForAmountWatcherGetValue = viewModelForAmountWatcher.get();
                    }
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                    ObservableField<String> viewModelCountryFlagUrl = null;
                    if (viewModel != null) {
                        // read card.countryFlagUrl
                        viewModelCountryFlagUrl = viewModel.countryFlagUrl;
                    }
                    // The URL string goes to mboundView13 as a drawable source. It is written
                    // alongside the country name text on the same view.
                    updateRegistration(18, viewModelCountryFlagUrl);

                    if (viewModelCountryFlagUrl != null) {
                        viewModelCountryFlagUrlGetValue = viewModelCountryFlagUrl.get();
                    }
            }
        }
        // Writes backgrounds and text colours for the language buttons and the panel in one step,
        // so they never show a mix of old and new states.
        if ((dirtyFlags & 0x184000L) != 0) {
            ViewBindingAdapter.setBackground(this.nextButton, viewModelArabicSelectedBackground);
            this.nextButton.setTextColor(viewModelArabicSelectedTextColor);
            ViewBindingAdapter.setBackground(this.backButton, viewModelEnglishSelectedBackground);
            this.backButton.setTextColor(viewModelEnglishSelectedTextColor);
            ViewBindingAdapter.setBackground(this.mboundView7, viewModelEnglishSelectedPanelBackground);
        }
        // Also runs when the presenter became null. In that case every view gets a null listener,
        // and mboundView17 gets a null Runnable, which removes the earlier handlers.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.nextButton.setOnClickListener(viewModelOnArabicClick);
            this.backButton.setOnClickListener(viewModelOnEnglishClick);
            this.skipButton.setOnClickListener(viewModelOnInfoClick);
            this.heading.setOnClickListener(viewModelShowCurrencyList);
            this.mboundView10.setOnClickListener(viewModelOnWhatsAppClick);
            // mboundView12 and mboundView6 share one listener instance, so both trigger
            // onFingerprintLoginClick.
            this.mboundView12.setOnClickListener(viewModelOnFingerprintLoginClick);
            this.mboundView13.setOnClickListener(viewModelShowCountryList);
            // mboundView17 takes a Runnable rather than an OnClickListener. It is passed through
            // ViewBindings.setOnClick and runs loadSpecialRates.
            ViewBindings.setOnClick(this.mboundView17, viewModelLoadSpecialRates);
            this.mboundView2.setOnClickListener(viewModelOnRegisterClick);
            this.mboundView20.setOnClickListener(viewModelOnToggleBeneDeduct);
            this.mboundView23.setOnClickListener(viewModelOnBannerSkipClick);
            this.mboundView24.setOnClickListener(viewModelOnBannerNextClick);
            this.mboundView6.setOnClickListener(viewModelOnFingerprintLoginClick);
            this.mboundView8.setOnClickListener(viewModelOnBranchClick);
            this.mboundView9.setOnClickListener(viewModelOnHelpClick);
            this.extraLayout.setOnClickListener(viewModelOnSettingsClick);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            // heading shows currencyName and opens the currency list when clicked.
            TextViewBindings.setTextIfChanged(this.heading, viewModelCurrencyNameGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // Fed by the domAmount value. This is the write half of the two-way loop that the
            // inverse listener closes.
            TextViewBindings.setTextIfChanged(this.cardNumber, viewModelDomAmountGetValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            // The watcher attached on the previous pass is removed before the current one is
            // added, so only the current card's watcher stays on cardNumber.
            this.cardNumber.removeTextChangedListener(mBoundDomAmountWatcher);
            this.cardNumber.addTextChangedListener(viewModelDomAmountWatcherGetValue);
            // Kept so the next pass removes exactly this watcher, even if the presenter has since
            // been replaced.
            mBoundDomAmountWatcher = viewModelDomAmountWatcherGetValue;
        }
        // Only the full-invalidate bit attaches the inverse listeners, not setCard. This is enough
        // because those listeners read the card field at event time.
        if ((dirtyFlags & 0x100000L) != 0) {
            // first full bind: hook up the two-way text listeners
            TextViewBindings.setTextWatcher(this.cardNumber, null, null, null, mModelDomAmountandroidTextAttrChanged);
            TextViewBindings.setTextWatcher(this.expiryInput, null, null, null, mModelForAmountandroidTextAttrChanged);
        }
        // expiryInput shows forAmount. Typing in it writes back through
        // mModelForAmountandroidTextAttrChanged.
        if ((dirtyFlags & 0x188000L) != 0) {
            TextViewBindings.setTextIfChanged(this.expiryInput, viewModelForAmountGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // The same rule applies to expiryInput. Each time forAmountWatcher is flagged, the
            // previous watcher is removed and the current one is added.
            this.expiryInput.removeTextChangedListener(mBoundForAmountWatcher);
            this.expiryInput.addTextChangedListener(viewModelForAmountWatcherGetValue);
            // Recorded for the same remove-before-add step on the next flagged pass.
            mBoundForAmountWatcher = viewModelForAmountWatcherGetValue;
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            // mboundView1 shows fingerprintIcon. A null drawable is passed on when the presenter
            // or the field is missing.
            ViewBindings.setImageDrawable(this.mboundView1, viewModelFingerprintIconGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            // mboundView13 shows countryName and opens the country list on click.
            TextViewBindings.setTextIfChanged(this.mboundView13, viewModelCountryNameGetValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            ViewBindings.setDrawableFromUrl(this.mboundView13, viewModelCountryFlagUrlGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // Shows or hides the special-rates row that runs loadSpecialRates when clicked.
            ViewBindings.setVisibleOrGone(this.mboundView17, viewModelBonusVisibleGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            // Visibility of mboundView18 follows loadingFlag.
            ViewBindings.setVisibleOrGone(this.mboundView18, viewModelLoadingFlagGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView2, viewModelRegisterVisibleGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // Icon and text are written together from the one showAllRoutes value computed above.
            TextViewBindings.setDrawableEnd(this.mboundView20, viewModelRatesCollapsedIcon);
            TextViewBindings.setTextIfChanged(this.mboundView20, viewModelRatesCollapsedText);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            // Visibility of the same button comes from a separate flag, so a change in
            // hasMultipleRoutes does not redo its text.
            ViewBindings.setVisibleOrGone(this.mboundView20, viewModelHasMultipleRoutesGetValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView21, viewModelLoadingRatesGetValue);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            // The flag read from hasBanners shows or hides mboundView22, which holds the banner
            // skip and next controls.
            ViewBindings.setVisibleOrGone(this.mboundView22, viewModelSwitchVisibleGetValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // mboundView25 shows versionLabel.
            TextViewBindings.setTextIfChanged(this.mboundView25, viewModelVersionLabelGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // The layout animation is set from animationRes, registered as local id 4, which is a
            // separate flag from the adapter's.
            ViewBindings.setLayoutAnimation(this.stepList, viewModelAnimationResGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            // Assigns the routeItems adapter through setAdapterKeepingState. A null adapter is
            // passed on when the presenter or the field is missing.
            RecyclerBindings.setAdapterKeepingState(this.stepList, viewModelRouteItemsGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ShowCountryListListener implements View.OnClickListener{
        /**
         * Presenter to forward to. It is replaced on each bind that has a presenter.
         */
        private LoginDashboardPresenter value;
        /**
         * Returns null for a null presenter, so the caller can set no listener instead of one that
         * would forward to nothing.
         */
        public ShowCountryListListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to showCountryList. This binding installs the listener
            // only after setViewModel received a non-null presenter.
            this.value.showCountryList(view);
        }
    }
    /**
     * Forwards clicks from mboundView10 to onWhatsAppClick on the stored presenter.
     */
    public static class WhatsAppClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public WhatsAppClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onWhatsAppClick(view);
        }
    }
    public static class RefreshRunnable implements Runnable {
        private LoginDashboardPresenter value;
        /**
         * Same null rule as the click listeners: a null presenter yields no Runnable.
         */
        public RefreshRunnable setValue(LoginDashboardPresenter viewModel) {
            this.value = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void run()  {
            // Runs loadSpecialRates with no view argument, because it is invoked through
            // ViewBindings.setOnClick.
            this.value.loadSpecialRates();
        }
    }
    /**
     * Forwards clicks from mboundView2 to onRegisterClick.
     */
    public static class RegisterClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public RegisterClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onRegisterClick(view);
        }
    }
    /**
     * Forwards clicks from mboundView23 to onBannerSkipClick.
     */
    public static class BannerSkipClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public BannerSkipClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onBannerSkipClick(view);
        }
    }
    /**
     * Forwards clicks from mboundView8 to onBranchClick.
     */
    public static class BranchClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public BranchClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onBranchClick(view);
        }
    }
    /**
     * Forwards clicks from mboundView20, the rates toggle, to onToggleBeneDeduct.
     */
    public static class ToggleBeneDeductListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public ToggleBeneDeductListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onToggleBeneDeduct(view);
        }
    }
    /**
     * Forwards clicks from mboundView9 to onHelpClick.
     */
    public static class HelpClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public HelpClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onHelpClick(view);
        }
    }
    /**
     * Forwards clicks from mboundView24 to onBannerNextClick.
     */
    public static class BannerNextClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public BannerNextClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onBannerNextClick(view);
        }
    }
    /**
     * Forwards clicks from skipButton to onInfoClick.
     */
    public static class InfoClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public InfoClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onInfoClick(view);
        }
    }
    /**
     * One instance serves both mboundView12 and mboundView6, forwarding to
     * onFingerprintLoginClick.
     */
    public static class FingerprintLoginClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public FingerprintLoginClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onFingerprintLoginClick(view);
        }
    }
    /**
     * Forwards clicks from nextButton, which shows the Arabic choice, to onArabicClick.
     */
    public static class ArabicClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public ArabicClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onArabicClick(view);
        }
    }
    /**
     * Forwards clicks from heading to showCurrencyList.
     */
    public static class ShowCurrencyListListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public ShowCurrencyListListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.showCurrencyList(view);
        }
    }
    /**
     * Forwards clicks from backButton, which shows the English choice, to onEnglishClick.
     */
    public static class EnglishClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public EnglishClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.onEnglishClick(view);
        }
    }
    /**
     * Forwards clicks from extraLayout to onSettingsClick.
     */
    public static class SettingsClickListener implements View.OnClickListener{
        private LoginDashboardPresenter value;
        public SettingsClickListener setViewModel(LoginDashboardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // As in every listener here, the presenter is the one stored by the latest
            // setViewModel call, so after setCard the clicks go to the new presenter.
            this.value.onSettingsClick(view);
        }
    }
}
