/*
 * Binds a DashboardViewModel to the dashboard layout: two amount inputs, a country title, a
 * currency title, an expandable rates list with its buttons, and an included error layout. Each
 * observable field of the model owns one bit in mDirtyFlags. A change callback sets that bit, and
 * executeBindings takes a snapshot of the flags, clears them, then rereads and pushes only the
 * values whose bit is set, or all of them when the model bit 0x1000 or the full-refresh bit 0x2000
 * is set. Two inverse listeners carry typed text back into the model, and cached click-listener
 * objects forward taps to the model's handlers. Until setModel gets a non-null model, every pass
 * binds nulls, false and zero.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ExchangeRateAdapter;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.model.ErrorScreenPresenter;
import app.model.ErrorViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.DashboardViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * Extends DashboardSearchBinding, whose constructor receives the views in slots 2, 3, 4 and 6 and
 * exposes them as firstInput, secondInput, title and list. mModel, which setModel writes and the
 * inverse listeners read, is also held by that superclass.
 */
public class DashboardFragmentBinding extends DashboardSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve binding slots, and slot 0 (the root) includes layout_errors, whose
        // binding is placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_errors"},
            new int[] {11},
            new int[] {R.layout.layout_errors});
        // A null table means no views are collected by id alone, so the bindings array holds only
        // the tagged views and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;
    /**
     * This is the binding of the included error layout. Its model is set from
     * rateHelper.viewModel, and its own pending work runs at the end of each executeBindings pass.
     */
    @NonNull
    private final ItemModelBinding2 mLayoutErrors;
    @NonNull
    private final CustomTextView mTitleView;
    @NonNull
    private final CustomButton mSubmitButton;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final Button mExpandButton;
    @NonNull
    private final LinearLayout mFooterContainer;
    @NonNull
    private final CustomButton mActionButton;

    // listeners
    @Nullable
    private ButtonOnClickListener mButtonClickListener;
    @Nullable
    private TextViewOnClickListener mTextViewClickListener;
    @Nullable
    private NextOnClickListener mNextClickListener;
    @Nullable
    private RefreshOnClickListener mRefreshClickListener;
    @Nullable
    private CurrencyOnClickListener mCurrencyClickListener;
    // text watchers attached on the previous pass
    private TextWatcher mBoundLocalAmountWatcher;
    /**
     * This is kept so the next pass can remove exactly the watcher it added before, since the
     * model may hand back a different TextWatcher object.
     */
    private TextWatcher mBoundForeignAmountWatcher;

    // Writes the text of the first input back to model.localAmount
    private InverseBindingListener mFirstInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text. This listener fires from a watcher that
            // executeBindings attaches only on full-refresh passes.
            String localAmountText = TextViewBindingAdapter.getTextString(DashboardFragmentBinding.this.firstInput);
            DashboardViewModel model = DashboardFragmentBinding.this.mModel;
            // With no model or no localAmount field, the typed text is dropped. Setting the field
            // notifies this binding through registration slot 3, which sets bit 0x8, so the next
            // pass writes the same text back; TextViewBindingAdapter.setText skips that write when
            // the text is unchanged.
            if (model != null) {
                ObservableField modelLocalAmount = model.localAmount;
                if (modelLocalAmount != null) {
                    modelLocalAmount.set(localAmountText);
                }
            }
        }
    };
    // Writes the text of the second input back to model.foreignAmount
    private InverseBindingListener mSecondInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String foreignAmountText = TextViewBindingAdapter.getTextString(DashboardFragmentBinding.this.secondInput);
            DashboardViewModel model = DashboardFragmentBinding.this.mModel;
            // This is the same write-back as the first input but for foreignAmount, which comes
            // back through slot 6 and bit 0x40.
            if (model != null) {
                ObservableField modelForeignAmount = model.foreignAmount;
                if (modelForeignAmount != null) {
                    modelForeignAmount.set(foreignAmountText);
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mDirtyFlags starts with every bit set, but the constructor's invalidateAll replaces that
     * with 0x2000 alone. This public constructor collects the twelve views and the included
     * binding from the inflated root into an array and hands it to the private constructor.
     */
    public DashboardFragmentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds ));

    }
    private  DashboardFragmentBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings

    ) {
        // The 12 passed here is the count of observable registrations, matching local field ids 0
        // to 11 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 12
                , (CustomEdittext) bindings[2]
                , (CustomEdittext) bindings[3]
                , (CustomTextView) bindings[4]
                , (RecyclerView) bindings[6]
        );
        // Each mapped view's tag is cleared once the view has been found, so the lookup tags do
        // not stay on the views.
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mLayoutErrors = (ItemModelBinding2) bindings[11];
        // setContainedBinding links the included error binding to this one as its parent.
        setContainedBinding(this.mLayoutErrors);
        this.mTitleView = (CustomTextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubmitButton = (CustomButton) bindings[10];
        this.mSubmitButton.setTag(null);
        this.mContainer = (LinearLayout) bindings[5];
        this.mContainer.setTag(null);
        this.mExpandButton = (Button) bindings[7];
        this.mExpandButton.setTag(null);
        this.mFooterContainer = (LinearLayout) bindings[8];
        this.mFooterContainer.setTag(null);
        this.mActionButton = (CustomButton) bindings[9];
        this.mActionButton.setTag(null);
        this.title.setTag(null);
        this.list.setTag(null);
        // setRootTag lets this binding be found again from the root view.
        setRootTag(root);

        // Schedules the first full pass. No view gets a value until that pass runs
        // executeBindings.
        invalidateAll();
    }

    /**
     * Each onChange method below handles one model field. Only a whole-object notification
     * (BR._all, which ObservableField.set sends) sets that field's bit and returns true; any other
     * field id returns false. The bits are: isExpanded 0x1, countryName 0x2, itemAnimation 0x4,
     * localAmount 0x8, hasMoreRates 0x10, currencyName 0x20, foreignAmount 0x40, itemsAdapter
     * 0x80, showRates 0x100, foreign-amount watcher 0x200, flag URL 0x400, local-amount watcher
     * 0x800.
     */
    private boolean onChangeModelLocalAmount(ObservableField modelLocalAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCountryName(ObservableField modelCountryName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelItemsAdapter(ObservableField modelItemsAdapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelForeignAmount(ObservableField modelForeignAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCurrencyName(ObservableField modelCurrencyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    /**
     * The foreign-amount watcher is read from model.amountWatcher, so bit 0x200 tracks that field.
     */
    private boolean onChangeModelForeignAmountWatcher(ObservableField modelForeignAmountWatcher, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelHasMoreRates(ObservableField modelHasMoreRates, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelIsExpanded(ObservableField modelIsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelShowRates(ObservableField modelShowRates, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCountryFlagUrl(ObservableField modelCountryFlagUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelItemAnimation(ObservableField modelItemAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeModelLocalAmountWatcher(ObservableField modelLocalAmountWatcher, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
                    return true;
            }
        }
        return false;
    }

    /**
     * Work is pending when any bit is still set here, or when the included error binding has
     * pending changes of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (mLayoutErrors.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags, rather than adding to them, with the full-refresh bit 0x2000. Every mask
     * in executeBindings includes that bit through 0x3000, so the next pass rereads every field
     * and also reattaches the two inverse text watchers. The included binding is invalidated as
     * well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }

        mLayoutErrors.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so slot n must
     * route to the handler for the field registered at n. Ids outside 0 to 11 change nothing and
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsExpanded((ObservableField) object, fieldId);
            case 1 :
                return onChangeModelCountryName((ObservableField) object, fieldId);
            case 2 :
                return onChangeModelItemAnimation((ObservableField) object, fieldId);
            case 3 :
                return onChangeModelLocalAmount((ObservableField) object, fieldId);
            case 4 :
                return onChangeModelHasMoreRates((ObservableField) object, fieldId);
            case 5 :
                return onChangeModelCurrencyName((ObservableField) object, fieldId);
            case 6 :
                return onChangeModelForeignAmount((ObservableField) object, fieldId);
            case 7 :
                return onChangeModelItemsAdapter((ObservableField) object, fieldId);
            case 8 :
                return onChangeModelShowRates((ObservableField) object, fieldId);
            case 9 :
                return onChangeModelForeignAmountWatcher((ObservableField) object, fieldId);
            case 10 :
                return onChangeModelCountryFlagUrl((ObservableField) object, fieldId);
            case 11 :
                return onChangeModelLocalAmountWatcher((ObservableField) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Only variable id 28 is accepted, and its value must be a DashboardViewModel or null, or the
     * cast throws. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (28 == variableId) {
            setModel((DashboardViewModel) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model in the superclass field and sets bit 0x1000, which every field mask
     * includes. The next pass then re-registers all twelve slots on the new model's fields,
     * replacing the old registrations, and rebinds every view and click listener.
     * notifyPropertyChanged(28) tells observers of this binding that the model changed.
     */
    @Override
    public void setModel(@Nullable DashboardViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DashboardViewModel model = mModel;
        boolean hasMoreRates;
        TextWatcher localAmountWatcher;
        int itemAnimation;
        String currencyName;
        ExchangeRateAdapter itemsAdapter;
        String expandText;
        RefreshOnClickListener refreshListener;
        ButtonOnClickListener expandListener;
        CurrencyOnClickListener currencyListener;
        String countryName;
        NextOnClickListener nextListener;
        ErrorViewModel errorViewModel;
        String countryFlagUrl;
        String foreignAmount;
        Drawable expandIcon;
        TextViewOnClickListener countryListener;
        String localAmount;
        TextWatcher foreignAmountWatcher;
        boolean showRates;
        // 0x3fff covers all fourteen bits. With none set, every value falls to null, false or zero
        // and no view setter below runs, though the included binding still executes its own
        // pending work.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // The click listeners and the error model depend only on which model is bound, so they
            // are recomputed only for a new model (0x1000) or a full refresh (0x2000).
            if ((dirtyFlags & 0x3000L) != 0L) {
                ErrorScreenPresenter rateHelper;
                if (model != null) {
                    rateHelper = model.rateHelper;
                    // Each listener object is created once and kept in its field. setValue points
                    // it at the current model and returns it, so repeated passes reuse the same
                    // object.
                    ButtonOnClickListener buttonClickListener = mButtonClickListener;
                    if (buttonClickListener == null) {
                        buttonClickListener = new ButtonOnClickListener();
                        mButtonClickListener = buttonClickListener;
                    }
                    expandListener = buttonClickListener.setValue(model);
                    TextViewOnClickListener textViewClickListener = mTextViewClickListener;
                    if (textViewClickListener == null) {
                        textViewClickListener = new TextViewOnClickListener();
                        mTextViewClickListener = textViewClickListener;
                    }
                    countryListener = textViewClickListener.setValue(model);
                    NextOnClickListener nextClickListener = mNextClickListener;
                    if (nextClickListener == null) {
                        nextClickListener = new NextOnClickListener();
                        mNextClickListener = nextClickListener;
                    }
                    nextListener = nextClickListener.setValue(model);
                    RefreshOnClickListener refreshClickListener = mRefreshClickListener;
                    if (refreshClickListener == null) {
                        refreshClickListener = new RefreshOnClickListener();
                        mRefreshClickListener = refreshClickListener;
                    }
                    refreshListener = refreshClickListener.setValue(model);
                    CurrencyOnClickListener currencyClickListener = mCurrencyClickListener;
                    if (currencyClickListener == null) {
                        currencyClickListener = new CurrencyOnClickListener();
                        mCurrencyClickListener = currencyClickListener;
                    }
                    currencyListener = currencyClickListener.setValue(model);
                }
                else {
                    // Without a model every click listener is null, which clears the views'
                    // listeners below, and the error layout gets a null model.
                    rateHelper = null;
                    refreshListener = null;
                    currencyListener = null;
                    countryListener = null;
                    nextListener = null;
                    expandListener = null;
                }
                // The error layout's model comes from model.rateHelper.viewModel, and it is null
                // when rateHelper is null.
                errorViewModel = rateHelper != null ? rateHelper.viewModel : null;
            }
            else {
                // These values are applied only under the same 0x3000 mask, so the nulls here are
                // never written to a view.
                errorViewModel = null;
                refreshListener = null;
                currencyListener = null;
                countryListener = null;
                nextListener = null;
                expandListener = null;
            }
            // From here on each field follows one pattern. When its own bit or 0x3000 is set, the
            // field is fetched from the model, re-registered under its slot so later set calls
            // reach onFieldChange, and its value is read. A null model or null field registers
            // null, which drops any earlier registration in that slot, and yields null, false or
            // zero.
            long isExpandedFlags = dirtyFlags & 0x3001L;
            if (isExpandedFlags != 0L) {
                ObservableField modelIsExpanded;
                if (model != null) {
                    modelIsExpanded = model.isExpanded;
                }
                else {
                    modelIsExpanded = null;
                }
                updateRegistration(0, modelIsExpanded);
                // safeUnbox turns a null Boolean into false, so a missing or unset isExpanded
                // reads as false.
                boolean isExpanded = ViewDataBinding.safeUnbox(modelIsExpanded != null ? (Boolean) modelIsExpanded.get() : null);
                if (isExpandedFlags != 0L) {
                    long textFlags;
                    long iconFlags;
                    if (isExpanded) {
                        textFlags = dirtyFlags | 0x8000L;
                        iconFlags = 131072L;
                    }
                    else {
                        textFlags = dirtyFlags | 0x4000L;
                        iconFlags = 65536L;
                    }
                    dirtyFlags = textFlags | iconFlags;
                }
                // A true isExpanded selects the click_for_more_rate_delivery_options text and
                // ic_expand_icon; false selects view_less and ic_collapse_icon.
                expandText = isExpanded ? mExpandButton.getResources().getString(R.string.click_for_more_rate_delivery_options)
                        : mExpandButton.getResources().getString(R.string.view_less);
                Context context;
                int iconRes;
                if (isExpanded) {
                    context = mExpandButton.getContext();
                    iconRes = R.drawable.ic_expand_icon;
                }
                else {
                    context = mExpandButton.getContext();
                    iconRes = R.drawable.ic_collapse_icon;
                }
                // AppCompatResources loads the drawable through the button's context, which lets
                // vector drawables resolve on older platform versions.
                expandIcon = AppCompatResources.getDrawable(context, iconRes);
            }
            else {
                expandText = null;
                expandIcon = null;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                ObservableField modelCountryName;
                if (model != null) {
                    modelCountryName = model.countryName;
                }
                else {
                    modelCountryName = null;
                }
                updateRegistration(1, modelCountryName);
                if (modelCountryName != null) {
                    countryName = (String) modelCountryName.get();
                }
                else {
                    countryName = null;
                }
            }
            else {
                countryName = null;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                ObservableField modelItemAnimation;
                if (model != null) {
                    modelItemAnimation = model.itemAnimation;
                }
                else {
                    modelItemAnimation = null;
                }
                updateRegistration(2, modelItemAnimation);
                // A null itemAnimation unboxes to 0, and that 0 is what setLayoutAnimation then
                // receives.
                itemAnimation = ViewDataBinding.safeUnbox(modelItemAnimation != null ? (Integer) modelItemAnimation.get() : null);
            }
            else {
                itemAnimation = 0;
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                ObservableField modelLocalAmount;
                if (model != null) {
                    modelLocalAmount = model.localAmount;
                }
                else {
                    modelLocalAmount = null;
                }
                updateRegistration(3, modelLocalAmount);
                if (modelLocalAmount != null) {
                    localAmount = (String) modelLocalAmount.get();
                }
                else {
                    localAmount = null;
                }
            }
            else {
                localAmount = null;
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                ObservableField modelHasMoreRates;
                if (model != null) {
                    modelHasMoreRates = model.hasMoreRates;
                }
                else {
                    modelHasMoreRates = null;
                }
                updateRegistration(4, modelHasMoreRates);
                hasMoreRates = ViewDataBinding.safeUnbox(modelHasMoreRates != null ? (Boolean) modelHasMoreRates.get() : null);
            }
            else {
                hasMoreRates = false;
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                ObservableField modelCurrencyName;
                if (model != null) {
                    modelCurrencyName = model.currencyName;
                }
                else {
                    modelCurrencyName = null;
                }
                updateRegistration(5, modelCurrencyName);
                if (modelCurrencyName != null) {
                    currencyName = (String) modelCurrencyName.get();
                }
                else {
                    currencyName = null;
                }
            }
            else {
                currencyName = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                ObservableField modelForeignAmount;
                if (model != null) {
                    modelForeignAmount = model.foreignAmount;
                }
                else {
                    modelForeignAmount = null;
                }
                updateRegistration(6, modelForeignAmount);
                if (modelForeignAmount != null) {
                    foreignAmount = (String) modelForeignAmount.get();
                }
                else {
                    foreignAmount = null;
                }
            }
            else {
                foreignAmount = null;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                ObservableField modelItemsAdapter;
                if (model != null) {
                    modelItemsAdapter = model.itemsAdapter;
                }
                else {
                    modelItemsAdapter = null;
                }
                updateRegistration(7, modelItemsAdapter);
                if (modelItemsAdapter != null) {
                    itemsAdapter = (ExchangeRateAdapter) modelItemsAdapter.get();
                }
                else {
                    itemsAdapter = null;
                }
            }
            else {
                itemsAdapter = null;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                ObservableField modelShowRates;
                if (model != null) {
                    // The showRates value comes from model.showRateInfo and drives the visibility
                    // of both containers.
                    modelShowRates = model.showRateInfo;
                }
                else {
                    modelShowRates = null;
                }
                updateRegistration(8, modelShowRates);
                showRates = ViewDataBinding.safeUnbox(modelShowRates != null ? (Boolean) modelShowRates.get() : null);
            }
            else {
                showRates = false;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableField modelForeignAmountWatcher;
                if (model != null) {
                    modelForeignAmountWatcher = model.amountWatcher;
                }
                else {
                    modelForeignAmountWatcher = null;
                }
                updateRegistration(9, modelForeignAmountWatcher);
                if (modelForeignAmountWatcher != null) {
                    foreignAmountWatcher = (TextWatcher) modelForeignAmountWatcher.get();
                }
                else {
                    foreignAmountWatcher = null;
                }
            }
            else {
                foreignAmountWatcher = null;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField modelCountryFlagUrl;
                if (model != null) {
                    modelCountryFlagUrl = model.countryFlagUrl;
                }
                else {
                    modelCountryFlagUrl = null;
                }
                updateRegistration(10, modelCountryFlagUrl);
                if (modelCountryFlagUrl != null) {
                    countryFlagUrl = (String) modelCountryFlagUrl.get();
                }
                else {
                    countryFlagUrl = null;
                }
            }
            else {
                countryFlagUrl = null;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                ObservableField modelLocalAmountWatcher;
                if (model != null) {
                    modelLocalAmountWatcher = model.localAmountWatcher;
                }
                else {
                    modelLocalAmountWatcher = null;
                }
                updateRegistration(11, modelLocalAmountWatcher);
                if (modelLocalAmountWatcher != null) {
                    localAmountWatcher = (TextWatcher) modelLocalAmountWatcher.get();
                }
                else {
                    localAmountWatcher = null;
                }
            }
            else {
                localAmountWatcher = null;
            }
        }
        else {
            localAmountWatcher = null;
            foreignAmount = null;
            foreignAmountWatcher = null;
            countryFlagUrl = null;
            expandListener = null;
            countryName = null;
            localAmount = null;
            errorViewModel = null;
            refreshListener = null;
            currencyListener = null;
            countryListener = null;
            nextListener = null;
            showRates = false;
            itemsAdapter = null;
            currencyName = null;
            hasMoreRates = false;
            expandText = null;
            expandIcon = null;
            itemAnimation = 0;
        }
        // In the setter phase, each view is written only when its field's bit, the model bit or
        // the full-refresh bit is set. For example, when only countryName changed, the flags are
        // 0x2, so only the title text under mask 0x3002 is set and every other view is left alone.
        if ((dirtyFlags & 0x3008L) != 0L) {
            // The text is written before the watcher swap below, so on a pass that changes both,
            // the watcher from the previous pass sees this change, not the new one.
            TextViewBindingAdapter.setText(this.firstInput, localAmount);
        }
        if ((dirtyFlags & 0x3800L) != 0L) {
            // The watcher attached on the previous pass is removed before the current one is
            // added, so only the current model's watcher stays on the input.
            this.firstInput.removeTextChangedListener(mBoundLocalAmountWatcher);
            this.firstInput.addTextChangedListener(localAmountWatcher);
            mBoundLocalAmountWatcher = localAmountWatcher;
        }
        // Only full-refresh passes attach the inverse listeners, so setModel alone does not
        // reattach them. They read mModel at the time of each edit, so they keep working after the
        // model is replaced.
        if ((dirtyFlags & 0x2000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, mFirstInputTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, mSecondInputTextAttrChanged);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            TextViewBindingAdapter.setText(this.secondInput, foreignAmount);
        }
        if ((dirtyFlags & 0x3200L) != 0L) {
            this.secondInput.removeTextChangedListener(mBoundForeignAmountWatcher);
            this.secondInput.addTextChangedListener(foreignAmountWatcher);
            mBoundForeignAmountWatcher = foreignAmountWatcher;
        }
        // The error layout's model and all five click listeners change together, only for a new
        // model or a full refresh. countryListener goes to the country title and currencyListener
        // to the inherited title view.
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.mLayoutErrors.setModel(errorViewModel);
            this.mTitleView.setOnClickListener(countryListener);
            this.mSubmitButton.setOnClickListener(nextListener);
            this.mExpandButton.setOnClickListener(expandListener);
            this.mActionButton.setOnClickListener(refreshListener);
            this.title.setOnClickListener(currencyListener);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleView, countryName);
        }
        if ((dirtyFlags & 0x3400L) != 0L) {
            // The flag image from countryFlagUrl is placed on the same title view that shows
            // countryName.
            ViewBindings.setLeftDrawableFromUrl(this.mTitleView, countryFlagUrl);
        }
        if ((dirtyFlags & 0x3100L) != 0L) {
            // The rates container and the footer share showRates, so they show or hide together.
            ViewBindings.setVisibleOrGone(this.mContainer, showRates);
            ViewBindings.setVisibleOrGone(this.mFooterContainer, showRates);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            TextViewBindingAdapter.setDrawableEnd(this.mExpandButton, expandIcon);
            TextViewBindingAdapter.setText(this.mExpandButton, expandText);
        }
        if ((dirtyFlags & 0x3010L) != 0L) {
            // hasMoreRates controls the expand button's visibility, separately from the text and
            // icon set from isExpanded.
            ViewBindings.setVisibleOrGone(this.mExpandButton, hasMoreRates);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            TextViewBindingAdapter.setText(this.title, currencyName);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            ViewBindings.setLayoutAnimation(this.list, itemAnimation);
        }
        if ((dirtyFlags & 0x3080L) != 0L) {
            // The adapter is passed on whenever itemsAdapter, the model or a full refresh is
            // flagged, including null when the model has none.
            RecyclerBindings.setAdapterKeepingState(this.list, itemsAdapter);
        }
        // The included error binding runs its pending work last, after its model was set above, so
        // it sees the new error model in this same pass.
        ViewDataBinding.executeBindingsOn(mLayoutErrors);
    }
    // Listener Stub Implementations
    public static class ButtonOnClickListener implements View.OnClickListener{
        private DashboardViewModel value;
        /**
         * Stores the model and returns this listener, or returns null when the model is null. The
         * view then ends up with no listener, and onClick is never reached with a null value.
         */
        public ButtonOnClickListener setValue(DashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // A tap on the expand button is handed to onToggleExpand along with the tapped view.
            this.value.onToggleExpand(arg0);
        }
    }
    public static class TextViewOnClickListener implements View.OnClickListener{
        private DashboardViewModel value;
        /**
         * This follows the same pattern as ButtonOnClickListener. It is set on the country title
         * view and forwards taps to onCountryClicked.
         */
        public TextViewOnClickListener setValue(DashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCountryClicked(arg0);
        }
    }
    public static class NextOnClickListener implements View.OnClickListener{
        /**
         * Set on the submit button, this forwards taps to onNextClicked.
         */
        private DashboardViewModel value;
        public NextOnClickListener setValue(DashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNextClicked(arg0);
        }
    }
    public static class RefreshOnClickListener implements View.OnClickListener{
        /**
         * Set on the action button, this forwards taps to onRefreshClicked.
         */
        private DashboardViewModel value;
        public RefreshOnClickListener setValue(DashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRefreshClicked(arg0);
        }
    }
    public static class CurrencyOnClickListener implements View.OnClickListener{
        /**
         * Set on the inherited title view that shows the currency name, this forwards taps to
         * onCurrencyClicked.
         */
        private DashboardViewModel value;
        public CurrencyOnClickListener setValue(DashboardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCurrencyClicked(arg0);
        }
    }
}
