/*
 * Binds a dashboard layout to a BeneficiaryDashboardController. It shows a country label and a
 * filter label in two text views, puts a beneficiary adapter and a scroll listener on the
 * RecyclerView, wires four click handlers, and passes an error model from the controller's
 * presenter to an included error layout. setViewModel and the observable-field callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * pushes only the changed values into the views. Edits in the two label views flow back into the
 * controller's fields through two inverse listeners, which are attached once, on full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.pricing.BeneficiaryListAdapter;
import app.binding2.RecyclerBindings;
import app.binding2.ViewBindings;
import app.model.ErrorScreenPresenter;
import app.model.ErrorViewModel;
import app.listener.ScrollListener;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.dashboard.BeneficiaryDashboardController;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public class DashboardFabMenuBinding extends DashboardListBinding {

    /**
     * Tells mapBindings about includes: the view at index 3 holds the included layout_errors, and
     * its binding goes into slot 7 of the 10-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(3,
                new String[]{"layout_errors"},
                new int[]{7},
                new int[]{R.layout.layout_errors});
        // These views are found by resource id rather than by binding tag. They fill slots 8 and 9
        // and are only handed to the base class; no values are bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_overlay, 8);
        sViewsWithIds.put(R.id.menu_yellow, 9);
    }

    // views
    private final LinearLayout mboundView0;
    /**
     * This is the parent of the included error layout. It is stored only so its binding tag can be
     * cleared.
     */
    private final RelativeLayout mboundView3;
    /**
     * Shows viewModel.countryLabel, writes edits back into it through titleChangedCallback, and
     * sends clicks to onCountryClick.
     */
    private final CustomTextView mboundView1;
    /**
     * Shows viewModel.filterLabel, writes edits back through subtitleChangedCallback, and sends
     * clicks to onFilterClick.
     */
    private final CustomTextView mboundView2;

    /**
     * Binding of the included error layout. executeBindings sets its model and then flushes its
     * pending work at the end of each pass.
     */
    private final ItemModelBinding2 layoutErrors;
    // listeners
    private AddClickListener addClickListener;
    /**
     * Like addClickListener, each listener object is created on the first pass that has a
     * controller and is reused afterwards. withValue only changes which controller it calls.
     */
    private CountryClickListener countryClickListener;
    private EditClickListener editClickListener;
    private FilterClickListener filterClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener titleChangedCallback =
            new InverseBindingListener() {
                // Copies the text view's current text into viewModel.getCountryLabel(). If the
                // controller or that field is null, the edit is not stored anywhere.
                @Override
                public void onChange() {
                    // Inverse of viewModel.getCountryLabel()
                    String callbackArg_0Nullable = TextViewBindingAdapter.getTextString(mboundView1);
                    // localize variables for thread safety
                    // viewModel
                    BeneficiaryDashboardController viewModelNonNull1 = viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModelNonNull1) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.getCountryLabel()
                        ObservableField<String> viewModelCountryLabel = viewModelNonNull1.getCountryLabel();
                        // viewModel.getCountryLabel() != null
                        boolean viewModelCountryLabelJavaLangObjectNull = false;

                        viewModelCountryLabelJavaLangObjectNull = (viewModelCountryLabel) != (null);
                        if (viewModelCountryLabelJavaLangObjectNull) {

                            // Because slot 1 is registered on this field, the set goes back
                            // through onChangeObservableBit1, which marks 0x2 and schedules a text
                            // refresh of mboundView1.
                            viewModelCountryLabel.set(callbackArg_0Nullable);
                        }
                    }
                }
            };
    private InverseBindingListener subtitleChangedCallback =
            new InverseBindingListener() {
                // Same as titleChangedCallback but for mboundView2 and viewModel.getFilterLabel().
                // Nothing is stored while either is null.
                @Override
                public void onChange() {
                    // Inverse of viewModel.getFilterLabel()
                    String callbackArg_0Nullable = TextViewBindingAdapter.getTextString(mboundView2);
                    // localize variables for thread safety
                    // viewModel
                    BeneficiaryDashboardController viewModelNonNull1 = viewModel;
                    // viewModel != null
                    boolean viewModelJavaLangObjectNull = false;

                    viewModelJavaLangObjectNull = (viewModelNonNull1) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.getFilterLabel()
                        ObservableField<String> viewModelFilterLabel = viewModelNonNull1.getFilterLabel();
                        // viewModel.getFilterLabel() != null
                        boolean viewModelFilterLabelJavaLangObjectNull = false;

                        viewModelFilterLabelJavaLangObjectNull = (viewModelFilterLabel) != (null);
                        if (viewModelFilterLabelJavaLangObjectNull) {

                            // Slot 3 is registered on this field, so the set marks 0x8 and the
                            // filter text is pushed into mboundView2 again on the next pass.
                            viewModelFilterLabel.set(callbackArg_0Nullable);
                        }
                    }
                }
            };

    // State variables
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root's view tree and fills 10 slots. Slots 0 to 6 come from binding
     * tags, slot 7 from the include, and slots 8 and 9 from sViewsWithIds.
     */
    public DashboardFabMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private DashboardFabMenuBinding(DataBindingComponent bindingComponent,
                                    View root, Object[] bindings) {
        // The 4 is the number of observable-field slots (0 to 3) that executeBindings registers.
        // The remaining arguments give the two buttons, the overlay, the menu and the RecyclerView
        // to the base class's fields.
        super(bindingComponent, root, 4

                , (FloatingActionButton) bindings[5]

                , (RelativeLayout) bindings[8]

                , (FloatingActionMenu) bindings[9]

                , (FloatingActionButton) bindings[6]

                , (RecyclerView) bindings[4]

        );
        // Binding tags are used only to locate views during mapBindings, so each bound view's tag
        // is cleared once the view is stored.
        this.fab.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.layoutErrors = (ItemModelBinding2) bindings[7];
        // Makes this binding the container of the included error binding.
        setContainedBinding(this.layoutErrors);
        this.secondaryFab.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation, so the first executeBindings pushes every value and
        // attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x20 bit is set, but every guard mask in executeBindings contains 0x20, so
            // this one bit makes every block run. It overwrites the initial -1 instead of adding
            // to it.
            mDirtyFlags = 0x20L;
        }
        // The included layout keeps its own dirty flags, so it has to be invalidated separately.
        this.layoutErrors.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // flushes it.
        if (layoutErrors.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 28 is the only variable id this layout accepts; it is the same id that setViewModel
        // reports through notifyPropertyChanged. Any other id returns false, telling the caller
        // the value was not applied.
        if (28 == variableId) {
            setViewModel((BeneficiaryDashboardController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BeneficiaryDashboardController viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of every mask, because a new controller can change every value read
            // from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 is
        // scrollCallback, 1 is countryLabel, 2 is beneficiaryAdapterHolder and 3 is filterLabel. A
        // true return tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeObservableBit0((ObservableField<ScrollListener>) object, fieldId);
            case 1:
                return onChangeObservableBit1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeObservableBit2((ObservableField<BeneficiaryListAdapter>) object, fieldId);
            case 3:
                return onChangeObservableBit3((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableBit0(ObservableField<ScrollListener> ObservableBit0, int fieldId) {
        // Only whole-value notifications (BR._all, which ObservableField.set sends) mark the field
        // dirty. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableBit2(ObservableField<BeneficiaryListAdapter> ObservableBit2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x4 reruns only the adapter read and the setAdapterKeepingState call.
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableBit1(ObservableField<String> ObservableBit1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Example: countryLabel.set(...) lands here and sets 0x2. The next pass runs only
                // the blocks whose masks contain 0x2, which are the 0x32 read and the setText on
                // mboundView1.
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeObservableBit3(ObservableField<String> ObservableBit3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x8 drives both the filterLabel read and the text update of mboundView2.
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits: 0x1 scrollCallback, 0x2 countryLabel, 0x4 adapter holder, 0x8 filterLabel, 0x10
     * controller replaced, 0x20 full invalidation. Each guard is one field bit ORed with 0x30, so
     * a new controller or an invalidation refreshes every field.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during the
            // pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BeneficiaryDashboardController viewModel = this.viewModel;
        AddClickListener viewModelOnAddClick;
        CountryClickListener viewModelOnCountryClick;
        EditClickListener viewModelOnEditClick;
        FilterClickListener viewModelOnFilterClick;
        ErrorViewModel presenterViewModel;
        ScrollListener scrollCallback;
        String viewModelCountryLabelGet;
        BeneficiaryListAdapter viewModelBeneficiaryAdapterHolderGet;
        String viewModelFilterLabelGet;

        // With no bit set, every local below is null and none of the guarded view updates run.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                ErrorScreenPresenter presenter;
                // A null controller leaves every listener and the presenter null, which clears the
                // views' click listeners and the error model below.
                if (viewModel != null) {
                    // read viewModel.apiRequestHelper
                    presenter = viewModel.getApiRequestHelper();

                    // read viewModel::onAddClick
                    if (addClickListener == null) {
                        addClickListener = new AddClickListener();
                    }
                    // The same listener instance serves every controller this binding sees;
                    // withValue only replaces its target.
                    viewModelOnAddClick = addClickListener.withValue(viewModel);

                    // read viewModel::onCountryClick
                    if (countryClickListener == null) {
                        countryClickListener = new CountryClickListener();
                    }
                    viewModelOnCountryClick = countryClickListener.withValue(viewModel);

                    // read viewModel::onEditClick
                    if (editClickListener == null) {
                        editClickListener = new EditClickListener();
                    }
                    viewModelOnEditClick = editClickListener.withValue(viewModel);

                    // read viewModel::onFilterClick
                    if (filterClickListener == null) {
                        filterClickListener = new FilterClickListener();
                    }
                    viewModelOnFilterClick = filterClickListener.withValue(viewModel);
                } else {
                    presenter = null;
                    viewModelOnFilterClick = null;
                    viewModelOnCountryClick = null;
                    viewModelOnAddClick = null;
                    viewModelOnEditClick = null;
                }
                // read presenter.viewModel
                presenterViewModel = presenter != null ? presenter.viewModel : null;
            } else {
                presenterViewModel = null;
                viewModelOnFilterClick = null;
                viewModelOnCountryClick = null;
                viewModelOnAddClick = null;
                viewModelOnEditClick = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.scrollCallback
                ObservableField<ScrollListener> viewModelScrollCallback;
                if (viewModel != null) {
                    viewModelScrollCallback = viewModel.getScrollCallback();
                } else {
                    viewModelScrollCallback = null;
                }
                // Registering slot 0 on the current field routes its later set() calls to
                // onChangeObservableBit0. Passing null drops the earlier registration, so a
                // replaced controller's field stops triggering rebinds.
                updateRegistration(0, viewModelScrollCallback);
                if (viewModelScrollCallback != null) {
                    scrollCallback = viewModelScrollCallback.get();
                } else {
                    scrollCallback = null;
                }
            } else {
                scrollCallback = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.countryLabel
                ObservableField<String> viewModelCountryLabel;
                if (viewModel != null) {
                    viewModelCountryLabel = viewModel.getCountryLabel();
                } else {
                    viewModelCountryLabel = null;
                }
                updateRegistration(1, viewModelCountryLabel);
                if (viewModelCountryLabel != null) {
                    viewModelCountryLabelGet = viewModelCountryLabel.get();
                } else {
                    viewModelCountryLabelGet = null;
                }
            } else {
                viewModelCountryLabelGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.beneficiaryAdapterHolder
                ObservableField<BeneficiaryListAdapter> viewModelBeneficiaryAdapterHolder;
                if (viewModel != null) {
                    viewModelBeneficiaryAdapterHolder = viewModel.getBeneficiaryAdapterHolder();
                } else {
                    viewModelBeneficiaryAdapterHolder = null;
                }
                // Slot 2 follows the adapter holder. A later set() of a new adapter marks 0x4.
                updateRegistration(2, viewModelBeneficiaryAdapterHolder);
                if (viewModelBeneficiaryAdapterHolder != null) {
                    viewModelBeneficiaryAdapterHolderGet = viewModelBeneficiaryAdapterHolder.get();
                } else {
                    viewModelBeneficiaryAdapterHolderGet = null;
                }
            } else {
                viewModelBeneficiaryAdapterHolderGet = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.filterLabel
                ObservableField<String> viewModelFilterLabel;
                if (viewModel != null) {
                    viewModelFilterLabel = viewModel.getFilterLabel();
                } else {
                    viewModelFilterLabel = null;
                }
                updateRegistration(3, viewModelFilterLabel);
                if (viewModelFilterLabel != null) {
                    viewModelFilterLabelGet = viewModelFilterLabel.get();
                } else {
                    viewModelFilterLabelGet = null;
                }
            } else {
                viewModelFilterLabelGet = null;
            }
        } else {
            viewModelFilterLabelGet = null;
            presenterViewModel = null;
            viewModelOnFilterClick = null;
            scrollCallback = null;
            viewModelOnCountryClick = null;
            viewModelOnAddClick = null;
            viewModelCountryLabelGet = null;
            viewModelBeneficiaryAdapterHolderGet = null;
            viewModelOnEditClick = null;
        }
        // The click listeners and the error model depend only on which controller is bound, so
        // they are reassigned only on 0x10 or 0x20.
        if ((dirtyFlags & 0x30L) != 0) {
            this.fab.setOnClickListener(viewModelOnAddClick);
            this.mboundView1.setOnClickListener(viewModelOnCountryClick);
            this.mboundView2.setOnClickListener(viewModelOnFilterClick);
            this.layoutErrors.setModel(presenterViewModel);
            this.secondaryFab.setOnClickListener(viewModelOnEditClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCountryLabelGet);
        }
        // The text watchers are attached only on full invalidation. They read viewModel at the
        // moment the text changes, so setViewModel needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , titleChangedCallback);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, (TextViewBindingAdapter.BeforeTextChanged) null
                    , (TextViewBindingAdapter.OnTextChanged) null
                    , (TextViewBindingAdapter.AfterTextChanged) null
                    , subtitleChangedCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelFilterLabelGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs when the adapter holder changes or the controller is replaced. A null value is
            // passed on unchanged.
            RecyclerBindings.setAdapterKeepingState(this.recyclerView, viewModelBeneficiaryAdapterHolderGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Runs when scrollCallback changes or the controller is replaced. A null listener is
            // passed on as it is.
            ViewBindings.setScrollListener(this.recyclerView, scrollCallback);
        }
        // The included error layout runs its own pending bindings last, after setModel above has
        // given it this pass's model.
        executeBindingsOn(layoutErrors);
    }

    /**
     * Turns view clicks into controller calls. withValue stores the target and returns this, or
     * returns null for a null target so the view is left with no listener. onClick relies on
     * withValue having received a non-null controller.
     */
    public static class AddClickListener implements View.OnClickListener {
        private BeneficiaryDashboardController value;

        public AddClickListener withValue(BeneficiaryDashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the click on the button to the controller's onAddClick.
            this.value.onAddClick(arg0);
        }
    }

    public static class CountryClickListener implements View.OnClickListener {
        private BeneficiaryDashboardController value;

        public CountryClickListener withValue(BeneficiaryDashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on mboundView1 to the controller's onCountryClick.
            this.value.onCountryClick(arg0);
        }
    }

    public static class EditClickListener implements View.OnClickListener {
        private BeneficiaryDashboardController value;

        public EditClickListener withValue(BeneficiaryDashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on secondaryFab to the controller's onEditClick.
            this.value.onEditClick(arg0);
        }
    }

    public static class FilterClickListener implements View.OnClickListener {
        private BeneficiaryDashboardController value;

        public FilterClickListener withValue(BeneficiaryDashboardController value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards clicks on mboundView2 to the controller's onFilterClick.
            this.value.onFilterClick(arg0);
        }
    }
}
