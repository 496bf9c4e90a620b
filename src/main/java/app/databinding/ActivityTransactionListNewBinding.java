/*
 * Binds the transaction history screen's views to a TransactionHistoryPresenter using Android data
 * binding. The constructor maps 47 inflated views into slots and keeps each one it binds in a
 * field. setViewModel, invalidateAll and changes to the presenter's observable fields (slots 0–16
 * and 18–21) set bits in mDirtyFlags and request a rebind; slot 17 tracks the included toolbar.
 * executeBindings takes and clears those bits under a lock, re-reads only the presenter values
 * whose bits are set and pushes them into visibility, text, adapter and click-listener setters. It
 * then runs the two included bindings, while thirteen small listener classes forward clicks to
 * presenter methods.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter2.OrderHistoryAdapter;
import app.beneficiary2.TransactionHistoryPresenter;
import app.binding.CompoundButtonBindings;
import app.binding.TextViewBindings;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import billing.BillsAdapter;
import app.model.ErrorScreenPresenter;
import app.model.ErrorViewModel;
import app.pricing.OnlineApplicationHistoryAdapter;
import app.pricing.TransactionHistoryAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The superclass holds the view fields passed to its constructor and the viewModel field; this
 * class adds the views only it binds, the listener cache and the dirty-flag bookkeeping.
 */
public class ActivityTransactionListNewBinding extends TabbedListBinding {

