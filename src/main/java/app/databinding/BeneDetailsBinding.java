/*
 * Binds a beneficiary-details layout to a BeneficiaryViewModel through the data binding library's
 * change-tracking cycle. The constructor maps the inflated view tree into an array, passes most
 * views to the ListActionBinding superclass, keeps four itself and marks everything dirty. Setting
 * the view model, or a change in either of its two watched observable fields or in the included
 * toolbar binding, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads
 * and clears those bits under the instance lock and updates only the views whose bits are set, and
 * four small listener classes forward button clicks to view model methods.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.beneficiary.BeneficiaryViewModel;
import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

public class BeneDetailsBinding extends ListActionBinding  {

    /**
     * Describes the one included toolbar layout and is filled in by the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array,
     * indices 8 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomButton primaryButton;
    @NonNull
    private final FloatingActionButton secondaryFab;
    /**
     * Slot 6 of the bindings array, which displays the view model's help icon drawable.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView6;
    // Bits: 1 toolbar, 2 help icon, 4 registered state, 8 view model, 16 full rebind
    private long mDirtyFlags = -1L;
    /**
     * These listeners are created on first use and rebound to each new view model rather than
     * reallocated on every bind.
     */
    @Nullable
    private FirstClickListener mFirstListener;
    @Nullable
    private SecondClickListener mSecondListener;
    @Nullable
    private ThirdClickListener mThirdListener;
    @Nullable
    private FourthClickListener mFourthListener;

    public BeneDetailsBinding(DataBindingComponent bindingComponent, View view) {
        // Sixteen slots hold the root at 0, the views 1 to 7 used by expressions or the include,
        // and the eight id-only views from sViewsWithIds at 8 to 15.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private BeneDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the number of observable slots this binding watches: the toolbar binding at 0
        // and the view model's two fields at 1 and 2, matching the cases in onFieldChange.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[1], (FloatingActionButton) bindings[5], (RelativeLayout) bindings[14], (FloatingActionMenu) bindings[15], (FloatingActionButton) bindings[4], (CustomTextView) bindings[13], (CustomTextView) bindings[11], (CustomTextView) bindings[10], (CustomTextView) bindings[8], (ToolbarBinding4) bindings[7], (RelativeLayout) bindings[12], (RelativeLayout) bindings[9]);
        // The tags only served to locate these views during mapping, so they are cleared once each
        // view is held in a field.
        this.appBar.setTag(null);
        this.fabAction.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (CustomButton) bindings[2];
        this.primaryButton.setTag(null);
        this.secondaryFab = (FloatingActionButton) bindings[3];
        this.secondaryFab.setTag(null);
        this.mboundView6 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6];
        this.mboundView6.setTag(null);
        this.fabSecondary.setTag(null);
        // Registers the included toolbar as a child binding so it is bound together with this one.
        setContainedBinding(this.toolbarInclude);
        setRootTag(view);
        // Replaces the all-ones initial flags with the full-rebind bit 16 and queues the first
        // bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar keeps its own dirty state, so pending work there also counts as
        // pending here.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BeneficiaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // 28 is the variable id that setVariable routes to this method; observers of this binding
        // are told the variable changed before the rebind is queued.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // Bit 16 only covers this binding's own views, so the toolbar is invalidated separately.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 is the toolbar, 1 is the view
        // model's help icon field and 2 is its registered-state field.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1:
                return onChangeViewModelBeneDetails((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelBankDetails((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Only field id 0, meaning the whole observable changed, marks the view dirty; any other
        // id is reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelBeneDetails(ObservableField<Drawable> ViewModelBeneDetails, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelBankDetails(ObservableField<Boolean> ViewModelBankDetails, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Drawable viewModelHelpIconGet = null;
        boolean visible = false;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BeneficiaryViewModel viewModel = this.viewModel;
        FirstClickListener viewModelOnSubmitClickBindListener = null;
        SecondClickListener viewModelOnCallClickBindListener = null;
        ThirdClickListener viewModelOnWhatsAppClickBindListener = null;
        FourthClickListener viewModelOnHelpClickBindListener = null;
        Boolean viewModelIsRegisteredGet = null;
        // 31 covers all five bits. The masks below pair one specific bit with 8 and 16: 24 for
        // listeners, 26 for the help icon, 28 for the registered state. A help icon change sets
        // only bit 2, so 2 & 26 is nonzero while 2 & 24 and 2 & 28 are zero, and only the drawable
        // is read again.
        if ((dirtyFlags & 31) != 0) {
            // With a null model all four listeners stay null, so the setOnClickListener calls
            // below clear the click handlers.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                viewModelOnSubmitClickBindListener = this.mFirstListener;
                if (viewModelOnSubmitClickBindListener == null) {
                    viewModelOnSubmitClickBindListener = new FirstClickListener();
                    this.mFirstListener = viewModelOnSubmitClickBindListener;
                }
                // bind returns the same cached instance, now pointing at the current view model.
                viewModelOnSubmitClickBindListener = viewModelOnSubmitClickBindListener.bind(viewModel);
                viewModelOnCallClickBindListener = this.mSecondListener;
                if (viewModelOnCallClickBindListener == null) {
                    viewModelOnCallClickBindListener = new SecondClickListener();
                    this.mSecondListener = viewModelOnCallClickBindListener;
                }
                viewModelOnCallClickBindListener = viewModelOnCallClickBindListener.bind(viewModel);
                viewModelOnWhatsAppClickBindListener = this.mThirdListener;
                if (viewModelOnWhatsAppClickBindListener == null) {
                    viewModelOnWhatsAppClickBindListener = new ThirdClickListener();
                    this.mThirdListener = viewModelOnWhatsAppClickBindListener;
                }
                viewModelOnWhatsAppClickBindListener = viewModelOnWhatsAppClickBindListener.bind(viewModel);
                viewModelOnHelpClickBindListener = this.mFourthListener;
                if (viewModelOnHelpClickBindListener == null) {
                    viewModelOnHelpClickBindListener = new FourthClickListener();
                    this.mFourthListener = viewModelOnHelpClickBindListener;
                }
                viewModelOnHelpClickBindListener = viewModelOnHelpClickBindListener.bind(viewModel);
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<Drawable> viewModelHelpIcon;
                if (viewModel != null) {
                    viewModelHelpIcon = viewModel.getHelpIcon();
                } else {
                    viewModelHelpIcon = null;
                }
                // Registering slot 1 again moves observation onto the current model's field, or
                // drops it when there is no field.
                updateRegistration(1, viewModelHelpIcon);
                if (viewModelHelpIcon != null) {
                    viewModelHelpIconGet = viewModelHelpIcon.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<Boolean> viewModelIsRegistered;
                if (viewModel != null) {
                    viewModelIsRegistered = viewModel.isRegistered();
                } else {
                    viewModelIsRegistered = null;
                }
                updateRegistration(2, viewModelIsRegistered);
                if (viewModelIsRegistered != null) {
                    viewModelIsRegisteredGet = viewModelIsRegistered.get();
                }
                // A null field or null value unboxes to false, which hides secondaryFab.
                visible = ViewDataBinding.safeUnbox(viewModelIsRegisteredGet);
            }
        }
        if ((dirtyFlags & 24) != 0) {
            // Each view gets the matching cached listener, or null when the model is null.
            this.fabAction.setOnClickListener(viewModelOnCallClickBindListener);
            this.primaryButton.setOnClickListener(viewModelOnSubmitClickBindListener);
            this.secondaryFab.setOnClickListener(viewModelOnHelpClickBindListener);
            this.fabSecondary.setOnClickListener(viewModelOnWhatsAppClickBindListener);
        }
        if ((dirtyFlags & 28) != 0) {
            // secondaryFab's visibility follows the registered state, while mboundView6 below
            // shows the help icon.
            ViewBindings.setVisibleOrGone(this.secondaryFab, visible);
        }
        if ((dirtyFlags & 26) != 0) {
            ImageViewBindings.setImageDrawable(this.mboundView6, viewModelHelpIconGet);
        }
        // Runs on every pass so the toolbar applies its own pending changes; a toolbar change that
        // sets only bit 1 is handled here alone.
        executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returning false for any other id tells the caller this binding does not own that
        // variable.
        if (28 != variableId) {
            return false;
        }
        setViewModel((BeneficiaryViewModel) value);
        return true;
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The toolbar layout is included inside the view at slot 1, and its binding takes slot 7.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{7}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_bene_details_label, 8);
        sViewsWithIds.put(R.id.view_bene_details, 9);
        sViewsWithIds.put(R.id.text_view_bene_details, 10);
        sViewsWithIds.put(R.id.text_view_bene_bank_details_label, 11);
        sViewsWithIds.put(R.id.view_bene_bank_details, 12);
        sViewsWithIds.put(R.id.text_view_bene_bank_details, 13);
        sViewsWithIds.put(R.id.menu_overlay, 14);
        sViewsWithIds.put(R.id.menu_yellow, 15);
    }

    /**
     * Forwards a click to the view model's submit handler; bind returns null for a null model, and
     * executeBindings only binds a non-null model, so a listener it installs always has a model to
     * call.
     */
    public static class FirstClickListener implements View.OnClickListener {
        private BeneficiaryViewModel viewModel;

        public FirstClickListener bind(BeneficiaryViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSubmitClick(view);
        }
    }

    /**
     * Forwards a click to the view model's call handler; set on fabAction.
     */
    public static class SecondClickListener implements View.OnClickListener {
        private BeneficiaryViewModel viewModel;

        public SecondClickListener bind(BeneficiaryViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onCallClick(view);
        }
    }

    /**
     * Forwards a click to the view model's onWhatsAppClick handler; set on fabSecondary.
     */
    public static class ThirdClickListener implements View.OnClickListener {
        private BeneficiaryViewModel viewModel;

        public ThirdClickListener bind(BeneficiaryViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onWhatsAppClick(view);
        }
    }

    /**
     * Forwards a click to the view model's help handler; set on secondaryFab.
     */
    public static class FourthClickListener implements View.OnClickListener {
        private BeneficiaryViewModel viewModel;

        public FourthClickListener bind(BeneficiaryViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onHelpClick(view);
        }
    }
}
