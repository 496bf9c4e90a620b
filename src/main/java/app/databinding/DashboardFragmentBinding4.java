/*
 * Binds the dashboard layout to a DashboardController. The constructors take every view from the
 * array that mapBindings fills, and setDashboard or setVariable supplies the controller. Each of
 * the twelve ObservableField values read from the controller is watched in its own slot, and a
 * change to one sets a matching bit in mDirtyFlags through onFieldChange. executeBindings takes
 * and clears those bits under the lock, re-reads only the fields whose bits are set, and applies
 * text, visibility and click listeners to the views. A controller change or invalidateAll sets a
 * bit that every block tests, so the next pass refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

/**
 * The view fields passed to super, and the dashboard field that setDashboard writes, are inherited
 * from DashboardFragmentBinding3. This class adds four views of its own, the twelve reusable
 * listener stubs and the mDirtyFlags bit set that every method here reads or writes under the
 * instance lock.
 */
public class DashboardFragmentBinding4 extends DashboardFragmentBinding3  {

    /**
     * A null include table means mapBindings resolves no nested bindings for this layout, so
     * hasPendingBindings and executeBindings only ever have to look at this object's own dirty
     * bits.
     */
    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views listed here are found by their resource id rather than by a tag, and they land in the
     * slot given as the second argument.
     */
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 24 through 68 in the bindings array. Slots 0 to 23 are filled by
        // mapBindings from tagged views instead, so every index here must stay unique and stay
        // below the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here is cast in the private constructor to a fixed view type, so if the
        // layout changes a view's class without the matching cast changing, construction fails
        // with ClassCastException.
        sViewsWithIds.put(R.id.view_toolbar, 24);
        sViewsWithIds.put(R.id.text_welcome, 25);
        sViewsWithIds.put(R.id.view_content, 26);
        sViewsWithIds.put(R.id.main, 27);
        // Slot 28 is passed to super as a WebView, and so is slot 65 further down; these two ids
        // are the only WebView casts in the constructor.
        sViewsWithIds.put(R.id.loungewebView, 28);
        sViewsWithIds.put(R.id.transaction_icon, 29);
        sViewsWithIds.put(R.id.transaction, 30);
        sViewsWithIds.put(R.id.view_transaction_services, 31);
        sViewsWithIds.put(R.id.image_remit, 32);
        sViewsWithIds.put(R.id.text_repeat_remit, 33);
        sViewsWithIds.put(R.id.view_video_repeat_remit, 34);
        sViewsWithIds.put(R.id.image_send_money, 35);
        sViewsWithIds.put(R.id.text_send_money, 36);
        sViewsWithIds.put(R.id.view_video_send_money, 37);
        sViewsWithIds.put(R.id.image_local_bills, 38);
        sViewsWithIds.put(R.id.text_local_bills, 39);
        sViewsWithIds.put(R.id.view_video_pay_local_bills, 40);
        sViewsWithIds.put(R.id.image_fc_currency, 41);
        sViewsWithIds.put(R.id.text_foreign_currency, 42);
        sViewsWithIds.put(R.id.view_video_fc_currency, 43);
        sViewsWithIds.put(R.id.enquiries_icon, 44);
        sViewsWithIds.put(R.id.view_enquiries, 45);
        sViewsWithIds.put(R.id.image_exchange_rate, 46);
        sViewsWithIds.put(R.id.text_exchange_rate, 47);
        sViewsWithIds.put(R.id.view_video_exchange_rate, 48);
        sViewsWithIds.put(R.id.image_my_transactions, 49);
        sViewsWithIds.put(R.id.text_my_transaction, 50);
        sViewsWithIds.put(R.id.view_video_my_transactions, 51);
        sViewsWithIds.put(R.id.image_tutorial_left, 52);
        sViewsWithIds.put(R.id.text_tutorial_header, 53);
        sViewsWithIds.put(R.id.text_tutorial_description, 54);
        sViewsWithIds.put(R.id.view_new, 55);
        sViewsWithIds.put(R.id.view_background, 56);
        sViewsWithIds.put(R.id.text_view_title, 57);
        sViewsWithIds.put(R.id.image_expand_collaspe, 58);
        sViewsWithIds.put(R.id.image_summary_icon, 59);
        sViewsWithIds.put(R.id.view_value, 60);
        sViewsWithIds.put(R.id.title_value, 61);
        sViewsWithIds.put(R.id.view_line, 62);
        sViewsWithIds.put(R.id.view_transactions, 63);
        sViewsWithIds.put(R.id.title_transactions, 64);
        sViewsWithIds.put(R.id.webview, 65);
        sViewsWithIds.put(R.id.banner, 66);
        sViewsWithIds.put(R.id.pagerNew, 67);
        sViewsWithIds.put(R.id.pager_dots, 68);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * leftImage (slot 20) and rightImage (slot 23) are only given click listeners,
     * SecondClickListener and SixthClickListener, and no text or visibility bindings.
     */
    @androidx.annotation.NonNull
    private final com.evvato.amxremit.widgets.CustomImageView leftImage;
    @androidx.annotation.NonNull
    private final com.evvato.amxremit.widgets.CustomImageView rightImage;
    /**
     * titleText3 (slot 3) is driven by two separate bits: 0x20 sets its text from
     * getLoungeVisitsLeft, and 0x800 sets its visibility from getLoungeAvailable, so either field
     * can change without the other being re-read.
     */
    @androidx.annotation.NonNull
    private final com.evvato.amxremit.widgets.CustomTextView titleText3;
    // variables
    private FirstClickListener mFirstClickListener;
    /**
     * Each listener field starts null and is created at most once, the first time the listener
     * block in executeBindings runs with a non-null controller. Later passes reuse the same
     * instance and only rebind it to the current controller.
     */
    private SecondClickListener mSecondClickListener;
    private ThirdClickListener mThirdClickListener;
    private FourthClickListener mFourthClickListener;
    private FifthClickListener mFifthClickListener;
    private SixthClickListener mSixthClickListener;
    private SeventhClickListener mSeventhClickListener;
    private EighthClickListener mEighthClickListener;
    private NinthClickListener mNinthClickListener;
    private TenthClickListener mTenthClickListener;
    private EleventhClickListener mEleventhClickListener;
    private TwelfthClickListener mTwelfthClickListener;