    /**
     * mapBindings walks root_view and fills a 47-slot array using the layout's binding tags, the
     * INCLUDES table and VIEW_IDS, then hands that array to the private constructor.
     */
    public ActivityTransactionListNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, ViewDataBinding.mapBindings(bindingComponent, root_view, 47, INCLUDES, VIEW_IDS));
    }

    /**
     * The 22 passed up is the count of observable slots (0–21) that onFieldChange and
     * updateRegistration share. Each argument casts one fixed slot to the type the layout puts
     * there, so a slot index that drifts from the layout throws ClassCastException here.
     */
    private ActivityTransactionListNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        super(bindingComponent, root_view, 22
                , (AppBarLayout) bindings[1]
                , (FloatingActionButton) bindings[35]
                , (RadioButton) bindings[28]
                , (RelativeLayout) bindings[20]
                , (LinearLayout) bindings[44]
                , (CustomButton) bindings[7]
                , (CustomButton) bindings[8]
                , (CustomButton) bindings[10]
                , (RelativeLayout) bindings[15]
                , (LinearLayout) bindings[38]
                , (RecyclerView) bindings[6]
                , (LottieAnimationView) bindings[42]
                , (RelativeLayout) bindings[45]
                , (FloatingActionMenu) bindings[46]
                , (RadioButton) bindings[27]
                , (FloatingActionButton) bindings[34]
                , (RelativeLayout) bindings[25]
                , (SegmentedGroup) bindings[26]
                , (SwipeRefreshLayout) bindings[13]
                , (SwipeRefreshLayout) bindings[11]
                , (SwipeRefreshLayout) bindings[5]
                , (SwipeRefreshLayout) bindings[3]
                , (CustomTextView) bindings[41]
                // from an included toolbar layout.
                , (ToolbarBinding4) bindings[36]
                , (RadioButton) bindings[43]
                , (RelativeLayout) bindings[9]
                , (ConstraintLayout) bindings[40]
                , (LinearLayout) bindings[39]
        );
        // mapBindings located these views through their binding tags; with each view now held in a
        // field, the tags are cleared.
        this.appBar.setTag(null);
        this.addButton.setTag(null);
        this.listRadio.setTag(null);
        this.headerLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Slot 0 is the root view that root_view refers to.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerTop = (RecyclerView) bindings[12];
        this.recyclerTop.setTag(null);
        this.recyclerBottom = (RecyclerView) bindings[14];
        this.recyclerBottom.setTag(null);
        this.layoutFirst = (LinearLayout) bindings[16];
        this.layoutFirst.setTag(null);
        this.textFirst = (CustomTextView) bindings[17];
        this.textFirst.setTag(null);
        this.layoutSecond = (LinearLayout) bindings[18];
        this.layoutSecond.setTag(null);
        this.textSecond = (CustomTextView) bindings[19];
        this.textSecond.setTag(null);
        this.layoutThird = (RelativeLayout) bindings[2];
        this.layoutThird.setTag(null);
        // Slot 37 is the root of the layout_errors include, so the slot holds that include's
        // binding object rather than a view.
        this.layoutErrors = (ItemModelBinding2) bindings[37];
        // Registering the include as a contained binding ties its rebind requests to this binding
        // instead of letting it schedule on its own.
        setContainedBinding(this.layoutErrors);
        this.layoutFourth = (LinearLayout) bindings[21];
        this.layoutFourth.setTag(null);
        this.textFourth = (CustomTextView) bindings[22];
        this.textFourth.setTag(null);
        this.layoutFifth = (LinearLayout) bindings[23];
        this.layoutFifth.setTag(null);
        this.textFifth = (CustomTextView) bindings[24];
        this.textFifth.setTag(null);
        this.layoutSixth = (LinearLayout) bindings[29];
        this.layoutSixth.setTag(null);
        this.layoutSeventh = (LinearLayout) bindings[30];
        this.layoutSeventh.setTag(null);
        this.layoutEighth = (LinearLayout) bindings[31];
        this.layoutEighth.setTag(null);
        this.layoutNinth = (LinearLayout) bindings[32];
        this.layoutNinth.setTag(null);
        this.fabTop = (FloatingActionButton) bindings[33];
        this.fabTop.setTag(null);
        this.recyclerHistory = (RecyclerView) bindings[4];
        this.recyclerHistory.setTag(null);
        this.secondRadio.setTag(null);
        this.fabSecondary.setTag(null);
        this.searchLayout.setTag(null);
        this.segmentedGroup.setTag(null);
        this.topRefresh.setTag(null);
        this.middleRefresh.setTag(null);
        this.bottomRefresh.setTag(null);
        this.sideRefresh.setTag(null);
        // The toolbar include (slot 36, passed to the superclass) is registered as a contained
        // binding in the same way as layoutErrors.
        setContainedBinding(this.includedToolbar);
        this.footerContainer.setTag(null);
        // Storing this binding on the root lets it be found again from the view.
        setRootTag(root_view);
        // The first full bind is scheduled here rather than run inline, so views get their values
        // on the next frame.
        invalidateAll();
    }

    /**
     * Sized to the same 47 slots as the mapBindings call, so include indices and slot numbers line
     * up.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(47);

    static {
        // The view in slot 1 (appBar) contains a layout_toolbar include whose root goes into slot
        // 36.
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{36}, new int[]{R.layout.layout_toolbar});
        // The view in slot 2 (layoutThird) contains a layout_errors include whose root goes into
        // slot 37.
        INCLUDES.setIncludes(2, new String[]{"layout_errors"}, new int[]{37}, new int[]{R.layout.layout_errors});
    }

    /**
     * Views that carry an id but no binding tag are found by id and placed in slots 38–46; several
     * of these are passed to the superclass by slot number.
     */
    private static final SparseIntArray VIEW_IDS =
            new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.layout_top_button, 38);
        VIEW_IDS.put(R.id.view_from_to, 39);
        VIEW_IDS.put(R.id.view_download, 40);
        VIEW_IDS.put(R.id.text_download, 41);
        VIEW_IDS.put(R.id.lottieAnimationView, 42);
        VIEW_IDS.put(R.id.transactionListId, 43);
        VIEW_IDS.put(R.id.bottom_header, 44);
        VIEW_IDS.put(R.id.menu_overlay, 45);
        VIEW_IDS.put(R.id.menu_yellow, 46);
    }

    /**
     * Listener instances are created lazily in executeBindings and kept, so later passes re-point
     * the same objects at the current presenter instead of allocating new ones.
     */
    private ClickListenerM mListenerM;
    private ClickListenerD mListenerD;
    private ClickListenerE mListenerE;
    private ClickListenerF mListenerF;
    private ClickListenerG mListenerG;
    private ClickListenerH mListenerH;
    private ClickListenerI mListenerI;
    private ClickListenerJ mListenerJ;
    private ClickListenerK mListenerK;
    private ClickListenerL mListenerL;
    private ClickListenerA mListenerA;
    private ClickListenerB mListenerB;
    private ClickListenerC mListenerC;
    /**
     * Bits 0x1–0x200000 match observable slots 0–21, 0x400000 marks a new view model and 0x800000
     * a full invalidate. Every setter mask in executeBindings includes 0xc00000, so either of the
     * top two bits re-runs all binding steps. Reads and writes happen inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Views bound only by this class; they are assigned once in the constructor.
     */
    private final RelativeLayout rootLayout;
    private final RecyclerView recyclerTop;
    private final RecyclerView recyclerBottom;
    private final LinearLayout layoutFirst;
    private final CustomTextView textFirst;
    private final LinearLayout layoutSecond;
    private final CustomTextView textSecond;
    private final RelativeLayout layoutThird;
    /**
     * Child binding for the error include; its model is pushed from the presenter's progress
     * dialog in executeBindings.
     */
    private final ItemModelBinding2 layoutErrors;
    private final LinearLayout layoutFourth;
    private final CustomTextView textFourth;
    private final LinearLayout layoutFifth;
    private final CustomTextView textFifth;
    private final LinearLayout layoutSixth;
    private final LinearLayout layoutSeventh;
    private final LinearLayout layoutEighth;
    private final LinearLayout layoutNinth;
    private final FloatingActionButton fabTop;
    private final RecyclerView recyclerHistory;

    /**
     * Slot 17 is the toolbar include. Only fieldId 0 marks it dirty; any other id returns false so
     * no rebind is scheduled. The bit it sets, 0x20000, is left out of every setter mask, so a
     * toolbar change alone leads only to the toolbar's own executeBindingsOn at the end of the
     * pass.
     */
    private boolean onChangeIncludedToolbar(ToolbarBinding4 viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFieldZero((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeFieldOne((androidx.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeFieldThree((androidx.databinding.ObservableField) object, fieldId);
            case 3:
                return onChangeFieldFour2((androidx.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeFieldFour((androidx.databinding.ObservableField) object, fieldId);
            case 5:
                return onChangeFieldFive((androidx.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeFieldSix((androidx.databinding.ObservableField) object, fieldId);
            case 7:
                return onChangeFieldSeven((androidx.databinding.ObservableField) object, fieldId);
            case 8:
                return onChangeFieldEight((androidx.databinding.ObservableField) object, fieldId);
            case 9:
                return onChangeFieldNine((androidx.databinding.ObservableField) object, fieldId);
            case 10:
                return onChangeFieldTen((androidx.databinding.ObservableField) object, fieldId);
            case 11:
                return onChangeFieldEleventh((androidx.databinding.ObservableField) object, fieldId);
            case 12:
                return onChangeFieldEleven((androidx.databinding.ObservableField) object, fieldId);
            case 13:
                return onChangeFieldTwelve((androidx.databinding.ObservableField) object, fieldId);
            case 14:
                return onChangeFieldFourteen((androidx.databinding.ObservableField) object, fieldId);
            case 15:
                return onChangeFieldFifteen((androidx.databinding.ObservableField) object, fieldId);
            case 16:
                return onChangeFieldSixteen((androidx.databinding.ObservableField) object, fieldId);
            case 17:
                // Slot 17 carries the included toolbar binding rather than an ObservableField,
                // which is why it is cast to ToolbarBinding4.
                return onChangeIncludedToolbar((ToolbarBinding4) object, fieldId);
            case 18:
                return onChangeFieldEighteen((androidx.databinding.ObservableField) object, fieldId);
            case 19:
                return onChangeFieldNineteen((androidx.databinding.ObservableField) object, fieldId);
            case 20:
                return onChangeFieldTwenty((androidx.databinding.ObservableField) object, fieldId);
            case 21:
                return onChangeFieldTwentyOne((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds the presenter's orders-tab visibility field. Only fieldId 0 sets bit 0x1; any
     * other id is ignored and returns false, and this holds for each slot handler below. Bit 0x1
     * re-reads the field and toggles recyclerTop and middleRefresh.
     */
    private boolean onChangeFieldZero(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 1 holds the to-date field; bit 0x2 refreshes the text of textFourth.
     */
    private boolean onChangeFieldOne(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 2 holds the date-filter visibility; bit 0x4 re-runs the animated visibility of
     * headerLayout and also reloads the animation used for it.
     */
    private boolean onChangeFieldThree(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 3 holds the transactions-tab visibility; bit 0x8 re-applies the checked state of
     * thirdRadio.
     */
    private boolean onChangeFieldFour2(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Slot 4 holds the to-date display text; bit 0x10 refreshes textFifth.
     */
    private boolean onChangeFieldFour(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 5 holds the from-date field; bit 0x20 refreshes textSecond.
     */
    private boolean onChangeFieldFive(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Slot 6 holds the from-date display text; bit 0x40 refreshes textFirst.
     */
    private boolean onChangeFieldSix(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 7 holds the tab-change listener; bit 0x80 re-attaches it to segmentedGroup.
     */
    private boolean onChangeFieldSeven(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }

    /**
     * Slot 8 holds the refreshing-visibility flag; bit 0x100 toggles fabTop.
     */
    private boolean onChangeFieldEight(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Slot 9 holds the transactions-empty flag; bit 0x200 toggles searchLayout.
     */
    private boolean onChangeFieldNine(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }

    /**
     * Slot 10 holds the orders adapter; bit 0x400 swaps the adapter on recyclerTop.
     */
    private boolean onChangeFieldTen(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }

    /**
     * Slot 11 holds the FX-order visibility flag; bit 0x800 toggles secondRadio.
     */
    private boolean onChangeFieldEleventh(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }

    /**
     * Slot 12 holds the visibility animation. Bit 0x1000 sits in both the header mask (0xc01004)
     * and the content mask (0xd01000), so a new animation re-applies visibility on both
     * headerLayout and contentLayout.
     */
    private boolean onChangeFieldEleven(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    /**
     * Slot 13 holds the transactions adapter; bit 0x2000 swaps the adapter on recyclerHistory.
     */
    private boolean onChangeFieldTwelve(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    /**
     * Slot 14 holds the PDF visibility flag; bit 0x4000 re-applies its inverse to footerContainer.
     */
    private boolean onChangeFieldFourteen(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    /**
     * Slot 15 holds the online-tab visibility; bit 0x8000 toggles bottomRefresh.
     */
    private boolean onChangeFieldFifteen(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        return true;
    }

    /**
     * Slot 16 holds the bills adapter; bit 0x10000 swaps the adapter on recyclerBottom.
     */
    private boolean onChangeFieldSixteen(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        return true;
    }

    /**
     * Slot 18 holds the same transactions-tab field as slot 3, registered a second time, so one
     * change sets both 0x8 and 0x40000; this bit toggles sideRefresh.
     */
    private boolean onChangeFieldEighteen(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        return true;
    }

    /**
     * Slot 19 holds the bills-tab visibility; bit 0x80000 toggles recyclerBottom and topRefresh.
     */
    private boolean onChangeFieldNineteen(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        return true;
    }

    /**
     * Slot 20 holds the history-loaded flag; bit 0x100000 re-runs the animated visibility of
     * contentLayout and reloads the animation.
     */
    private boolean onChangeFieldTwenty(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        return true;
    }

    /**
     * Slot 21 holds the online-applications adapter; bit 0x200000 swaps the adapter on
     * recyclerView.
     */
    private boolean onChangeFieldTwentyOne(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800000L;
        }
        includedToolbar.invalidateAll();
        layoutErrors.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutErrors.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((TransactionHistoryPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TransactionHistoryPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a change that lands while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The presenter is read once, so the whole pass works against a single instance even if
        // setViewModel runs concurrently.
        TransactionHistoryPresenter viewModelVar = this.viewModel;
        // The locals are declared up front because each branch below must assign all of them on
        // every path before the setters further down can read them.
        ClickListenerC clickListenerC;
        boolean headerVisible;
        boolean ordersVisible;
        OnlineApplicationHistoryAdapter onlineAdapter;
        ClickListenerH clickListenerH;
        ClickListenerI clickListenerI;
        ClickListenerJ clickListenerJ;
        ClickListenerK clickListenerK;
        String toDateText;
        String toText;
        String fromText;
        String fromDateDisplayText;
        RadioGroup.OnCheckedChangeListener checkedChangeListener;
        boolean emptyVisible;
        OrderHistoryAdapter ordersAdapter;
        TransactionHistoryAdapter billsAdapter;
        boolean selectVisible;
        BillsAdapter itemsAdapter;
        boolean onlineVisible;
        boolean contentVisible;
        ClickListenerB clickListenerB;
        ClickListenerD clickListenerD;
        ClickListenerG clickListenerG;
        ErrorViewModel errorViewModel;
        boolean showFooter;
        ClickListenerE clickListenerE;
        boolean callVisible;
        ClickListenerM clickListenerM;
        ClickListenerF clickListenerF;
        ClickListenerL clickListenerL;
        ClickListenerA clickListenerA;
        boolean summaryVisible;
        Animation visibilityAnimation;
        boolean billsVisible;
        boolean adapterItemsVisible;
        // every flag except the included toolbar's
        if ((0xfdffffL & dirtyFlags) != 0L) {
            // Listeners and the error model come from plain getters and are not observed, so they
            // are refreshed only when 0x400000 or 0x800000 is set.
            if ((dirtyFlags & 0xc00000L) != 0L) {
                ErrorScreenPresenter progressDialog;
                if (viewModelVar != null) {
                    // The cached listener is created on first use and then reused; setValue
                    // re-points it at the current presenter.
                    ClickListenerM listenerM = mListenerM;
                    if (listenerM == null) {
                        listenerM = new ClickListenerM();
                        mListenerM = listenerM;
                    }
                    clickListenerM = listenerM.setValue(viewModelVar);
                    // The progress dialog object supplies the error view model used for the
                    // layoutErrors include.
                    progressDialog = viewModelVar.getProgressDialog();
                    ClickListenerD listenerD = mListenerD;
                    if (listenerD == null) {
                        listenerD = new ClickListenerD();
                        mListenerD = listenerD;
                    }
                    clickListenerD = listenerD.setValue(viewModelVar);
                    ClickListenerE listenerE = mListenerE;
                    if (listenerE == null) {
                        listenerE = new ClickListenerE();
                        mListenerE = listenerE;
                    }
                    clickListenerE = listenerE.setValue(viewModelVar);
                    ClickListenerF listenerF = mListenerF;
                    if (listenerF == null) {
                        listenerF = new ClickListenerF();
                        mListenerF = listenerF;
                    }
                    clickListenerF = listenerF.setValue(viewModelVar);
                    ClickListenerG listenerG = mListenerG;
                    if (listenerG == null) {
                        listenerG = new ClickListenerG();
                        mListenerG = listenerG;
                    }
                    clickListenerG = listenerG.setValue(viewModelVar);
                    ClickListenerH listenerH = mListenerH;
                    if (listenerH == null) {
                        listenerH = new ClickListenerH();
                        mListenerH = listenerH;
                    }
                    clickListenerH = listenerH.setValue(viewModelVar);
                    ClickListenerI listenerI = mListenerI;
                    if (listenerI == null) {
                        listenerI = new ClickListenerI();
                        mListenerI = listenerI;
                    }
                    clickListenerI = listenerI.setValue(viewModelVar);
                    ClickListenerJ listenerJ = mListenerJ;
                    if (listenerJ == null) {
                        listenerJ = new ClickListenerJ();
                        mListenerJ = listenerJ;
                    }
                    clickListenerJ = listenerJ.setValue(viewModelVar);
                    ClickListenerK listenerK = mListenerK;
                    if (listenerK == null) {
                        listenerK = new ClickListenerK();
                        mListenerK = listenerK;
                    }
                    clickListenerK = listenerK.setValue(viewModelVar);
                    ClickListenerL listenerL = mListenerL;
                    if (listenerL == null) {
                        listenerL = new ClickListenerL();
                        mListenerL = listenerL;
                    }
                    clickListenerL = listenerL.setValue(viewModelVar);
                    ClickListenerA listenerA = mListenerA;
                    if (listenerA == null) {
                        listenerA = new ClickListenerA();
                        mListenerA = listenerA;
                    }
                    clickListenerA = listenerA.setValue(viewModelVar);
                    ClickListenerB listenerB = mListenerB;
                    if (listenerB == null) {
                        listenerB = new ClickListenerB();
                        mListenerB = listenerB;
                    }
                    clickListenerB = listenerB.setValue(viewModelVar);
                    ClickListenerC listenerC = mListenerC;
                    if (listenerC == null) {
                        listenerC = new ClickListenerC();
                        mListenerC = listenerC;
                    }
                    clickListenerC = listenerC.setValue(viewModelVar);
                } else {
                    // With no presenter, every listener becomes null, so the setOnClickListener
                    // calls below detach the old handlers.
                    progressDialog = null;
                    clickListenerC = null;
                    clickListenerB = null;
                    clickListenerM = null;
                    clickListenerL = null;
                    clickListenerD = null;
                    clickListenerE = null;
                    clickListenerF = null;
                    clickListenerG = null;
                    clickListenerH = null;
                    clickListenerI = null;
                    clickListenerJ = null;
                    clickListenerK = null;
                    clickListenerA = null;
                }
                // A null progress dialog leaves the error include with a null model.
                if (progressDialog != null) {
                    errorViewModel = progressDialog.viewModel;
                } else {
                    errorViewModel = null;
                }
            } else {
                // These defaults are never applied: the listener setters use the same 0xc00000
                // mask that failed here.
                clickListenerA = null;
                errorViewModel = null;
                clickListenerC = null;
                clickListenerB = null;
                clickListenerM = null;
                clickListenerL = null;
                clickListenerD = null;
                clickListenerE = null;
                clickListenerF = null;
                clickListenerG = null;
                clickListenerH = null;
                clickListenerI = null;
                clickListenerJ = null;
                clickListenerK = null;
            }
            // Each observable step follows the same pattern: its mask is 0xc00000 plus its own
            // slot bit. updateRegistration moves slot 0's listener onto the field just read, so a
            // new presenter's field replaces the old one and a null field unregisters the slot.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                androidx.databinding.ObservableField billsVisibleField;
                if (viewModelVar != null) {
                    billsVisibleField = viewModelVar.getOrdersTabVisible();
                } else {
                    billsVisibleField = null;
                }
                updateRegistration(0, billsVisibleField);
                // safeUnbox turns a null field or a null value into false, so a missing field
                // hides recyclerTop and middleRefresh.
                billsVisible = ViewDataBinding.safeUnbox(billsVisibleField != null ? (Boolean) billsVisibleField.get() : null);
            } else {
                // This false is unused, since the setter that reads billsVisible has the same
                // mask.
                billsVisible = false;
            }
            if ((dirtyFlags & 0xc00002L) != 0L) {
                androidx.databinding.ObservableField toDateField;
                if (viewModelVar != null) {
                    toDateField = viewModelVar.getToDateField();
                } else {
                    toDateField = null;
                }
                updateRegistration(1, toDateField);
                if (toDateField != null) {
                    toDateText = (String) toDateField.get();
                } else {
                    toDateText = null;
                }
            } else {
                toDateText = null;
            }
            // The mask includes 0x1000, so a new animation re-reads this flag and re-applies it to
            // headerLayout with that animation.
            if ((dirtyFlags & 0xc01004L) != 0L) {
                androidx.databinding.ObservableField headerVisibleField;
                if (viewModelVar != null) {
                    headerVisibleField = viewModelVar.getDateFilterVisible();
                } else {
                    headerVisibleField = null;
                }
                updateRegistration(2, headerVisibleField);
                headerVisible = ViewDataBinding.safeUnbox(headerVisibleField != null ? (Boolean) headerVisibleField.get() : null);
            } else {
                headerVisible = false;
            }
            if ((dirtyFlags & 0xc00008L) != 0L) {
                androidx.databinding.ObservableField ordersVisibleField;
                if (viewModelVar != null) {
                    // Slot 18 further down reads this same getter for sideRefresh.
                    ordersVisibleField = viewModelVar.getTransactionsTabVisible();
                } else {
                    ordersVisibleField = null;
                }
                updateRegistration(3, ordersVisibleField);
                ordersVisible = ViewDataBinding.safeUnbox(ordersVisibleField != null ? (Boolean) ordersVisibleField.get() : null);
            } else {
                ordersVisible = false;
            }
            if ((dirtyFlags & 0xc00010L) != 0L) {
                androidx.databinding.ObservableField toField;
                if (viewModelVar != null) {
                    toField = viewModelVar.getToDateDisplay();
                } else {
                    toField = null;
                }
                updateRegistration(4, toField);
                if (toField != null) {
                    toText = (String) toField.get();
                } else {
                    toText = null;
                }
            } else {
                toText = null;
            }
            if ((dirtyFlags & 0xc00020L) != 0L) {
                androidx.databinding.ObservableField fromField;
                if (viewModelVar != null) {
                    fromField = viewModelVar.getFromDateField();
                } else {
                    fromField = null;
                }
                updateRegistration(5, fromField);
                if (fromField != null) {
                    fromText = (String) fromField.get();
                } else {
                    fromText = null;
                }
            } else {
                fromText = null;
            }
            if ((dirtyFlags & 0xc00040L) != 0L) {
                androidx.databinding.ObservableField fromDateDisplayField;
                if (viewModelVar != null) {
                    fromDateDisplayField = viewModelVar.getFromDateDisplay();
                } else {
                    fromDateDisplayField = null;
                }
                updateRegistration(6, fromDateDisplayField);
                if (fromDateDisplayField != null) {
                    fromDateDisplayText = (String) fromDateDisplayField.get();
                } else {
                    fromDateDisplayText = null;
                }
            } else {
                fromDateDisplayText = null;
            }
            if ((dirtyFlags & 0xc00080L) != 0L) {
                androidx.databinding.ObservableField fromDateField;
                if (viewModelVar != null) {
                    fromDateField = viewModelVar.getTabChangeListener();
                } else {
                    fromDateField = null;
                }
                updateRegistration(7, fromDateField);
                if (fromDateField != null) {
                    // The field's value is cast to a RadioGroup listener; a value of any other
                    // type would throw ClassCastException here.
                    checkedChangeListener = (RadioGroup.OnCheckedChangeListener) fromDateField.get();
                } else {
                    checkedChangeListener = null;
                }
            } else {
                checkedChangeListener = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0L) {
                androidx.databinding.ObservableField callVisibleField;
                if (viewModelVar != null) {
                    callVisibleField = viewModelVar.getRefreshingVisible();
                } else {
                    callVisibleField = null;
                }
                updateRegistration(8, callVisibleField);
                callVisible = ViewDataBinding.safeUnbox(callVisibleField != null ? (Boolean) callVisibleField.get() : null);
            } else {
                callVisible = false;
            }
            if ((dirtyFlags & 0xc00200L) != 0L) {
                androidx.databinding.ObservableField emptyVisibleField;
                if (viewModelVar != null) {
                    emptyVisibleField = viewModelVar.getTransactionsEmptyVisible();
                } else {
                    emptyVisibleField = null;
                }
                updateRegistration(9, emptyVisibleField);
                emptyVisible = ViewDataBinding.safeUnbox(emptyVisibleField != null ? (Boolean) emptyVisibleField.get() : null);
            } else {
                emptyVisible = false;
            }
            if ((dirtyFlags & 0xc00400L) != 0L) {
                androidx.databinding.ObservableField ordersAdapterField;
                if (viewModelVar != null) {
                    ordersAdapterField = viewModelVar.getOrdersAdapter();
                } else {
                    ordersAdapterField = null;
                }
                updateRegistration(10, ordersAdapterField);
                if (ordersAdapterField != null) {
                    ordersAdapter = (OrderHistoryAdapter) ordersAdapterField.get();
                } else {
                    ordersAdapter = null;
                }
            } else {
                ordersAdapter = null;
            }
            if ((dirtyFlags & 0xc00800L) != 0L) {
                androidx.databinding.ObservableField summaryVisibleField;
                if (viewModelVar != null) {
                    // The FX orders radio shows when FX orders are allowed (fxOrderVisible), not
                    // with the remittance summary, which each tab turns off.
                    summaryVisibleField = viewModelVar.getFxOrderVisible();
                } else {
                    summaryVisibleField = null;
                }
                updateRegistration(11, summaryVisibleField);
                // A null FX-order field counts as false and hides secondRadio.
                summaryVisible = ViewDataBinding.safeUnbox(summaryVisibleField != null ? (Boolean) summaryVisibleField.get() : null);
            } else {
                summaryVisible = false;
            }
            // The mask 0xd01004 is the union of the header bit 0x4, the content bit 0x100000 and
            // the animation's own bit. The animation is therefore loaded whenever either animated
            // setter runs. For example, a change to history-loaded alone (0x100000) loads the
            // animation and updates contentLayout, but leaves headerLayout alone because 0xc01004
            // does not match.
            if ((dirtyFlags & 0xd01004L) != 0L) {
                androidx.databinding.ObservableField animationField;
                if (viewModelVar != null) {
                    animationField = viewModelVar.getVisibilityAnimation();
                } else {
                    animationField = null;
                }
                updateRegistration(12, animationField);
                if (animationField != null) {
                    visibilityAnimation = (Animation) animationField.get();
                } else {
                    visibilityAnimation = null;
                }
            } else {
                visibilityAnimation = null;
            }
            if ((dirtyFlags & 0xc02000L) != 0L) {
                androidx.databinding.ObservableField billsAdapterField;
                if (viewModelVar != null) {
                    billsAdapterField = viewModelVar.getTransactionsAdapter();
                } else {
                    billsAdapterField = null;
                }
                updateRegistration(13, billsAdapterField);
                if (billsAdapterField != null) {
                    billsAdapter = (TransactionHistoryAdapter) billsAdapterField.get();
                } else {
                    billsAdapter = null;
                }
            } else {
                billsAdapter = null;
            }
            if ((dirtyFlags & 0xc04000L) != 0L) {
                androidx.databinding.ObservableField pdfVisibleField;
                if (viewModelVar != null) {
                    pdfVisibleField = viewModelVar.getPdfVisible();
                } else {
                    pdfVisibleField = null;
                }
                updateRegistration(14, pdfVisibleField);
                // The value is unboxed, then negated. A null or false PDF flag gives true and
                // shows footerContainer, while true gives false and hides it.
                showFooter = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(pdfVisibleField != null ? (Boolean) pdfVisibleField.get() : null));
            } else {
                showFooter = false;
            }
            if ((dirtyFlags & 0xc08000L) != 0L) {
                androidx.databinding.ObservableField selectVisibleField;
                if (viewModelVar != null) {
                    selectVisibleField = viewModelVar.getOnlineTabVisible();
                } else {
                    selectVisibleField = null;
                }
                updateRegistration(15, selectVisibleField);
                selectVisible = ViewDataBinding.safeUnbox(selectVisibleField != null ? (Boolean) selectVisibleField.get() : null);
            } else {
                selectVisible = false;
            }
            if ((dirtyFlags & 0xc10000L) != 0L) {
                androidx.databinding.ObservableField adapterItemsField;
                if (viewModelVar != null) {
                    adapterItemsField = viewModelVar.getBillsAdapter();
                } else {
                    adapterItemsField = null;
                }
                updateRegistration(16, adapterItemsField);
                if (adapterItemsField != null) {
                    itemsAdapter = (BillsAdapter) adapterItemsField.get();
                } else {
                    itemsAdapter = null;
                }
            } else {
                itemsAdapter = null;
            }
            // This registers the transactions-tab field a second time under slot 18, so one change
            // updates both thirdRadio and sideRefresh.
            if ((dirtyFlags & 0xc40000L) != 0L) {
                androidx.databinding.ObservableField onlineVisibleField;
                if (viewModelVar != null) {
                    onlineVisibleField = viewModelVar.getTransactionsTabVisible();
                } else {
                    onlineVisibleField = null;
                }
                updateRegistration(18, onlineVisibleField);
                onlineVisible = ViewDataBinding.safeUnbox(onlineVisibleField != null ? (Boolean) onlineVisibleField.get() : null);
            } else {
                onlineVisible = false;
            }
            if ((dirtyFlags & 0xc80000L) != 0L) {
                androidx.databinding.ObservableField adapterItemsVisibleField;
                if (viewModelVar != null) {
                    adapterItemsVisibleField = viewModelVar.getBillsTabVisible();
                } else {
                    adapterItemsVisibleField = null;
                }
                updateRegistration(19, adapterItemsVisibleField);
                adapterItemsVisible = ViewDataBinding.safeUnbox(adapterItemsVisibleField != null ? (Boolean) adapterItemsVisibleField.get() : null);
            } else {
                adapterItemsVisible = false;
            }
            // The mask omits 0x4, so a date-filter change does not re-read history-loaded.
            if ((dirtyFlags & 0xd01000L) != 0L) {
                androidx.databinding.ObservableField contentVisibleField;
                if (viewModelVar != null) {
                    contentVisibleField = viewModelVar.getHistoryLoaded();
                } else {
                    contentVisibleField = null;
                }
                updateRegistration(20, contentVisibleField);
                contentVisible = ViewDataBinding.safeUnbox(contentVisibleField != null ? (Boolean) contentVisibleField.get() : null);
            } else {
                contentVisible = false;
            }
            // 0xe00000 is 0xc00000 plus the slot 21 bit 0x200000.
            if ((dirtyFlags & 0xe00000L) != 0L) {
                androidx.databinding.ObservableField onlineAdapterField;
                if (viewModelVar != null) {
                    onlineAdapterField = viewModelVar.getOnlineApplicationsAdapter();
                } else {
                    onlineAdapterField = null;
                }
                updateRegistration(21, onlineAdapterField);
                if (onlineAdapterField != null) {
                    onlineAdapter = (OnlineApplicationHistoryAdapter) onlineAdapterField.get();
                } else {
                    onlineAdapter = null;
                }
            } else {
                onlineAdapter = null;
            }
        } else {
            // This branch runs when no bit other than the toolbar's 0x20000 is set. No setter mask
            // below contains 0x20000, so none of the defaults here ever reach a view; they only
            // give each local a value.
            clickListenerH = null;
            clickListenerB = null;
            clickListenerI = null;
            clickListenerC = null;
            clickListenerD = null;
            clickListenerF = null;
            clickListenerA = null;
            errorViewModel = null;
            clickListenerM = null;
            clickListenerL = null;
            clickListenerE = null;
            clickListenerG = null;
            clickListenerJ = null;
            showFooter = false;
            onlineVisible = false;
            selectVisible = false;
            emptyVisible = false;
            summaryVisible = false;
            callVisible = false;
            adapterItemsVisible = false;
            billsVisible = false;
            contentVisible = false;
            headerVisible = false;
            ordersVisible = false;
            clickListenerK = null;
            visibilityAnimation = null;
            onlineAdapter = null;
            ordersAdapter = null;
            itemsAdapter = null;
            fromDateDisplayText = null;
            fromText = null;
            toDateText = null;
            toText = null;
            billsAdapter = null;
            checkedChangeListener = null;
        }
        if ((dirtyFlags & 0xc00000L) != 0L) {
            // These buttons and rows receive listeners only on a full invalidate or a new
            // presenter, matching the block that built the listeners.
            this.addButton.setOnClickListener(clickListenerG);
            this.submitButton.setOnClickListener(clickListenerJ);
            this.cancelButton.setOnClickListener(clickListenerE);
            this.confirmButton.setOnClickListener(clickListenerL);
            // Each date row opens the picker whose answer it shows: the first and fifth rows show
            // the display dates, the second and fourth rows the dates the list is filtered by.
            this.layoutFirst.setOnClickListener(clickListenerA);
            this.layoutSecond.setOnClickListener(clickListenerM);
            // The error include gets its model here; its own executeBindingsOn at the end of the
            // pass applies it to its views.
            this.layoutErrors.setModel(errorViewModel);
            // layoutFourth shares the same ClickListenerM instance as layoutSecond.
            this.layoutFourth.setOnClickListener(clickListenerM);
            // layoutFifth shares the same ClickListenerA instance as layoutFirst.
            this.layoutFifth.setOnClickListener(clickListenerA);
            this.layoutSixth.setOnClickListener(clickListenerF);
            this.layoutSeventh.setOnClickListener(clickListenerC);
            this.layoutEighth.setOnClickListener(clickListenerI);
            this.layoutNinth.setOnClickListener(clickListenerB);
            this.fabTop.setOnClickListener(clickListenerH);
            this.fabSecondary.setOnClickListener(clickListenerD);
            this.footerContainer.setOnClickListener(clickListenerK);
        }
        if ((dirtyFlags & 0xc00008L) != 0L) {
            // thirdRadio's checked state follows the transactions-tab flag read from slot 3.
            CompoundButtonBindings.setCheckedIfChanged(this.thirdRadio, ordersVisible);
        }
        if ((dirtyFlags & 0xc01004L) != 0L) {
            // headerLayout uses the animation loaded in the same pass; the 0xd01004 mask
            // guarantees it was read whenever this mask matches.
            ViewBindings.setAnimatedVisibility(this.headerLayout, headerVisible, visibilityAnimation);
        }
        if ((dirtyFlags & 0xd01000L) != 0L) {
            ViewBindings.setAnimatedVisibility(this.contentLayout, contentVisible, visibilityAnimation);
        }
        if ((dirtyFlags & 0xe00000L) != 0L) {
            // RecyclerBindings applies the online-applications adapter to recyclerView; a null
            // adapter comes through when the presenter or field is absent.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, onlineAdapter);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            // recyclerTop and middleRefresh share one visibility flag, so they show or hide
            // together.
            ViewBindings.setVisibleOrGone(this.recyclerTop, billsVisible);
            ViewBindings.setVisibleOrGone(this.middleRefresh, billsVisible);
        }
        if ((dirtyFlags & 0xc00400L) != 0L) {
            // recyclerTop's adapter is set under its own bit, apart from its visibility, so
            // toggling visibility does not re-apply the adapter.
            RecyclerBindings.setAdapterKeepingState(this.recyclerTop, ordersAdapter);
        }
        if ((dirtyFlags & 0xc80000L) != 0L) {
            // recyclerBottom and topRefresh follow the bills-tab flag together.
            ViewBindings.setVisibleOrGone(this.recyclerBottom, adapterItemsVisible);
            ViewBindings.setVisibleOrGone(this.topRefresh, adapterItemsVisible);
        }
        if ((dirtyFlags & 0xc10000L) != 0L) {
            // recyclerBottom's adapter follows slot 16, separately from its visibility.
            RecyclerBindings.setAdapterKeepingState(this.recyclerBottom, itemsAdapter);
        }
        if ((dirtyFlags & 0xc00040L) != 0L) {
            // textFirst shows the from-date display text from slot 6.
            TextViewBindings.setTextIfChanged(this.textFirst, fromDateDisplayText);
        }
        if ((dirtyFlags & 0xc00020L) != 0L) {
            // textSecond shows the from-date field from slot 5.
            TextViewBindings.setTextIfChanged(this.textSecond, fromText);
        }
        if ((dirtyFlags & 0xc00002L) != 0L) {
            // textFourth shows the to-date field from slot 1.
            TextViewBindings.setTextIfChanged(this.textFourth, toDateText);
        }
        if ((dirtyFlags & 0xc00010L) != 0L) {
            // textFifth shows the to-date display text from slot 4.
            TextViewBindings.setTextIfChanged(this.textFifth, toText);
        }
        if ((dirtyFlags & 0xc00100L) != 0L) {
            // fabTop's visibility follows the refreshing flag.
            ViewBindings.setVisibleOrGone(this.fabTop, callVisible);
        }
        if ((dirtyFlags & 0xc02000L) != 0L) {
            // recyclerHistory gets the transactions adapter from slot 13.
            RecyclerBindings.setAdapterKeepingState(this.recyclerHistory, billsAdapter);
        }
        if ((dirtyFlags & 0xc00800L) != 0L) {
            // secondRadio follows the FX-order flag from slot 11.
            ViewBindings.setVisibleOrGone(this.secondRadio, summaryVisible);
        }
        if ((dirtyFlags & 0xc00200L) != 0L) {
            // searchLayout follows the transactions-empty flag.
            ViewBindings.setVisibleOrGone(this.searchLayout, emptyVisible);
        }
        if ((dirtyFlags & 0xc00080L) != 0L) {
            // The segmentedGroup listener is replaced each time slot 7 or the presenter changes; a
            // null value comes through when either is missing.
            ViewBindings.setCheckedChangeListener(this.segmentedGroup, checkedChangeListener);
        }
        if ((dirtyFlags & 0xc08000L) != 0L) {
            // bottomRefresh follows the online-tab flag.
            ViewBindings.setVisibleOrGone(this.bottomRefresh, selectVisible);
        }
        if ((dirtyFlags & 0xc40000L) != 0L) {
            // sideRefresh follows the transactions-tab flag through slot 18.
            ViewBindings.setVisibleOrGone(this.sideRefresh, onlineVisible);
        }
        if ((dirtyFlags & 0xc04000L) != 0L) {
            // footerContainer uses the inverted PDF flag computed above.
            ViewBindings.setVisibleOrGone(this.footerContainer, showFooter);
        }
        // Both includes are bound at the end of every pass, even when the only dirty bit was the
        // toolbar's 0x20000, which no setter above reads.
        ViewDataBinding.executeBindingsOn(includedToolbar);
        ViewDataBinding.executeBindingsOn(this.layoutErrors);
    }

    /**
     * Forwards clicks on layoutFirst and layoutFifth to the presenter's onFromDateClicked.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * Stores the presenter and returns this, or null for a null presenter, so executeBindings
         * attaches the instance to views only while a presenter is set.
         */
        public ClickListenerA setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls into the presenter stored by the last setValue; the view passes itself as
            // arg0.
            this.value.onFromDateClicked(arg0);
        }
    }

    /**
     * Forwards clicks on layoutNinth to the presenter's onFilterClicked.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * Returns null for a null presenter, so layoutNinth is then left with no listener.
         */
        public ClickListenerB setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Uses the presenter stored by the most recent setValue, as the instance is reused
            // across passes.
            this.value.onFilterClicked(arg0);
        }
    }

    /**
     * Forwards clicks on layoutSeventh to the presenter's onPbClicked.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * Same contract as ClickListenerA: the returned value, this or null, is what the view
         * receives.
         */
        public ClickListenerC setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onPbClicked(arg0);
        }
    }

    /**
     * Forwards clicks on fabSecondary to the presenter's handler for that button.
     */
    public static class ClickListenerD implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * A null presenter yields null, which detaches the listener from fabSecondary.
         */
        public ClickListenerD setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onWhatsappClicked(arg0);
        }
    }

    /**
     * Forwards clicks on cancelButton to the presenter's onSelectAllPb.
     */
    public static class ClickListenerE implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * Returns null for a null presenter so cancelButton is left without a handler.
         */
        public ClickListenerE setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSelectAllPb(arg0);
        }
    }

    /**
     * Forwards clicks on layoutSixth to the presenter's onHelpTapped.
     */
    public static class ClickListenerF implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * The instance is cached in mListenerF and re-pointed here on each full bind.
         */
        public ClickListenerF setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onHelpTapped(arg0);
        }
    }

    /**
     * Forwards clicks on addButton to the presenter's onCallClicked.
     */
    public static class ClickListenerG implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * Returns null for a null presenter so addButton is left without a handler.
         */
        public ClickListenerG setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCallClicked(arg0);
        }
    }

    /**
     * Forwards clicks on fabTop to the presenter's onSupportTapped; fabTop's visibility is bound
     * separately to the refreshing flag.
     */
    public static class ClickListenerH implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * A null presenter yields null, which detaches the listener from fabTop.
         */
        public ClickListenerH setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSupportTapped(arg0);
        }
    }

    /**
     * Forwards clicks on layoutEighth to the presenter's onHelpClicked.
     */
    public static class ClickListenerI implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * The instance is cached in mListenerI and re-pointed here on each full bind.
         */
        public ClickListenerI setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onHelpClicked(arg0);
        }
    }

    /**
     * Forwards clicks on submitButton to the presenter's onSelectAllTransactions.
     */
    public static class ClickListenerJ implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * Returns null for a null presenter so submitButton is left without a handler.
         */
        public ClickListenerJ setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSelectAllTransactions(arg0);
        }
    }

    /**
     * Forwards clicks on footerContainer to the presenter's onNoOp; the footer's visibility is the
     * inverse of the PDF flag.
     */
    public static class ClickListenerK implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * A null presenter yields null, which detaches the listener from footerContainer.
         */
        public ClickListenerK setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onNoOp(arg0);
        }
    }

    /**
     * Forwards clicks on confirmButton to the presenter's onSelectAllPk.
     */
    public static class ClickListenerL implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * Returns null for a null presenter so confirmButton is left without a handler.
         */
        public ClickListenerL setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSelectAllPk(arg0);
        }
    }

    /**
     * Attached to both layoutSecond and layoutFourth, and calls onToDateClicked.
     */
    public static class ClickListenerM implements android.view.View.OnClickListener {
        private TransactionHistoryPresenter value;

        /**
         * One instance serves both rows, so re-pointing it here updates both views' behaviour at
         * once.
         */
        public ClickListenerM setValue(TransactionHistoryPresenter value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // Both rows reach the same presenter call; the clicked view is passed as arg0, so the
            // presenter can tell them apart.
            this.value.onToDateClicked(arg0);
        }
    }

}
