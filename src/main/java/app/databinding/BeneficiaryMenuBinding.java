/*
 * Binds an AddBeneficiaryPresenter3 to a layout with a toolbar include, a radio group, text
 * labels, a help image and floating menu buttons, and keeps a dirty-bit mask of what must be
 * rebound. setViewModel and the onChange handlers set bits under the object lock. executeBindings
 * takes and clears the mask, reads only the observable fields whose bits are set, re-registers
 * observers on them, and pushes values and click listeners to the views. Each field registers
 * under a local id whose dirty bit is 1 shifted left by that id, so a later change routes through
 * onFieldChange back to the matching bit.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageViewBindings;
import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter3;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BeneficiaryMenuBinding extends AddBeneficiaryBinding5  {

    /**
     * Records that the toolbar layout is included under the view in slot 1 and itself occupies
     * slot 12 of the 18-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to slots 13 to 17, so mapBindings still
     * places them in the array handed to the superclass.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(1, new String[]{"subtitle_toolbar"}, new int[]{12}, new int[]{R.layout.subtitle_toolbar});
        
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.menu_overlay, 16);
        VIEWS_WITH_IDS.put(R.id.menu_yellow, 17);
        VIEWS_WITH_IDS.put(R.id.scrollView, 13);
        VIEWS_WITH_IDS.put(R.id.step_layout, 14);
        VIEWS_WITH_IDS.put(R.id.your_state_progress_bar_id, 15);
    }
    // bit 0x1: toolbar, bits 0x2-0x80: observed view model fields, 0x100: view model, 0x200: invalidate all
    private long dirtyFlags = -1L;

    

    
    /**
     * Listener adapters are created on the first bind that needs them and then reused; each later
     * rebind only retargets them at the current presenter.
     */
    private BankSearchClickListener bankSearchClickListener;
    private CallClickListener callClickListener;
    private WhatsappClickListener whatsappClickListener;
    private CountryClickListener countryClickListener;
    private CurrencyClickListener currencyClickListener;
    private NextClickListener nextClickListener;
    private HelpClickListener helpClickListener;
    /**
     * Views kept only in this class rather than passed to the superclass: slots 11, 7, 2, 6, 5, 4
     * and 8 of the mapped array.
     */
    private final FloatingActionButton addButton;
    private final CustomButton submitButton;
    private final CustomTextView titleView;
    private final CustomTextView nextView;
    private final CustomTextView previousView;
    private final LinearLayout buttonContainer;
    private final com.github.clans.fab.FloatingActionButton menuButton;
    
    /**
     * Public entry point: mapBindings walks the inflated tree once and returns an array of 18
     * views and bindings indexed by slot, which the private constructor then casts.
     */
    public BeneficiaryMenuBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 18, INCLUDES, VIEWS_WITH_IDS));
    }
    private BeneficiaryMenuBinding(DataBindingComponent _bindingComponent, View _root,
        Object[] _bindings) {
        // Passes 8 as the local field count, one for each observable id 0 to 7 used by
        // updateRegistration and onFieldChange; the other arguments are views cast from their
        // slots.
        super(_bindingComponent, _root, 8
            , (AppBarLayout) _bindings[1]
            , (com.github.clans.fab.FloatingActionButton) _bindings[10]
            , (RelativeLayout) _bindings[16]
            , (FloatingActionMenu) _bindings[17]
            , (com.github.clans.fab.FloatingActionButton) _bindings[9]
            , (RadioGroup) _bindings[3]
            , (RelativeLayout) _bindings[0]
            , (ScrollView) _bindings[13]
            , (RelativeLayout) _bindings[14]
            , (ToolbarBinding) _bindings[12]
            , (StateProgressBar) _bindings[15]
            );
        // Clears the tags that mapBindings used to locate each bound view, once the view is held
        // in a field.
        this.appBar.setTag(null);
        this.addFab.setTag(null);
        this.addButton = (FloatingActionButton) _bindings[11];
        this.addButton.setTag(null);
        this.submitButton = (CustomButton) _bindings[7];
        this.submitButton.setTag(null);
        this.titleView = (CustomTextView) _bindings[2];
        this.titleView.setTag(null);
        this.nextView = (CustomTextView) _bindings[6];
        this.nextView.setTag(null);
        this.previousView = (CustomTextView) _bindings[5];
        this.previousView.setTag(null);
        this.buttonContainer = (LinearLayout) _bindings[4];
        this.buttonContainer.setTag(null);
        this.menuButton = (com.github.clans.fab.FloatingActionButton) _bindings[8];
        this.menuButton.setTag(null);
        this.cancelFab.setTag(null);
        this.optionGroup.setTag(null);
        this.panel.setTag(null);
        // Links the included toolbar binding to this one, so rebind requests from the toolbar are
        // forwarded here.
        setContainedBinding(contentBinding);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(_root);
        // Forces a first full bind: sets the invalidate-all bit and schedules executeBindings.
        invalidateAll();
    }
    /**
     * Toolbar changes only mark bit 0x1. That bit is outside every mask executeBindings tests; it
     * still makes hasPendingBindings true, and the toolbar is flushed by executeBindingsOn at the
     * end of each pass.
     */
    private boolean onChangeToolbar(ToolbarBinding toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * As in every handler here, only a whole-object change (BR._all, which ObservableField.set
     * sends) marks the bit and returns true. Any other field id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeViewModelBankText(ObservableField<String> viewModelBankText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes executeBindings reapply optionGroup's change listener, using the value
     * computed in its 0x310 block.
     */
    private boolean onChangeViewModelListener(ObservableField<RadioGroup.OnCheckedChangeListener> viewModelListener, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 covers the presenter's countryText field, which executeBindings shows in titleView.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrencyText(ObservableField<String> viewModelCurrencyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpIcon(ObservableField<Drawable> viewModelHelpIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankRequired(ObservableField<Boolean> viewModelBankRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrencyRequired(ObservableField<Boolean> viewModelCurrencyRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * True while any own dirty bit is set, the toolbar bit included, or while the included toolbar
     * binding has its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Assigns 0x200 rather than ORing it in, because that bit is inside every mask executeBindings
     * tests (0x3fe, 0x300 and each 0x3xx). Every value is therefore reread and reapplied, and
     * older bits add nothing. The toolbar binding is invalidated separately because this bit does
     * not reach it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x200L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }
    /**
     * Dispatches by the local id given to updateRegistration; returning true makes the base class
     * request a rebind. Example: a set on the presenter's bankText fires id 7,
     * onChangeViewModelBankText sets 0x80, and the next executeBindings passes only the 0x380 view
     * test, so nextView's text is the only one of this layout's views rewritten.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelHelpIcon((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelCurrencyRequired((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelListener((ObservableField<RadioGroup.OnCheckedChangeListener>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrencyText((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelBankRequired((ObservableField<Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBankText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only variable id 28 is accepted, the same id setViewModel notifies. Any other id returns
     * false, so the caller knows the variable was not set.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((AddBeneficiaryPresenter3) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter before marking bit 0x100, so the next pass reads the new one. Bit 0x100
     * reaches every value block, so all fields are reread and re-registered against the new
     * presenter, and updateRegistration drops the observers on the old one's fields. A null
     * presenter gives null or false for every value and removes the click listeners.
     */
    @Override
    public void setViewModel(AddBeneficiaryPresenter3 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the mask under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works against a single presenter even if setViewModel runs
        // meanwhile.
        AddBeneficiaryPresenter3 viewModel = this.viewModel;
        // These two start with defaults because their blocks below assign them only on some paths;
        // the other locals are assigned in every branch.
        boolean viewModelBankRequiredGetValue = false;
        String viewModelBankTextGetValue = null;
        CurrencyClickListener viewModelCurrencyClick;
        CallClickListener viewModelCallClick;
        WhatsappClickListener viewModelWhatsappClick;
        HelpClickListener viewModelHelpClick;
        NextClickListener viewModelNextClick;
        BankSearchClickListener viewModelBankSearchClick;
        CountryClickListener viewModelCountryClick;
        Drawable viewModelHelpIconGetValue;
        RadioGroup.OnCheckedChangeListener viewModelListenerGetValue;
        String viewModelTitleGetValue;
        String viewModelCurrencyTextGetValue;
        boolean viewModelCurrencyRequiredGetValue;

        // 0x3fe is every bit except the toolbar's. If only the toolbar changed, the locals take
        // defaults, no view of this layout is touched, and only the toolbar binding is executed.
        if (((dirtyFlags & 0x3feL) != 0L)) {
                // Listeners are rebuilt only when the presenter changed or on full invalidation,
                // and only for a non-null presenter. Otherwise they are null, which clears each
                // view's click listener further down.
                if (((dirtyFlags & 0x300L) != 0L) && viewModel != null) {
                    // setValue returns the adapter itself for a non-null presenter, so each line
                    // yields the reused adapter now pointing at viewModel.
                    viewModelCurrencyClick = (((currencyClickListener == null) ? (currencyClickListener = new CurrencyClickListener()) : currencyClickListener).setValue(viewModel));
                    viewModelCallClick = (((callClickListener == null) ? (callClickListener = new CallClickListener()) : callClickListener).setValue(viewModel));
                    viewModelWhatsappClick = (((whatsappClickListener == null) ? (whatsappClickListener = new WhatsappClickListener()) : whatsappClickListener).setValue(viewModel));
                    viewModelHelpClick = (((helpClickListener == null) ? (helpClickListener = new HelpClickListener()) : helpClickListener).setValue(viewModel));
                    viewModelNextClick = (((nextClickListener == null) ? (nextClickListener = new NextClickListener()) : nextClickListener).setValue(viewModel));
                    viewModelBankSearchClick = (((bankSearchClickListener == null) ? (bankSearchClickListener = new BankSearchClickListener()) : bankSearchClickListener).setValue(viewModel));
                    viewModelCountryClick = (((countryClickListener == null) ? (countryClickListener = new CountryClickListener()) : countryClickListener).setValue(viewModel));
                } else {
                    viewModelCurrencyClick = null;
                    viewModelCallClick = null;
                    viewModelWhatsappClick = null;
                    viewModelHelpClick = null;
                    viewModelNextClick = null;
                    viewModelBankSearchClick = null;
                    viewModelCountryClick = null;
                }
                if (((dirtyFlags & 0x302L) != 0L)) {
                        ObservableField<Drawable> viewModelHelpIcon = null;
                        if (viewModel != null) {
                            viewModelHelpIcon = viewModel.helpIcon;
                        }
                        // Re-registering under id 1 moves the observer to the current presenter's
                        // helpIcon, or unregisters it when the field or presenter is null, so
                        // later changes route back to bit 0x2.
                        updateRegistration(1, viewModelHelpIcon);
                        if (viewModelHelpIcon != null) {
                            viewModelHelpIconGetValue = viewModelHelpIcon.get();
                        } else {
                            viewModelHelpIconGetValue = null;
                        }
                } else {
                    viewModelHelpIconGetValue = null;
                }
                if (((dirtyFlags & 0x304L) != 0L)) {
                        ObservableField<Boolean> viewModelCurrencyRequired = null;
                        if (viewModel != null) {
                            viewModelCurrencyRequired = viewModel.currencyRequired;
                        }
                        updateRegistration(2, viewModelCurrencyRequired);
                        // safeUnbox turns a null Boolean, from an unset field or a missing
                        // presenter, into false before it is passed to menuButton's visibility
                        // call below.
                        viewModelCurrencyRequiredGetValue = ViewDataBinding.safeUnbox(viewModelCurrencyRequired != null ? viewModelCurrencyRequired.get() : null);
                } else {
                    viewModelCurrencyRequiredGetValue = false;
                }
                if (((dirtyFlags & 0x308L) != 0L)) {
                        ObservableField<String> viewModelTitle = null;
                        if (viewModel != null) {
                            // The text shown in titleView comes from the presenter's countryText
                            // field, registered as id 3 with dirty bit 0x8.
                            viewModelTitle = viewModel.countryText;
                        }
                        updateRegistration(3, viewModelTitle);
                        if (viewModelTitle != null) {
                            viewModelTitleGetValue = viewModelTitle.get();
                        } else {
                            viewModelTitleGetValue = null;
                        }
                } else {
                    viewModelTitleGetValue = null;
                }
                if (((dirtyFlags & 0x310L) != 0L)) {
                        // AddBeneficiaryPresenter3 holds no radio-group listener field: it sets
                        // optionGroup's listener itself when it builds the service buttons
                        // (countrySearchListener is the country list's item-click listener).
                        viewModelListenerGetValue = null;
                } else {
                    viewModelListenerGetValue = null;
                }
                if (((dirtyFlags & 0x320L) != 0L)) {
                        ObservableField<String> viewModelCurrencyText = null;
                        if (viewModel != null) {
                            viewModelCurrencyText = viewModel.currencyText;
                        }
                        updateRegistration(5, viewModelCurrencyText);
                        if (viewModelCurrencyText != null) {
                            viewModelCurrencyTextGetValue = viewModelCurrencyText.get();
                        } else {
                            viewModelCurrencyTextGetValue = null;
                        }
                } else {
                    viewModelCurrencyTextGetValue = null;
                }
                if (((dirtyFlags & 0x340L) != 0L)) {
                        ObservableField<Boolean> viewModelBankRequired = null;
                        if (viewModel != null) {
                            viewModelBankRequired = viewModel.bankRequired;
                        }
                        updateRegistration(6, viewModelBankRequired);
                        // A null Boolean becomes false here, and that value goes to
                        // buttonContainer's visibility call.
                        viewModelBankRequiredGetValue = ViewDataBinding.safeUnbox(viewModelBankRequired != null ? viewModelBankRequired.get() : null);
                }
                if (((dirtyFlags & 0x380L) != 0L)) {
                        ObservableField<String> viewModelBankText = null;
                        if (viewModel != null) {
                            viewModelBankText = viewModel.bankText;
                        }
                        updateRegistration(7, viewModelBankText);
                        if (viewModelBankText != null) {
                            // When bankText is null, the local keeps its declared null default.
                            viewModelBankTextGetValue = viewModelBankText.get();
                        }
                }
        } else {
            // The bank values are not reset here because they still hold their declared defaults.
            viewModelCurrencyRequiredGetValue = false;
            viewModelTitleGetValue = null;
            viewModelCurrencyTextGetValue = null;
            viewModelCurrencyClick = null;
            viewModelCallClick = null;
            viewModelWhatsappClick = null;
            viewModelHelpIconGetValue = null;
            viewModelBankSearchClick = null;
            viewModelCountryClick = null;
            viewModelHelpClick = null;
            viewModelNextClick = null;
            viewModelListenerGetValue = null;
        }
        // All click listeners are reapplied together: addFab calls onCallClick, titleView
        // onCountryClick, previousView onCurrencyClick, nextView onBankSearchClick, submitButton
        // onNextClick, menuButton onHelpClick, and cancelFab gets the remaining adapter built
        // above.
        if ((dirtyFlags & 0x300L) != 0L) {
            this.addFab.setOnClickListener(viewModelCallClick);
            this.titleView.setOnClickListener(viewModelCountryClick);
            this.previousView.setOnClickListener(viewModelCurrencyClick);
            this.nextView.setOnClickListener(viewModelBankSearchClick);
            this.submitButton.setOnClickListener(viewModelNextClick);
            this.menuButton.setOnClickListener(viewModelHelpClick);
            this.cancelFab.setOnClickListener(viewModelWhatsappClick);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            // addButton shows the presenter's helpIcon drawable, or null when the field is unset
            // or there is no presenter.
            ImageViewBindings.setImageDrawable(this.addButton, viewModelHelpIconGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextViewBindings.setTextIfChanged(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0L) {
            ViewBindings.setVisibleOrGone(this.buttonContainer, viewModelBankRequiredGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextViewBindings.setTextIfChanged(this.previousView, viewModelCurrencyTextGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            TextViewBindings.setTextIfChanged(this.nextView, viewModelBankTextGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            ViewBindings.setVisibleOrGone(this.menuButton, viewModelCurrencyRequiredGetValue);
        }
        // Runs when bit 0x10, 0x100 or 0x200 is set, passing the listener value computed in the
        // 0x310 block.
        if ((dirtyFlags & 0x310L) != 0L) {
            ViewBindings.setCheckedChangeListener(this.optionGroup, viewModelListenerGetValue);
        }
        // Flushes the included toolbar binding last, after this layout's views, so its pending
        // changes, including those behind bit 0x1, are applied in the same pass.
        ViewDataBinding.executeBindingsOn(contentBinding);
    }

    /**
     * Click adapter that forwards to the presenter's onBankSearchClick; the classes below follow
     * the same setValue pattern.
     */
    public static class BankSearchClickListener implements android.view.View.OnClickListener{
        private AddBeneficiaryPresenter3 value;
        public BankSearchClickListener setValue(AddBeneficiaryPresenter3 value) {
            this.value = value;
            // Returning null for a null presenter lets the caller assign the result straight to a
            // view, which removes its listener instead of attaching one with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged.
            this.value.onBankSearchClick(arg0); 
        }
    }
    /**
     * Forwards addFab clicks to the presenter's onCallClick.
     */
    public static class CallClickListener implements android.view.View.OnClickListener{
        private AddBeneficiaryPresenter3 value;
        public CallClickListener setValue(AddBeneficiaryPresenter3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCallClick(arg0); 
        }
    }
    /**
     * Forwards cancelFab clicks to its presenter method; setValue works as in
     * BankSearchClickListener.
     */
    public static class WhatsappClickListener implements android.view.View.OnClickListener{
        private AddBeneficiaryPresenter3 value;
        public WhatsappClickListener setValue(AddBeneficiaryPresenter3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onWhatsappClick(arg0); 
        }
    }
    /**
     * Forwards titleView clicks to onCountryClick.
     */
    public static class CountryClickListener implements android.view.View.OnClickListener{
        private AddBeneficiaryPresenter3 value;
        public CountryClickListener setValue(AddBeneficiaryPresenter3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCountryClick(arg0); 
        }
    }
    /**
     * Forwards previousView clicks to onCurrencyClick.
     */
    public static class CurrencyClickListener implements android.view.View.OnClickListener{
        private AddBeneficiaryPresenter3 value;
        public CurrencyClickListener setValue(AddBeneficiaryPresenter3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCurrencyClick(arg0); 
        }
    }
    /**
     * Forwards submitButton clicks to onNextClick.
     */
    public static class NextClickListener implements android.view.View.OnClickListener{
        private AddBeneficiaryPresenter3 value;
        public NextClickListener setValue(AddBeneficiaryPresenter3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNextClick(arg0); 
        }
    }
    /**
     * Forwards menuButton clicks to onHelpClick.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener{
        private AddBeneficiaryPresenter3 value;
        public HelpClickListener setValue(AddBeneficiaryPresenter3 value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onHelpClick(arg0); 
        }
    }
}