    /**
     * mapBindings walks the view tree under root and fills an array of 69 entries, by tag for
     * slots 0 to 23 and by id for the rest, before the private constructor casts them.
     */
    public DashboardFragmentBinding4(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The 69 passed to mapBindings is the size of the bindings array. It has to be one more
        // than the highest index used, which is 68 for pager_dots in sViewsWithIds, or the casts
        // below would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 69, sIncludes, sViewsWithIds));
    }
    /**
     * Splitting the work this way lets the array be built before super is called, because Java
     * allows no statements ahead of the super call.
     */
    private DashboardFragmentBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable-field slots the base class keeps. It matches slots 0
        // to 11 used by updateRegistration and handled in onFieldChange, so adding a watched field
        // means raising it. The views that follow are matched to the super constructor's
        // parameters by position alone.
        super(bindingComponent, root, 12
            , (android.widget.LinearLayout) bindings[66]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[2]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[44]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[46]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[58]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[41]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[38]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[49]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[32]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[35]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[52]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[1]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (WebView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[67]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[47]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[42]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[39]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[50]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[33]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[36]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[54]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[53]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[57]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[25]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[19]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[17]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[64]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[18]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[61]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[30]
            , (com.evvato.amxremit.widgets.CustomImageView) bindings[29]
            , (com.evvato.amxremit.widgets.CustomTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.RelativeLayout) bindings[60]
            , (com.airbnb.lottie.LottieAnimationView) bindings[48]
            , (com.airbnb.lottie.LottieAnimationView) bindings[43]
            , (com.airbnb.lottie.LottieAnimationView) bindings[51]
            , (com.airbnb.lottie.LottieAnimationView) bindings[40]
            , (com.airbnb.lottie.LottieAnimationView) bindings[34]
            , (com.airbnb.lottie.LottieAnimationView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (WebView) bindings[65]
            , (android.widget.LinearLayout) bindings[68]
            );
        // Views that mapBindings found by tag have their tag reset once they are captured, which
        // frees the tag for other code that later uses the view.
        this.backIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        // Slot 0 is the root RelativeLayout. It is held only in this class, so that its tag can be
        // cleared.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftImage = (com.evvato.amxremit.widgets.CustomImageView) bindings[20];
        this.leftImage.setTag(null);
        this.rightImage = (com.evvato.amxremit.widgets.CustomImageView) bindings[23];
        this.rightImage.setTag(null);
        this.titleText3 = (com.evvato.amxremit.widgets.CustomTextView) bindings[3];
        this.titleText3.setTag(null);
        this.bannerIcon.setTag(null);
        this.tabLayout.setTag(null);
        this.loadingBar.setTag(null);
        this.emptyLayout.setTag(null);
        this.referenceText.setTag(null);
        this.messageText.setTag(null);
        this.titleLabel.setTag(null);
        this.footerText.setTag(null);
        this.detailLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.promoLayout.setTag(null);
        this.offerLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.motionLayout.setTag(null);
        this.extraLayout.setTag(null);
        // setRootTag links the binding to root, and invalidateAll comes last on purpose: the
        // rebind it schedules reads the view fields, so every assignment above must already be
        // done.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is assigned rather than ORed, which throws away any bits already pending. Nothing
     * is lost, because every mask in executeBindings includes 0x2000. For example, 0x2000 & 0x3001
     * and 0x2000 & 0x3000 are both nonzero, so every block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * The test runs under the same lock that guards every write to mDirtyFlags, so it sees bits
     * set by field callbacks from any thread. With no included layouts, no child bindings need
     * checking.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 28 is the one that setDashboard also reports through notifyPropertyChanged, and
     * it is the only id accepted. Any other id returns false and leaves everything unchanged. A
     * value of the wrong type throws ClassCastException on the cast, while null is passed through
     * as a valid controller.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setDashboard((com.evvato.amxremit.dashboard.DashboardController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1000, which is present in every mask, so the next pass re-reads all twelve fields
     * from the new controller, moves each registration to it, and rebinds every listener. Passing
     * null clears all twelve registrations, hides every bound view and removes all twelve click
     * listeners.
     */
    @Override
    public void setDashboard(@androidx.annotation.Nullable com.evvato.amxremit.dashboard.DashboardController Dashboard) {
        this.dashboard = Dashboard;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, and slot n
     * always maps to bit 1 << n. Returning true lets the base class schedule a rebind, while an
     * unknown slot returns false and no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeField0((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeField1((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeField2((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeField3((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeField4((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeField5((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangeField6((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangeField7((androidx.databinding.ObservableField) object, fieldId);
            case 8 :
                return onChangeField8((androidx.databinding.ObservableField) object, fieldId);
            case 9 :
                return onChangeField9((androidx.databinding.ObservableField) object, fieldId);
            case 10 :
                return onChangeField10((androidx.databinding.ObservableField) object, fieldId);
            case 11 :
                return onChangeField11((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is treated as a change, which is the id an ObservableField reports when set
     * replaces its value. Any other property id returns false. Bit 0x1 reruns only the
     * getSummaryVisible block, which shows or hides motionLayout.
     */
    private boolean onChangeField0(androidx.databinding.ObservableField dashboardIsMotionLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads getHasTransactions, the only field that drives three views at once:
     * tabLayout, emptyLayout and referenceText are always shown or hidden together.
     */
    private boolean onChangeField1(androidx.databinding.ObservableField dashboardIsTabLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads getUserName and updates titleText alone. No visibility or listener is
     * touched.
     */
    private boolean onChangeField2(androidx.databinding.ObservableField dashboardTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads getSavedAmount. The value is not shown directly but prefixed with the
     * dom_cur string resource before it reaches messageText.
     */
    private boolean onChangeField3(androidx.databinding.ObservableField dashboardTitleText2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 re-reads getOffersVisible, which decides whether offerLayout is visible; the click
     * listener on that same layout is not changed.
     */
    private boolean onChangeField4(androidx.databinding.ObservableField dashboardIsOfferVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads getLoungeVisitsLeft for the text of titleText3, independently of bit
     * 0x800, which controls its visibility.
     */
    private boolean onChangeField5(androidx.databinding.ObservableField dashboardTitleText3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads getFxOrderEnabled and sets actionLayout's visibility; the
     * ThirdClickListener on that view stays as it is.
     */
    private boolean onChangeField6(androidx.databinding.ObservableField dashboardIsActionLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads getHomeBannerVisible and shows or hides headerLayout.
     */
    private boolean onChangeField7(androidx.databinding.ObservableField dashboardIsHeaderLayoutVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads getSubtitleText into footerText.
     */
    private boolean onChangeField8(androidx.databinding.ObservableField dashboardTitleFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads getLoading and shows or hides loadingBar.
     */
    private boolean onChangeField9(androidx.databinding.ObservableField dashboardIsLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads getLastSeenText into titleLabel.
     */
    private boolean onChangeField10(androidx.databinding.ObservableField dashboardTitleLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads getLoungeAvailable, which controls only the visibility of titleText3.
     */
    private boolean onChangeField11(androidx.databinding.ObservableField dashboardIsTitleText3Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: first it reads values from the controller into locals, registering each
     * observed field, and then it applies those locals to views. Each block runs only when its
     * field bit, bit 0x1000 (controller changed) or bit 0x2000 (invalidateAll) is set.
     */
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a field that changes while this
        // pass is running sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null and false are what the views receive when the controller or a field is
        // null. The locals of skipped blocks are never written to a view, because each view update
        // sits behind the same mask as its read.
        java.lang.String dashboardTitleLabel = null;
        boolean dashboardIsTabLayoutVisible = false;
        boolean dashboardIsHeaderLayoutVisible = false;
        boolean dashboardIsActionLayoutVisible = false;
        java.lang.String dashboardDashboardValueCurrency = null;
        boolean dashboardIsOfferVisible = false;
        boolean dashboardIsLoadingVisible = false;
        java.lang.String dashboardTitleFooter = null;
        boolean dashboardIsMotionLayoutVisible = false;
        // The controller is read once into a local, so the whole pass works against one object
        // even if setDashboard replaces the field meanwhile; that replacement sets 0x1000 for the
        // next pass.
        com.evvato.amxremit.dashboard.DashboardController dashboard = this.dashboard;
        java.lang.String dashboardTitleText = null;
        boolean dashboardIsTitleText3Visible = false;
        java.lang.String dashboardTitleText3 = null;
        FirstClickListener dashboardOnTransactionsClick = null;
        SecondClickListener dashboardOnNextPageClick = null;
        ThirdClickListener dashboardOnFxOrderClick = null;
        FourthClickListener dashboardOnQuickSendClick = null;
        FifthClickListener dashboardOnPayBillsClick = null;
        SixthClickListener dashboardOnNextPageTap = null;
        SeventhClickListener dashboardOnInviteClick = null;
        EighthClickListener dashboardOnRemitFromMenu = null;
        NinthClickListener dashboardOnRemitClick = null;
        TenthClickListener dashboardOnDrawerToggleClick = null;
        EleventhClickListener dashboardOnQuickRemitClick = null;
        TwelfthClickListener dashboardOnExchangeRateClick = null;


        // 0x3fff covers all fourteen bits, 0 to 13. For example, only bit 0x4 set gives 0x4 &
        // 0x3fff = 0x4, so the read phase runs, but within it only the getUserName block matches.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Each mask is 0x3000 plus one field bit: 0x3001 runs when bit 0 is set, when the
                // controller changed, or after invalidateAll.
                if ((dirtyFlags & 0x3001L) != 0) {
                    androidx.databinding.ObservableField motionLayoutVisibleField = null;

                    if (dashboard != null) {
                        // read dashboard.getSummaryVisible()
                        motionLayoutVisibleField = dashboard.getSummaryVisible();
                    }
                    // Slot 0 now watches this field, and any field it watched before stops marking
                    // bit 0x1. With a null controller the field is null and the slot watches
                    // nothing.
                    updateRegistration(0, motionLayoutVisibleField);

                    // safeUnbox turns a null Boolean into false, so a missing controller, a null
                    // field or a null value all leave motionLayout hidden.
                    dashboardIsMotionLayoutVisible = ViewDataBinding.safeUnbox(motionLayoutVisibleField != null ? (java.lang.Boolean) motionLayoutVisibleField.get() : null);
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    androidx.databinding.ObservableField tabLayoutVisibleField = null;

                    if (dashboard != null) {
                        // read dashboard.getHasTransactions()
                        tabLayoutVisibleField = dashboard.getHasTransactions();
                    }
                    updateRegistration(1, tabLayoutVisibleField);

                    dashboardIsTabLayoutVisible = ViewDataBinding.safeUnbox(tabLayoutVisibleField != null ? (java.lang.Boolean) tabLayoutVisibleField.get() : null);
                }
            // Only the controller bit 0x1000 or the invalidateAll bit 0x2000 reaches this block. A
            // single field change never rebuilds listeners, because none of the twelve listeners
            // depends on field values.
            if ((dirtyFlags & 0x3000L) != 0) {

                    // With a null controller this block is skipped, the twelve locals stay null,
                    // and the views below lose their click listeners.
                    if (dashboard != null) {
                        // Stubs are created lazily and then kept, so later passes reuse the same
                        // objects and just rebind them to the current controller.
                        if (mFirstClickListener == null) {
                            mFirstClickListener = new FirstClickListener();
                        }
                        // bind returns the stub itself here because the controller was just
                        // checked to be non-null.
                        dashboardOnTransactionsClick = mFirstClickListener.bind(dashboard);
                        if (mSecondClickListener == null) {
                            mSecondClickListener = new SecondClickListener();
                        }
                        dashboardOnNextPageClick = mSecondClickListener.bind(dashboard);
                        if (mThirdClickListener == null) {
                            mThirdClickListener = new ThirdClickListener();
                        }
                        dashboardOnFxOrderClick = mThirdClickListener.bind(dashboard);
                        if (mFourthClickListener == null) {
                            mFourthClickListener = new FourthClickListener();
                        }
                        dashboardOnQuickSendClick = mFourthClickListener.bind(dashboard);
                        if (mFifthClickListener == null) {
                            mFifthClickListener = new FifthClickListener();
                        }
                        dashboardOnPayBillsClick = mFifthClickListener.bind(dashboard);
                        if (mSixthClickListener == null) {
                            mSixthClickListener = new SixthClickListener();
                        }
                        dashboardOnNextPageTap = mSixthClickListener.bind(dashboard);
                        if (mSeventhClickListener == null) {
                            mSeventhClickListener = new SeventhClickListener();
                        }
                        dashboardOnInviteClick = mSeventhClickListener.bind(dashboard);
                        if (mEighthClickListener == null) {
                            mEighthClickListener = new EighthClickListener();
                        }
                        dashboardOnRemitFromMenu = mEighthClickListener.bind(dashboard);
                        if (mNinthClickListener == null) {
                            mNinthClickListener = new NinthClickListener();
                        }
                        dashboardOnRemitClick = mNinthClickListener.bind(dashboard);
                        if (mTenthClickListener == null) {
                            mTenthClickListener = new TenthClickListener();
                        }
                        dashboardOnDrawerToggleClick = mTenthClickListener.bind(dashboard);
                        if (mEleventhClickListener == null) {
                            mEleventhClickListener = new EleventhClickListener();
                        }
                        dashboardOnQuickRemitClick = mEleventhClickListener.bind(dashboard);
                        if (mTwelfthClickListener == null) {
                            mTwelfthClickListener = new TwelfthClickListener();
                        }
                        dashboardOnExchangeRateClick = mTwelfthClickListener.bind(dashboard);
                    }
            }
                // Mask 0x3004 selects this read of getUserName, which becomes the text of
                // titleText.
                if ((dirtyFlags & 0x3004L) != 0) {
                    androidx.databinding.ObservableField titleTextField = null;

                    if (dashboard != null) {
                        // read dashboard.getUserName()
                        titleTextField = dashboard.getUserName();
                    }
                    updateRegistration(2, titleTextField);

                    // If the field is null, dashboardTitleText stays null and that null is what
                    // gets handed to TextViewBindings.setTextIfChanged.
                    if (titleTextField != null) {
                        dashboardTitleText = (java.lang.String) titleTextField.get();
                    }
                }
                // Mask 0x3008 re-reads getSavedAmount to build the text of messageText.
                if ((dirtyFlags & 0x3008L) != 0) {
                    androidx.databinding.ObservableField titleText2Field = null;

                    if (dashboard != null) {
                        // read dashboard.getSavedAmount()
                        titleText2Field = dashboard.getSavedAmount();
                    }
                    updateRegistration(3, titleText2Field);

                    // A null field and a null value both give null here, and the concatenation
                    // below still runs.
                    java.lang.String dashboardTitleText2 = titleText2Field != null ? (java.lang.String) titleText2Field.get() : null;

                        // read (@string/dom_cur) + " " + (dashboard.getSavedAmount())
                        dashboardDashboardValueCurrency = messageText.getResources().getString(R.string.dom_cur) + " " + dashboardTitleText2;
                }
                // Mask 0x3010 reads getOffersVisible, and the result decides whether offerLayout
                // is shown.
                if ((dirtyFlags & 0x3010L) != 0) {
                    androidx.databinding.ObservableField offerVisibleField = null;

                    if (dashboard != null) {
                        // read dashboard.getOffersVisible()
                        offerVisibleField = dashboard.getOffersVisible();
                    }
                    updateRegistration(4, offerVisibleField);

                    dashboardIsOfferVisible = ViewDataBinding.safeUnbox(offerVisibleField != null ? (java.lang.Boolean) offerVisibleField.get() : null);
                }
                // Mask 0x3020 reads getLoungeVisitsLeft for titleText3's text. Its visibility
                // comes separately from the 0x3800 block.
                if ((dirtyFlags & 0x3020L) != 0) {
                    androidx.databinding.ObservableField titleText3Field = null;

                    if (dashboard != null) {
                        // read dashboard.getLoungeVisitsLeft()
                        titleText3Field = dashboard.getLoungeVisitsLeft();
                    }
                    updateRegistration(5, titleText3Field);

                    if (titleText3Field != null) {
                        dashboardTitleText3 = (java.lang.String) titleText3Field.get();
                    }
                }
                // Mask 0x3040 reads getFxOrderEnabled for actionLayout's visibility. A null value
                // unboxes to false.
                if ((dirtyFlags & 0x3040L) != 0) {
                    androidx.databinding.ObservableField actionLayoutVisibleField = null;

                    if (dashboard != null) {
                        // read dashboard.getFxOrderEnabled()
                        actionLayoutVisibleField = dashboard.getFxOrderEnabled();
                    }
                    updateRegistration(6, actionLayoutVisibleField);

                    dashboardIsActionLayoutVisible = ViewDataBinding.safeUnbox(actionLayoutVisibleField != null ? (java.lang.Boolean) actionLayoutVisibleField.get() : null);
                }
                // Mask 0x3080 reads getHomeBannerVisible for headerLayout's visibility.
                if ((dirtyFlags & 0x3080L) != 0) {
                    androidx.databinding.ObservableField headerLayoutVisibleField = null;

                    if (dashboard != null) {
                        // read dashboard.getHomeBannerVisible()
                        headerLayoutVisibleField = dashboard.getHomeBannerVisible();
                    }
                    updateRegistration(7, headerLayoutVisibleField);

                    dashboardIsHeaderLayoutVisible = ViewDataBinding.safeUnbox(headerLayoutVisibleField != null ? (java.lang.Boolean) headerLayoutVisibleField.get() : null);
                }
                // Mask 0x3100 reads getSubtitleText into dashboardTitleFooter, which is left null
                // when the field is null.
                if ((dirtyFlags & 0x3100L) != 0) {
                    androidx.databinding.ObservableField titleFooterField = null;

                    if (dashboard != null) {
                        // read dashboard.getSubtitleText()
                        titleFooterField = dashboard.getSubtitleText();
                    }
                    updateRegistration(8, titleFooterField);

                    if (titleFooterField != null) {
                        dashboardTitleFooter = (java.lang.String) titleFooterField.get();
                    }
                }
                // Mask 0x3200 reads getLoading for loadingBar's visibility.
                if ((dirtyFlags & 0x3200L) != 0) {
                    androidx.databinding.ObservableField loadingVisibleField = null;

                    if (dashboard != null) {
                        // read dashboard.getLoading()
                        loadingVisibleField = dashboard.getLoading();
                    }
                    updateRegistration(9, loadingVisibleField);

                    dashboardIsLoadingVisible = ViewDataBinding.safeUnbox(loadingVisibleField != null ? (java.lang.Boolean) loadingVisibleField.get() : null);
                }
                // Mask 0x3400 reads getLastSeenText into dashboardTitleLabel for titleLabel.
                if ((dirtyFlags & 0x3400L) != 0) {
                    androidx.databinding.ObservableField titleLabelField = null;

                    if (dashboard != null) {
                        // read dashboard.getLastSeenText()
                        titleLabelField = dashboard.getLastSeenText();
                    }
                    updateRegistration(10, titleLabelField);

                    if (titleLabelField != null) {
                        dashboardTitleLabel = (java.lang.String) titleLabelField.get();
                    }
                }
                // Mask 0x3800 reads getLoungeAvailable. It is the second field tied to titleText3,
                // and it controls only whether that view is visible.
                if ((dirtyFlags & 0x3800L) != 0) {
                    androidx.databinding.ObservableField titleText3VisibleField = null;

                    if (dashboard != null) {
                        // read dashboard.getLoungeAvailable()
                        titleText3VisibleField = dashboard.getLoungeAvailable();
                    }
                    updateRegistration(11, titleText3VisibleField);

                    dashboardIsTitleText3Visible = ViewDataBinding.safeUnbox(titleText3VisibleField != null ? (java.lang.Boolean) titleText3VisibleField.get() : null);
                }
        }
                // Wiring: backIcon to Ninth (onMyCartClick), closeIcon to Tenth (onMenuClick),
                // leftImage to Second, rightImage to Sixth, bannerIcon to Fifth, detailLayout to
                // Twelfth, actionLayout to Third, promoLayout to First, offerLayout to Fourth,
                // infoLayout to Eleventh, bottomLayout to Eighth and extraLayout to Seventh. With
                // a null controller every value is null, which removes the listener.
                if ((dirtyFlags & 0x3000L) != 0) {
                    this.backIcon.setOnClickListener(dashboardOnRemitClick);
                    this.closeIcon.setOnClickListener(dashboardOnDrawerToggleClick);
                    this.leftImage.setOnClickListener(dashboardOnNextPageClick);
                    this.rightImage.setOnClickListener(dashboardOnNextPageTap);
                    this.bannerIcon.setOnClickListener(dashboardOnPayBillsClick);
                    this.detailLayout.setOnClickListener(dashboardOnExchangeRateClick);
                    this.actionLayout.setOnClickListener(dashboardOnFxOrderClick);
                    this.promoLayout.setOnClickListener(dashboardOnTransactionsClick);
                    this.offerLayout.setOnClickListener(dashboardOnQuickSendClick);
                    this.infoLayout.setOnClickListener(dashboardOnQuickRemitClick);
                    this.bottomLayout.setOnClickListener(dashboardOnRemitFromMenu);
                    this.extraLayout.setOnClickListener(dashboardOnInviteClick);
                }
                // Each view update uses the same mask as the read that filled its local, so a
                // local is only applied when it was freshly computed in this pass.
                if ((dirtyFlags & 0x3004L) != 0) {
                    TextViewBindings.setTextIfChanged(this.titleText, dashboardTitleText);
                }
                if ((dirtyFlags & 0x3080L) != 0) {
                    ViewBindings.setVisibleOrGone(this.headerLayout, dashboardIsHeaderLayoutVisible);
                }
                if ((dirtyFlags & 0x3020L) != 0) {
                    TextViewBindings.setTextIfChanged(this.titleText3, dashboardTitleText3);
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    ViewBindings.setVisibleOrGone(this.titleText3, dashboardIsTitleText3Visible);
                }
                // All three views share one boolean, so they are always visible or hidden together
                // whenever bit 0x2, 0x1000 or 0x2000 is set.
                if ((dirtyFlags & 0x3002L) != 0) {
                    ViewBindings.setVisibleOrGone(this.tabLayout, dashboardIsTabLayoutVisible);
                    ViewBindings.setVisibleOrGone(this.emptyLayout, dashboardIsTabLayoutVisible);
                    ViewBindings.setVisibleOrGone(this.referenceText, dashboardIsTabLayoutVisible);
                }
                if ((dirtyFlags & 0x3200L) != 0) {
                    ViewBindings.setVisibleOrGone(this.loadingBar, dashboardIsLoadingVisible);
                }
                // messageText gets the prefixed string built in the 0x3008 block, not the raw
                // amount.
                if ((dirtyFlags & 0x3008L) != 0) {
                    TextViewBindings.setTextIfChanged(this.messageText, dashboardDashboardValueCurrency);
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                    TextViewBindings.setTextIfChanged(this.titleLabel, dashboardTitleLabel);
                }
                if ((dirtyFlags & 0x3100L) != 0) {
                    TextViewBindings.setTextIfChanged(this.footerText, dashboardTitleFooter);
                }
                // actionLayout and offerLayout keep their click listeners while hidden; only their
                // visibility follows these bits.
                if ((dirtyFlags & 0x3040L) != 0) {
                    ViewBindings.setVisibleOrGone(this.actionLayout, dashboardIsActionLayoutVisible);
                }
                if ((dirtyFlags & 0x3010L) != 0) {
                    ViewBindings.setVisibleOrGone(this.offerLayout, dashboardIsOfferVisible);
                }
                // motionLayout is updated last, but the order of these independent updates does
                // not change the outcome, because each one writes a different view property.
                if ((dirtyFlags & 0x3001L) != 0) {
                    ViewBindings.setVisibleOrGone(this.motionLayout, dashboardIsMotionLayoutVisible);
                }
    }
    // Listener Stub Implementations
    public static class FirstClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the controller from the latest bind call. onClick reads it each time, so rebinding
         * changes where clicks go without creating a new listener.
         */
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        /**
         * Always stores the argument but returns the listener only for a non-null controller, so
         * executeBindings attaches null instead of a stub whose onClick would dereference null.
         */
        public FirstClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to promoLayout and forwards the clicked view to onTransactionHistoryClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onTransactionHistoryClick(arg0); 
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        /**
         * Same bind contract as FirstClickListener: it stores the controller and returns null when
         * that controller is null.
         */
        public SecondClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to leftImage and forwards to onPromoArrowClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onPromoArrowClick(arg0); 
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public ThirdClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to actionLayout, whose visibility follows getFxOrderEnabled, and forwards to
         * onFxOrderClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onFxOrderClick(arg0); 
        }
    }
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public FourthClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to offerLayout, whose visibility follows getOffersVisible, and forwards to
         * onSendMoneyClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onSendMoneyClick(arg0); 
        }
    }
    public static class FifthClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public FifthClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to bannerIcon and forwards to onPayBillsClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onPayBillsClick(arg0); 
        }
    }
    public static class SixthClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public SixthClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to rightImage and forwards to onPromoImageClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onPromoImageClick(arg0); 
        }
    }
    public static class SeventhClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public SeventhClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to extraLayout and forwards to onReferFriendClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onReferFriendClick(arg0); 
        }
    }
    public static class EighthClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public EighthClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to bottomLayout and forwards to onAddBeneficiaryFromListClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onAddBeneficiaryFromListClick(arg0); 
        }
    }
    public static class NinthClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public NinthClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to backIcon and forwards to onMyCartClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onMyCartClick(arg0); 
        }
    }
    public static class TenthClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public TenthClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to closeIcon and forwards to onMenuClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onMenuClick(arg0); 
        }
    }
    public static class EleventhClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        public EleventhClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to infoLayout and forwards to onQuickRemitClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onQuickRemitClick(arg0); 
        }
    }
    public static class TwelfthClickListener implements android.view.View.OnClickListener{
        private com.evvato.amxremit.dashboard.DashboardController dashboard;

        /**
         * Like every stub here, it is created once per binding and rebound on each controller
         * change, returning null when the controller is null so that the view's listener is
         * cleared.
         */
        public TwelfthClickListener bind(com.evvato.amxremit.dashboard.DashboardController dashboard) {
            this.dashboard = dashboard;
            return dashboard == null ? null : this;
        }

        /**
         * Attached to detailLayout and forwards to onExchangeRateClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.dashboard.onExchangeRateClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dashboard.getSummaryVisible()
        flag 1 (0x2L): dashboard.getHasTransactions()
        flag 2 (0x4L): dashboard.getUserName()
        flag 3 (0x8L): dashboard.getSavedAmount()
        flag 4 (0x10L): dashboard.getOffersVisible()
        flag 5 (0x20L): dashboard.getLoungeVisitsLeft()
        flag 6 (0x40L): dashboard.getFxOrderEnabled()
        flag 7 (0x80L): dashboard.getHomeBannerVisible()
        flag 8 (0x100L): dashboard.getSubtitleText()
        flag 9 (0x200L): dashboard.getLoading()
        flag 10 (0x400L): dashboard.getLastSeenText()
        flag 11 (0x800L): dashboard.getLoungeAvailable()
        flag 12 (0x1000L): dashboard
        flag 13 (0x2000L): invalidateAll
    flag mapping end*/
}
