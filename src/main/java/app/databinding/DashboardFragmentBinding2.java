/*
 * Binds a dashboard layout to a DashboardController. The constructor pulls 35 view slots out of
 * the inflated root, setDashboardModel stores the controller and marks it dirty, and
 * executeBindings copies thirteen observable values and eight click handlers onto the views. Each
 * observable field has its own bit in dirtyFlags (0x1 to 0x1000), the controller has 0x2000 and a
 * full rebind has 0x4000. onFieldChange sets a field's bit when that observable reports a change,
 * and executeBindings reads and clears the whole word under the object lock before it touches any
 * view. A view is updated only when its field's bit or one of the two shared bits is set, so one
 * changed field refreshes only the views that read it.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.adapter.IconGridAdapter;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.DashboardController;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Extends DashboardBinding, which receives the views passed up by the constructor and holds the
 * viewModel field that setDashboardModel writes and executeBindings reads.
 */
public class DashboardFragmentBinding2 extends DashboardBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve into their own
     * bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. The slots run from 18
     * to 34, so these views are found by id, and none of them falls among the lower slots 0 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 18 starts the id-found range. Slot 34, taken by notificationBadge at the end of
        // this block, is the highest index, which is why the constructor asks mapBindings for 35
        // slots.
        sViewsWithIds.put(R.id.welcomeLayout, 18);
        sViewsWithIds.put(R.id.text_view_new_lable, 19);
        sViewsWithIds.put(R.id.scrollView, 20);
        sViewsWithIds.put(R.id.myServiceId, 21);
        sViewsWithIds.put(R.id.gridId, 22);
        sViewsWithIds.put(R.id.viewGridView, 23);
        sViewsWithIds.put(R.id.image_tutorial_left, 24);
        sViewsWithIds.put(R.id.text_tutorial_header, 25);
        sViewsWithIds.put(R.id.text_tutorial_description, 26);
        sViewsWithIds.put(R.id.trnxProfileTV, 27);
        sViewsWithIds.put(R.id.bills, 28);
        sViewsWithIds.put(R.id.billsTV, 29);
        sViewsWithIds.put(R.id.gridImage, 30);
        sViewsWithIds.put(R.id.whatsNewBanner, 31);
        sViewsWithIds.put(R.id.text_whats_new, 32);
        sViewsWithIds.put(R.id.webview, 33);
        sViewsWithIds.put(R.id.notificationBadge, 34);
    }
    // views
    @NonNull
    private final LinearLayout mainLayout;
    /**
     * mboundView fields hold views that this class binds but the parent does not expose.
     * mboundView11 receives the text from lastSeenText.
     */
    @NonNull
    private final CustomTextView mboundView11;
    /**
     * Clicking mboundView12 calls the controller's onMenuClick.
     */
    @NonNull
    private final RelativeLayout mboundView12;
    /**
     * mboundView14 gets its text from userName and its visibility from homeBannerVisible, each
     * applied under its own dirty bit.
     */
    @NonNull
    private final CustomTextView mboundView14;
    /**
     * Clicking mboundView16 calls onAddBeneficiaryClick.
     */
    @NonNull
    private final LinearLayout mboundView16;
    /**
     * Clicking mboundView17 calls onReferFriendClick.
     */
    @NonNull
    private final LinearLayout mboundView17;
    /**
     * mboundView6 shows the text from cartCountText.
     */
    @NonNull
    private final CustomTextView mboundView6;
    /**
     * mboundView7 shows the text from lastYearTrnxValue.
     */
    @NonNull
    private final CustomTextView mboundView7;
    /**
     * mboundView8 takes three bindings: visibility from cartVisible, its drawable from
     * referFriendImage, and clicks that call onSendMoneyClick.
     */
    @NonNull
    private final CustomImageView mboundView8;
    /**
     * mboundView9 takes its background from the integer in backgroundColorRes.
     */
    @NonNull
    private final RelativeLayout mboundView9;
    // variables
    private ServiceClickListener mViewTrnxSevice;
    /**
     * The listener fields start null. Each listener is created on the first pass that has a
     * non-null controller, then reused and re-pointed on later passes instead of being allocated
     * again.
     */
    private HeaderClickListener mAvailOffersService;
    private TrnxProfileClickListener mMyProfileService;
    private BannerClickListener mServiceProvider;
    private TrnxClickListener mSendFundService;
    private ViewAllClickListener mNewRateService;
    private BillsClickListener2 mDashboardNotice;
    private GridClickListener mServiceListener;
    // bits 0-12: observable fields, bit 13: view model, bit 14: full rebind
    private long dirtyFlags = -1;


    /**
     * Entry point for an inflated root: it collects the views into a 35-slot array and hands that
     * array to the private constructor.
     */
    public DashboardFragmentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 35 covers slots 0 to 34. Slots 0 to 17 are read by index below, and slots 18 to 34
        // come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its widget type, so a layout whose view at a slot has a different class
     * fails here with a ClassCastException.
     */
    private DashboardFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 passed up is the number of observable-field slots. It matches localFieldId 0 to
        // 12 in onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 13
                , (RelativeLayout) bindings[28]
                , (CustomTextView) bindings[29]
                , (CustomImageView) bindings[13]
                , (RelativeLayout) bindings[22]
                , (CustomImageView) bindings[30]
                , (AppCompatImageView) bindings[24]
                , (CustomImageView) bindings[10]
                , (CustomTextView) bindings[2]
                , (GridView) bindings[3]
                , (CustomTextView) bindings[21]
                , (CustomImageView) bindings[34]
                , (NestedScrollView) bindings[20]
                , (CustomTextView) bindings[26]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[32]
                , (RelativeLayout) bindings[5]
                , (CustomTextView) bindings[27]
                , (CustomTextView) bindings[1]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[23]
                , (ConstraintLayout) bindings[4]
                , (WebView) bindings[33]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[31]
        );
        // Eighteen views, the ones with bindings in executeBindings together with mainLayout, have
        // their tag cleared here and in the lines below.
        this.labelSubtitle.setTag(null);
        this.imageHeader.setTag(null);
        this.labelBalance.setTag(null);
        this.gridItems.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CustomImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.layoutOverlay.setTag(null);
        this.labelThree.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        // Stores this binding on the root view so the binding for that root can be found again
        // later.
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass sets every view even before a
        // controller is given. With viewModel still null, texts get null, visibility gets false
        // and click listeners get null.
        invalidateAll();
    }

    /**
     * Reports work as pending while any bit remains in dirtyFlags. That includes the starting
     * value of -1, which has every bit set until invalidateAll replaces it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that writers use, so a bit set on another thread is seen
            // here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks everything for rebinding and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending field bits are dropped. That loses nothing,
            // because every mask tested in executeBindings includes 0x4000.
            dirtyFlags = 0x4000L;
        }
        // Called outside the lock. The flag write above is already complete when the rebind is
        // scheduled.
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so case 0 is
     * the observable returned by getUserName and case 12 is the one returned by
     * getBackgroundColorRes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the changed object to ObservableField and sets that slot's bit. A true
        // result is what lets the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((ObservableField) object, fieldId);
            case 2 :
                return onChangeModelBalance((ObservableField) object, fieldId);
            case 3 :
                return onChangeModelIcon((ObservableField) object, fieldId);
            case 4 :
                return onChangeModelLabel((ObservableField) object, fieldId);
            case 5 :
                return onChangeModelBadge((ObservableField) object, fieldId);
            case 6 :
                return onChangeModelFlag((ObservableField) object, fieldId);
            case 7 :
                return onChangeModelCount((ObservableField) object, fieldId);
            case 8 :
                return onChangeModelTutorial((ObservableField) object, fieldId);
            case 9 :
                return onChangeModelBanner((ObservableField) object, fieldId);
            case 10 :
                return onChangeModelHeader((ObservableField) object, fieldId);
            case 11 :
                return onChangeModelNotice((ObservableField) object, fieldId);
            case 12 :
                return onChangeModelStatus((ObservableField) object, fieldId);
        }
        // An id outside 0 to 12 sets no bit and returns false, so no pass is requested.
        return false;
    }
    /**
     * Sets bit 0x1 only when fieldId equals BR._all. Any other fieldId is ignored and returns
     * false.
     */
    private boolean onChangeModelTitle(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Example: the userName field changes, dirtyFlags becomes 0x1, and in
                // executeBindings only the tests that include 0x1, the 0x6001 blocks, run.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same pattern applies to each slot: slot 1 sets 0x2, slot 2 sets 0x4, and so on, doubling
     * up to slot 12.
     */
    private boolean onChangeModelSubtitle(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBalance(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLabel(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBadge(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlag(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCount(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTutorial(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBanner(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeader(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNotice(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, the highest field bit. executeBindings tests it together with the
     * controller and full-rebind bits as 0x7000.
     */
    private boolean onChangeModelStatus(ObservableField ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 28, which it hands to setDashboardModel. Any other id leaves all
     * state unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            // A value that is not a DashboardController (and not null) throws ClassCastException
            // from this cast before any state changes.
            setDashboardModel((DashboardController) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. The next pass then clears every view value and removes the click listeners,
     * because each step falls back to null, false or 0.
     */
    public void setDashboardModel(@Nullable DashboardController DashboardModel) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x2000 reads
        // the new controller.
        this.viewModel = DashboardModel;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that property 28 changed, then schedules a pass
        // through the parent's requestRebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Applies pending changes to the views. Each view setter runs only when the dirty bits that
     * feed it are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // after this point sets a fresh bit and gets its own pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy keeps one controller for the whole pass even if setDashboardModel runs
        // meanwhile.
        DashboardController viewModel = this.viewModel;
        ServiceClickListener viewModelViewTrnxSevice;
        HeaderClickListener viewModelAvailOffersService;
        TrnxProfileClickListener viewModelMyProfileService;
        BannerClickListener viewModelServiceProvider;
        TrnxClickListener viewModelSendFundService;
        ViewAllClickListener viewModelNewRateService;
        BillsClickListener2 viewModelDashboardNotice;
        GridClickListener viewModelServiceListener;
        String viewModelTitleGet;
        boolean viewModelSessionErrorVisibleGet;
        boolean viewModelImageVisibleGet;
        String viewModelErrorTextGet;
        String viewModelLabelGet;
        Drawable viewModelImageDrawableGet;
        AdapterView.OnItemClickListener viewModelItemClickListenerGet;
        IconGridAdapter viewModelGridAdapterGet;
        String viewModelTutorialTextGet;
        String viewModelBannerTextGet;
        boolean viewModelHeaderVisibleGet;
        String viewModelNoticeGet;
        int viewModelStatusGet;

        // 0x7fff spans bits 0 to 14. When none are set, the else branch fills in defaults, and
        // every view step below is skipped as well, because each of their masks lies within
        // 0x7fff.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Listeners are refreshed only when the controller or full-rebind bit is set and a
            // controller exists. A pass caused only by field bits leaves the existing listeners on
            // the views.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                // click listeners are created once and re-pointed at the current view model
                TrnxClickListener sendFundService = this.mSendFundService;
                if (sendFundService == null) {
                    sendFundService = new TrnxClickListener();
                    this.mSendFundService = sendFundService;
                }
                // setValue returns the listener itself because viewModel is non-null here. That
                // returned listener is what gets attached to the view later.
                viewModelSendFundService = sendFundService.setValue(viewModel);
                ViewAllClickListener newRateService = this.mNewRateService;
                if (newRateService == null) {
                    newRateService = new ViewAllClickListener();
                    this.mNewRateService = newRateService;
                }
                viewModelNewRateService = newRateService.setValue(viewModel);
                BillsClickListener2 dashboardNotice = this.mDashboardNotice;
                if (dashboardNotice == null) {
                    dashboardNotice = new BillsClickListener2();
                    this.mDashboardNotice = dashboardNotice;
                }
                viewModelDashboardNotice = dashboardNotice.setValue(viewModel);
                GridClickListener serviceListener = this.mServiceListener;
                if (serviceListener == null) {
                    serviceListener = new GridClickListener();
                    this.mServiceListener = serviceListener;
                }
                viewModelServiceListener = serviceListener.setValue(viewModel);
                ServiceClickListener viewTrnxSevice = this.mViewTrnxSevice;
                if (viewTrnxSevice == null) {
                    viewTrnxSevice = new ServiceClickListener();
                    this.mViewTrnxSevice = viewTrnxSevice;
                }
                viewModelViewTrnxSevice = viewTrnxSevice.setValue(viewModel);
                HeaderClickListener availOffersService = this.mAvailOffersService;
                if (availOffersService == null) {
                    availOffersService = new HeaderClickListener();
                    this.mAvailOffersService = availOffersService;
                }
                viewModelAvailOffersService = availOffersService.setValue(viewModel);
                TrnxProfileClickListener myProfileService = this.mMyProfileService;
                if (myProfileService == null) {
                    myProfileService = new TrnxProfileClickListener();
                    this.mMyProfileService = myProfileService;
                }
                viewModelMyProfileService = myProfileService.setValue(viewModel);
                BannerClickListener serviceProvider = this.mServiceProvider;
                if (serviceProvider == null) {
                    serviceProvider = new BannerClickListener();
                    this.mServiceProvider = serviceProvider;
                }
                viewModelServiceProvider = serviceProvider.setValue(viewModel);
            }
            else {
                // Reached when the controller is null or only field bits changed. In the
                // field-only case these nulls are never applied, because the listener setters
                // below require 0x6000.
                viewModelSendFundService = null;
                viewModelNewRateService = null;
                viewModelServiceListener = null;
                viewModelViewTrnxSevice = null;
                viewModelAvailOffersService = null;
                viewModelMyProfileService = null;
                viewModelServiceProvider = null;
                viewModelDashboardNotice = null;
            }
            // Each block that follows re-reads one observable when its own bit or a shared bit is
            // set. Example: with dirtyFlags 0x1, 0x1 & 0x6001 is non-zero and userName is read,
            // while 0x1 & 0x6002 is zero and errorVisible is skipped.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getUserName();
                } else {
                    viewModelTitle = null;
                }
                // Points slot 0 at the current observable, so its future changes reach
                // onFieldChange as case 0. Passing null stops watching the observable that was
                // there before.
                updateRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // The cast assumes the field holds a String. A value of another type throws
                    // here.
                    viewModelTitleGet = (String) viewModelTitle.get();
                } else {
                    viewModelTitleGet = null;
                }
            } else {
                viewModelTitleGet = null;
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField viewModelSessionErrorVisible;
                if (viewModel != null) {
                    viewModelSessionErrorVisible = viewModel.getErrorVisible();
                } else {
                    viewModelSessionErrorVisible = null;
                }
                updateRegistration(1, viewModelSessionErrorVisible);
                // safeUnbox turns a missing field or a null value into false, so the overlay
                // visibility always receives a primitive boolean.
                viewModelSessionErrorVisibleGet = ViewDataBinding.safeUnbox(viewModelSessionErrorVisible != null ? (Boolean) viewModelSessionErrorVisible.get() : null);
            } else {
                viewModelSessionErrorVisibleGet = false;
            }
            if ((dirtyFlags & 0x6004L) != 0) {
                ObservableField viewModelImageVisible;
                if (viewModel != null) {
                    viewModelImageVisible = viewModel.getCartVisible();
                } else {
                    viewModelImageVisible = null;
                }
                updateRegistration(2, viewModelImageVisible);
                // cartVisible becomes false when the controller, the field or its value is null.
                viewModelImageVisibleGet = ViewDataBinding.safeUnbox(viewModelImageVisible != null ? (Boolean) viewModelImageVisible.get() : null);
            } else {
                viewModelImageVisibleGet = false;
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField viewModelErrorText;
                if (viewModel != null) {
                    viewModelErrorText = viewModel.getErrorMessage();
                } else {
                    viewModelErrorText = null;
                }
                updateRegistration(3, viewModelErrorText);
                if (viewModelErrorText != null) {
                    viewModelErrorTextGet = (String) viewModelErrorText.get();
                } else {
                    viewModelErrorTextGet = null;
                }
            } else {
                viewModelErrorTextGet = null;
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField viewModelLabel;
                if (viewModel != null) {
                    viewModelLabel = viewModel.getLastYearTrnxCount();
                } else {
                    viewModelLabel = null;
                }
                updateRegistration(4, viewModelLabel);
                if (viewModelLabel != null) {
                    viewModelLabelGet = (String) viewModelLabel.get();
                } else {
                    viewModelLabelGet = null;
                }
            } else {
                viewModelLabelGet = null;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField viewModelImageDrawable;
                if (viewModel != null) {
                    viewModelImageDrawable = viewModel.getReferFriendImage();
                } else {
                    viewModelImageDrawable = null;
                }
                updateRegistration(5, viewModelImageDrawable);
                if (viewModelImageDrawable != null) {
                    viewModelImageDrawableGet = (Drawable) viewModelImageDrawable.get();
                } else {
                    viewModelImageDrawableGet = null;
                }
            } else {
                viewModelImageDrawableGet = null;
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField viewModelItemClickListener;
                if (viewModel != null) {
                    viewModelItemClickListener = viewModel.getMenuClickListener();
                } else {
                    viewModelItemClickListener = null;
                }
                // Slot 6 watches the item-click listener field, so replacing the listener in the
                // controller triggers a rebind of the grid's click handling.
                updateRegistration(6, viewModelItemClickListener);
                if (viewModelItemClickListener != null) {
                    viewModelItemClickListenerGet = (AdapterView.OnItemClickListener) viewModelItemClickListener.get();
                } else {
                    viewModelItemClickListenerGet = null;
                }
            } else {
                viewModelItemClickListenerGet = null;
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField viewModelGridAdapter;
                if (viewModel != null) {
                    viewModelGridAdapter = viewModel.getMenuAdapter();
                } else {
                    viewModelGridAdapter = null;
                }
                // Slot 7 watches the adapter field separately from slot 6, so a new adapter does
                // not re-attach the item-click listener, and the reverse holds too.
                updateRegistration(7, viewModelGridAdapter);
                if (viewModelGridAdapter != null) {
                    viewModelGridAdapterGet = (IconGridAdapter) viewModelGridAdapter.get();
                } else {
                    viewModelGridAdapterGet = null;
                }
            } else {
                viewModelGridAdapterGet = null;
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField viewModelTutorialText;
                if (viewModel != null) {
                    viewModelTutorialText = viewModel.getCartCountText();
                } else {
                    viewModelTutorialText = null;
                }
                updateRegistration(8, viewModelTutorialText);
                if (viewModelTutorialText != null) {
                    viewModelTutorialTextGet = (String) viewModelTutorialText.get();
                } else {
                    viewModelTutorialTextGet = null;
                }
            } else {
                viewModelTutorialTextGet = null;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableField viewModelBannerText;
                if (viewModel != null) {
                    viewModelBannerText = viewModel.getLastYearTrnxValue();
                } else {
                    viewModelBannerText = null;
                }
                updateRegistration(9, viewModelBannerText);
                if (viewModelBannerText != null) {
                    viewModelBannerTextGet = (String) viewModelBannerText.get();
                } else {
                    viewModelBannerTextGet = null;
                }
            } else {
                viewModelBannerTextGet = null;
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableField viewModelHeaderVisible;
                if (viewModel != null) {
                    viewModelHeaderVisible = viewModel.getHomeBannerVisible();
                } else {
                    viewModelHeaderVisible = null;
                }
                updateRegistration(10, viewModelHeaderVisible);
                // homeBannerVisible becomes false through safeUnbox when absent or null.
                viewModelHeaderVisibleGet = ViewDataBinding.safeUnbox(viewModelHeaderVisible != null ? (Boolean) viewModelHeaderVisible.get() : null);
            } else {
                viewModelHeaderVisibleGet = false;
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableField viewModelNotice;
                if (viewModel != null) {
                    viewModelNotice = viewModel.getLastSeenText();
                } else {
                    viewModelNotice = null;
                }
                updateRegistration(11, viewModelNotice);
                if (viewModelNotice != null) {
                    viewModelNoticeGet = (String) viewModelNotice.get();
                } else {
                    viewModelNoticeGet = null;
                }
            } else {
                viewModelNoticeGet = null;
            }
            // 0x7000 combines the status bit 0x1000 with the controller and full-rebind bits
            // 0x2000 and 0x4000.
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField viewModelStatus;
                if (viewModel != null) {
                    viewModelStatus = viewModel.getBackgroundColorRes();
                } else {
                    viewModelStatus = null;
                }
                updateRegistration(12, viewModelStatus);
                // A null backgroundColorRes or null value becomes 0 before it is passed to
                // setBackgroundColorRes.
                viewModelStatusGet = ViewDataBinding.safeUnbox(viewModelStatus != null ? (Integer) viewModelStatus.get() : null);
            } else {
                viewModelStatusGet = 0;
            }
        }
        else {
            // No bits were set, so the locals get defaults only to satisfy definite assignment.
            // None of them is used, because every view step below is also skipped.
            viewModelGridAdapterGet = null;
            viewModelItemClickListenerGet = null;
            viewModelNoticeGet = null;
            viewModelNewRateService = null;
            viewModelTitleGet = null;
            viewModelViewTrnxSevice = null;
            viewModelSendFundService = null;
            viewModelServiceListener = null;
            viewModelAvailOffersService = null;
            viewModelMyProfileService = null;
            viewModelServiceProvider = null;
            viewModelLabelGet = null;
            viewModelDashboardNotice = null;
            viewModelSessionErrorVisibleGet = false;
            viewModelStatusGet = 0;
            viewModelImageVisibleGet = false;
            viewModelHeaderVisibleGet = false;
            viewModelTutorialTextGet = null;
            viewModelBannerTextGet = null;
            viewModelImageDrawableGet = null;
            viewModelErrorTextGet = null;
        }
        // Runs on a controller change or a full rebind. With a null controller every listener here
        // is null, which removes the click handlers from these eight views.
        if ((dirtyFlags & 0x6000L) != 0) {
            // labelSubtitle triggers onNotificationsClick, imageHeader onPayBillsClick, labelOne
            // onTransactionHistoryClick, and labelTwo onAddBeneficiaryFromListClick, through the
            // listener classes below.
            this.labelSubtitle.setOnClickListener(viewModelViewTrnxSevice);
            this.imageHeader.setOnClickListener(viewModelAvailOffersService);
            this.mboundView12.setOnClickListener(viewModelNewRateService);
            this.mboundView16.setOnClickListener(viewModelServiceProvider);
            this.mboundView17.setOnClickListener(viewModelMyProfileService);
            this.mboundView8.setOnClickListener(viewModelDashboardNotice);
            this.labelOne.setOnClickListener(viewModelSendFundService);
            this.labelTwo.setOnClickListener(viewModelServiceListener);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // labelBalance shows the lastYearTrnxCount text.
            TextViewBindings.setTextIfChanged(this.labelBalance, viewModelLabelGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            // gridItems takes its item-click listener from menuClickListener under bit 0x40.
            ViewBindings.setItemClickListener(this.gridItems, viewModelItemClickListenerGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // gridItems takes its adapter from menuAdapter under bit 0x80, independently of the
            // item-click listener.
            ViewBindings.fitGridAdapter(this.gridItems, viewModelGridAdapterGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView11, viewModelNoticeGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // The text and the visibility of mboundView14 come from different fields. A change to
            // one applies only its own setter.
            TextViewBindings.setTextIfChanged(this.mboundView14, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView14, viewModelHeaderVisibleGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView6, viewModelTutorialTextGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            TextViewBindings.setTextIfChanged(this.mboundView7, viewModelBannerTextGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            // Visibility and the image of mboundView8 are set by separate steps under bits 0x4 and
            // 0x20.
            ViewBindings.setVisibleOrGone(this.mboundView8, viewModelImageVisibleGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            ViewBindings.setImageDrawable(this.mboundView8, viewModelImageDrawableGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {
            ViewBindings.setBackgroundColorRes(this.mboundView9, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            // layoutOverlay is shown or hidden by errorVisible, while the error text goes to
            // labelThree in the next step.
            ViewBindings.setVisibleOrGone(this.layoutOverlay, viewModelSessionErrorVisibleGet);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelThree, viewModelErrorTextGet);
        }
    }
    // Listener Stub Implementations
    public static class ServiceClickListener implements View.OnClickListener {
        /**
         * The controller that onClick forwards to. setValue replaces it on each pass that
         * re-points the listener.
         */
        private DashboardController value;
        /**
         * Returns null for a null controller, so the caller attaches no listener rather than one
         * with no controller to call.
         */
        public ServiceClickListener setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the controller's onNotificationsClick.
            value.onNotificationsClick(arg0);
        }
    }
    public static class HeaderClickListener implements View.OnClickListener {
        /**
         * Holds the controller for imageHeader's clicks.
         */
        private DashboardController value;
        public HeaderClickListener setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to onPayBillsClick.
            value.onPayBillsClick(arg0);
        }
    }
    public static class TrnxProfileClickListener implements View.OnClickListener {
        /**
         * Holds the controller for mboundView17's clicks.
         */
        private DashboardController value;
        public TrnxProfileClickListener setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to onReferFriendClick.
            value.onReferFriendClick(arg0);
        }
    }
    public static class TrnxClickListener implements View.OnClickListener {
        /**
         * Holds the controller for labelOne's clicks.
         */
        private DashboardController value;
        public TrnxClickListener setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to onTransactionHistoryClick.
            value.onTransactionHistoryClick(arg0);
        }
    }
    public static class ViewAllClickListener implements View.OnClickListener {
        /**
         * Holds the controller for mboundView12's clicks.
         */
        private DashboardController value;
        public ViewAllClickListener setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to onMenuClick.
            value.onMenuClick(arg0);
        }
    }
    public static class BannerClickListener implements View.OnClickListener {
        /**
         * Holds the controller for mboundView16's clicks.
         */
        private DashboardController value;
        public BannerClickListener setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to onAddBeneficiaryClick.
            value.onAddBeneficiaryClick(arg0);
        }
    }
    public static class BillsClickListener2 implements View.OnClickListener {
        /**
         * Holds the controller for mboundView8's clicks.
         */
        private DashboardController value;
        public BillsClickListener2 setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to onSendMoneyClick.
            value.onSendMoneyClick(arg0);
        }
    }
    public static class GridClickListener implements View.OnClickListener {
        /**
         * Holds the controller for labelTwo's clicks.
         */
        private DashboardController value;
        public GridClickListener setValue(DashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click to onAddBeneficiaryFromListClick.
            value.onAddBeneficiaryFromListClick(arg0);
        }
    }
}
