/*
 * Keeps the views of a form in step with a ZentaRoManager view model. Labels and edit fields read
 * ObservableField<String> values from it, the edit fields write typed text back through
 * InverseBindingListeners, and the labels and submit button pass clicks to its handler methods.
 * Changes arrive as bits in dirtyFlags, set by setViewModel, by invalidateAll and by observable
 * callbacks routed through onFieldChange. executeBindings takes a snapshot of the bits, clears the
 * field and refreshes only the views whose bits are set. The nested toolbar binding counts toward
 * hasPendingBindings, is invalidated with this binding and is run at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.zentaro.ZentaRoManager;
import app.binding.TextViewBindings;

/**
 * Binding for the address form. Four edit fields and four labels are two-way or one-way bound to
 * ObservableField values on ZentaRoManager, and an included toolbar binding is nested inside
 * the app bar.
 */
public class TransferFormBinding2 extends AppBarBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar layout is included inside the view in slot 1, the app bar, and its binding
        // is stored in slot 11, the last of the 12 slots.
        sIncludes =
                new IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {11}, new int[] {R.layout.layout_toolbar});
        // No view is looked up by id; every slot other than the included toolbar is filled from
        // the layout's binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CustomButton submitButton;
    @NonNull
    private final CustomEdittext firstNameField;
    @NonNull
    private final CustomEdittext lastNameField;
    @NonNull
    private final CustomEdittext phoneField;
    @NonNull
    private final CustomEdittext emailField;
    @NonNull
    private final CustomTextView firstNameLabel;
    @NonNull
    private final CustomTextView lastNameLabel;
    @NonNull
    private final CustomTextView phoneLabel;
    @NonNull
    private final CustomTextView emailLabel;

    /**
     * These five listener holders are created lazily in executeBindings and then reused; later
     * passes only replace their model.
     */
    private BackClickListener backClickListener;

    private ContinueClickListener continueClickListener;

    private ReviewClickListener reviewClickListener;

    private HelpClickListener helpClickListener;

    private ContactClickListener contactClickListener;

    /**
     * Runs when firstNameField's text changes and copies that text into the view model's
     * blockText. The text is dropped when either the view model or blockText is null. Setting
     * blockText notifies the slot 6 registration, which sets bit 0x40, so the next executeBindings
     * writes the value back into firstNameField through the 0x640 mask.
     */
    private InverseBindingListener firstNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstNameFieldbeneAddressmodelBlockText = TextViewBindings.getTextString(firstNameField);
            ZentaRoManager beneAddressmodel = viewModel;
            boolean beneAddressmodelJavaLangObjectNull = false;

            beneAddressmodelJavaLangObjectNull = (beneAddressmodel) != (null);
            if (beneAddressmodelJavaLangObjectNull) {
                ObservableField<String> beneAddressmodelBlockText = null;


                beneAddressmodelBlockText = beneAddressmodel.blockText;

                beneAddressmodelJavaLangObjectNull = (beneAddressmodelBlockText) != (null);
                if (beneAddressmodelJavaLangObjectNull) {




                    beneAddressmodelBlockText.set(firstNameFieldbeneAddressmodelBlockText);
                }
            }
        }
    };
    /**
     * Same pattern for lastNameField and the view model's streetText, which is registration 5 and
     * bit 0x20.
     */
    private InverseBindingListener lastNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String lastNameFieldbeneAddressmodelStreetText = TextViewBindings.getTextString(lastNameField);
            ZentaRoManager beneAddressmodel = viewModel;
            boolean beneAddressmodelJavaLangObjectNull = false;

            beneAddressmodelJavaLangObjectNull = (beneAddressmodel) != (null);
            if (beneAddressmodelJavaLangObjectNull) {
                ObservableField<String> beneAddressmodelStreetText = null;


                beneAddressmodelStreetText = beneAddressmodel.streetText;

                beneAddressmodelJavaLangObjectNull = (beneAddressmodelStreetText) != (null);
                if (beneAddressmodelJavaLangObjectNull) {




                    beneAddressmodelStreetText.set(lastNameFieldbeneAddressmodelStreetText);
                }
            }
        }
    };
    /**
     * Same pattern for phoneField and houseText, which is registration 1 and bit 0x2.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phoneFieldbeneAddressmodelHouseText = TextViewBindings.getTextString(phoneField);
            ZentaRoManager beneAddressmodel = viewModel;
            boolean beneAddressmodelJavaLangObjectNull = false;

            beneAddressmodelJavaLangObjectNull = (beneAddressmodel) != (null);
            if (beneAddressmodelJavaLangObjectNull) {
                ObservableField<String> beneAddressmodelHouseText = null;


                beneAddressmodelHouseText = beneAddressmodel.houseText;

                beneAddressmodelJavaLangObjectNull = (beneAddressmodelHouseText) != (null);
                if (beneAddressmodelJavaLangObjectNull) {




                    beneAddressmodelHouseText.set(phoneFieldbeneAddressmodelHouseText);
                }
            }
        }
    };
    /**
     * Same pattern for emailField and flatText, which is registration 2 and bit 0x4.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailFieldbeneAddressmodelFlatText = TextViewBindings.getTextString(emailField);
            ZentaRoManager beneAddressmodel = viewModel;
            boolean beneAddressmodelJavaLangObjectNull = false;

            beneAddressmodelJavaLangObjectNull = (beneAddressmodel) != (null);
            if (beneAddressmodelJavaLangObjectNull) {
                ObservableField<String> beneAddressmodelFlatText = null;


                beneAddressmodelFlatText = beneAddressmodel.flatText;

                beneAddressmodelJavaLangObjectNull = (beneAddressmodelFlatText) != (null);
                if (beneAddressmodelJavaLangObjectNull) {




                    beneAddressmodelFlatText.set(emailFieldbeneAddressmodelFlatText);
                }
            }
        }
    };
    // dirtyFlags
    private long dirtyFlags = -1L;

    /**
     * Asks mapBindings for 12 slots: 0 is the root, 1 the app bar, 2 to 5 the edit fields, 6 to 9
     * the labels, 10 the submit button and 11 the included toolbar binding.
     */
    public TransferFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TransferFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local fields: id 0 is the toolbar binding and ids 1 to 8 are the eight
        // ObservableFields that executeBindings registers, matching the cases in onFieldChange.
        super(bindingComponent, root, 9
            , (AppBarLayout) bindings[1]
            , (ToolbarBinding4) bindings[11]
        );
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (CustomButton) bindings[10];
        this.submitButton.setTag(null);
        this.firstNameField = (CustomEdittext) bindings[2];
        this.firstNameField.setTag(null);
        this.lastNameField = (CustomEdittext) bindings[3];
        this.lastNameField.setTag(null);
        this.phoneField = (CustomEdittext) bindings[4];
        this.phoneField.setTag(null);
        this.emailField = (CustomEdittext) bindings[5];
        this.emailField.setTag(null);
        this.firstNameLabel = (CustomTextView) bindings[6];
        this.firstNameLabel.setTag(null);
        this.lastNameLabel = (CustomTextView) bindings[7];
        this.lastNameLabel.setTag(null);
        this.phoneLabel = (CustomTextView) bindings[8];
        this.phoneLabel.setTag(null);
        this.emailLabel = (CustomTextView) bindings[9];
        this.emailLabel.setTag(null);
        // Links the toolbar binding to this one as its container before the final invalidateAll,
        // which invalidates the toolbar as well.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each handler reacts only to the whole-object notification BR._all and returns false for any
     * other property id, which leaves the bits unchanged. The bit it sets decides which sections
     * of executeBindings run again.
     */
    private boolean onToolbarChanged(ToolbarBinding4 ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhoneChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLastNameChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFirstNameChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAmountChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reports pending work if any bit is set here or if the toolbar binding has pending work of
     * its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces all bits with 0x400, the full-pass bit that every mask in executeBindings contains.
     * The toolbar is invalidated before the rebind is requested so that both refresh in the same
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1024L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int fieldId, Object object, int dirtyFlagId) {
        // The local field id picks a handler and therefore a bit: id 0, the toolbar, sets 0x1, and
        // ids 1 to 8 set 0x2 up to 0x100 in turn. For example, a set on houseText arrives as id 1,
        // sets 0x2, and the next pass refreshes phoneField through the 0x602 mask.
        switch (fieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding4) object, dirtyFlagId);
            case 1 :
                return onFirstNameChanged((ObservableField<String>) object, dirtyFlagId);
            case 2 :
                return onLastNameChanged((ObservableField<String>) object, dirtyFlagId);
            case 3 :
                return onPhoneChanged((ObservableField<String>) object, dirtyFlagId);
            case 4 :
                return onEmailChanged((ObservableField<String>) object, dirtyFlagId);
            case 5 :
                return onAmountChanged((ObservableField<String>) object, dirtyFlagId);
            case 6 :
                return onTitleChanged((ObservableField<String>) object, dirtyFlagId);
            case 7 :
                return onSubtitleChanged((ObservableField<String>) object, dirtyFlagId);
            case 8 :
                return onHintChanged((ObservableField<String>) object, dirtyFlagId);
        }
        return false;
    }

    /**
     * Accepts only variable id 28, cast to ZentaRoManager, and returns false for any other id; a
     * value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((ZentaRoManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, which every mask in executeBindings contains. Swapping the view model
     * therefore re-reads and re-registers all eight observables and rebuilds the click listeners;
     * notifyPropertyChanged(28) informs any observers of this binding.
     */
    @Override
    public void setViewModel(@Nullable ZentaRoManager ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
/** Retrieve changed data in this callback. */
    @Override
    protected void executeBindings() {
        // Reads and clears the bits under the lock, then works only from the local copy, so bits
        // set while this pass runs stay for a later pass instead of being cleared by this one.
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String streetText = null;
        java.lang.String blockText = null;
        java.lang.String flatText = null;
        java.lang.String stateText = null;
        java.lang.String houseText = null;
        java.lang.String districtText = null;
        java.lang.String cityText = null;
        java.lang.String countryText = null;
        BackClickListener beneAddressmodelOnDistrictClick = null;
        ContinueClickListener beneAddressmodelOnCountryClick = null;
        ReviewClickListener beneAddressmodelOnStateClick = null;
        HelpClickListener beneAddressmodelOnSubmitClick = null;
        ContactClickListener beneAddressmodelOnCityClick = null;
        // The locals start as null, so with a null view model every bound text is set to null and
        // all five click listeners are removed.
        ZentaRoManager beneAddressmodel = viewModel;

        // 0x7fe covers every bit except the toolbar's 0x1, so a change reported only by the
        // toolbar skips all reads here and reaches only executeBindingsOn at the end.
        if ((dirtyFlagsLocal & 0x7fel) != 0) {
        // The holders are refreshed only for a new view model or a full pass; with a null view
        // model they are left alone and the locals stay null.
        if ((dirtyFlagsLocal & 0x600l) != 0) {

                if (beneAddressmodel != null) {
                    // read beneAddressmodel::onDistrictClick
                    if (this.backClickListener == null) {
                        this.backClickListener = new BackClickListener();
                    }
                    // Each holder stores the model and returns itself, so the same listener object
                    // stays on its view across passes and only its target changes.
                    beneAddressmodelOnDistrictClick = this.backClickListener.setModel(beneAddressmodel);
                    // read beneAddressmodel::onCountryClick
                    if (this.continueClickListener == null) {
                        this.continueClickListener = new ContinueClickListener();
                    }
                    beneAddressmodelOnCountryClick = this.continueClickListener.setModel(beneAddressmodel);
                    // read beneAddressmodel::onStateClick
                    if (this.reviewClickListener == null) {
                        this.reviewClickListener = new ReviewClickListener();
                    }
                    beneAddressmodelOnStateClick = this.reviewClickListener.setModel(beneAddressmodel);
                    // read beneAddressmodel::onSubmitClick
                    if (this.helpClickListener == null) {
                        this.helpClickListener = new HelpClickListener();
                    }
                    beneAddressmodelOnSubmitClick = this.helpClickListener.setModel(beneAddressmodel);
                    // read beneAddressmodel::onCityClick
                    if (this.contactClickListener == null) {
                        this.contactClickListener = new ContactClickListener();
                    }
                    beneAddressmodelOnCityClick = this.contactClickListener.setModel(beneAddressmodel);
                }

        }
        if ((dirtyFlagsLocal & 0x602l) != 0) {
                ObservableField<String> houseTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.houseText
                    houseTextObservableString = beneAddressmodel.houseText;
                }
                // updateRegistration moves slot 1's observer from the previously watched field to
                // this one, or drops it when the field is null, so later sets on houseText raise
                // bit 0x2.
                updateRegistration(1, houseTextObservableString);


                if (houseTextObservableString != null) {
                    // read beneAddressmodel.houseText.get()
                    houseText = houseTextObservableString.get();
                }
        }
        if ((dirtyFlagsLocal & 0x604l) != 0) {
                ObservableField<String> flatTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.flatText
                    flatTextObservableString = beneAddressmodel.flatText;
                }
                // Same steps for flatText in slot 2 with bit 0x4; the blocks that follow use slots
                // 3 to 8 and bits 0x8 to 0x100 for cityText, districtText, streetText, blockText,
                // stateText and countryText.
                updateRegistration(2, flatTextObservableString);


                if (flatTextObservableString != null) {
                    // read beneAddressmodel.flatText.get()
                    flatText = flatTextObservableString.get();
                }
        }
        if ((dirtyFlagsLocal & 0x608l) != 0) {
                ObservableField<String> cityTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.cityText
                    cityTextObservableString = beneAddressmodel.cityText;
                }
                updateRegistration(3, cityTextObservableString);


                if (cityTextObservableString != null) {
                    // read beneAddressmodel.cityText.get()
                    cityText = cityTextObservableString.get();
                }
        }
        if ((dirtyFlagsLocal & 0x610l) != 0) {
                ObservableField<String> districtTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.districtText
                    districtTextObservableString = beneAddressmodel.districtText;
                }
                updateRegistration(4, districtTextObservableString);


                if (districtTextObservableString != null) {
                    // read beneAddressmodel.districtText.get()
                    districtText = districtTextObservableString.get();
                }
        }
        if ((dirtyFlagsLocal & 0x620l) != 0) {
                ObservableField<String> streetTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.streetText
                    streetTextObservableString = beneAddressmodel.streetText;
                }
                updateRegistration(5, streetTextObservableString);


                if (streetTextObservableString != null) {
                    // read beneAddressmodel.streetText.get()
                    streetText = streetTextObservableString.get();
                }
        }
        if ((dirtyFlagsLocal & 0x640l) != 0) {
                ObservableField<String> blockTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.blockText
                    blockTextObservableString = beneAddressmodel.blockText;
                }
                updateRegistration(6, blockTextObservableString);


                if (blockTextObservableString != null) {
                    // read beneAddressmodel.blockText.get()
                    blockText = blockTextObservableString.get();
                }
        }
        if ((dirtyFlagsLocal & 0x680l) != 0) {
                ObservableField<String> stateTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.stateText
                    stateTextObservableString = beneAddressmodel.stateText;
                }
                updateRegistration(7, stateTextObservableString);


                if (stateTextObservableString != null) {
                    // read beneAddressmodel.stateText.get()
                    stateText = stateTextObservableString.get();
                }
        }
        if ((dirtyFlagsLocal & 0x700l) != 0) {
                ObservableField<String> countryTextObservableString = null;

                if (beneAddressmodel != null) {
                    // read beneAddressmodel.countryText
                    countryTextObservableString = beneAddressmodel.countryText;
                }
                updateRegistration(8, countryTextObservableString);


                if (countryTextObservableString != null) {
                    // read beneAddressmodel.countryText.get()
                    countryText = countryTextObservableString.get();
                }
        }
        }
        // Listeners are reassigned under the same condition that rebuilt them. The submit button
        // goes to onSubmitClick and the four labels to onCountryClick, onStateClick,
        // onDistrictClick and onCityClick; a null view model clears all five.
        if ((dirtyFlagsLocal & 0x600l) != 0) {

            this.submitButton.setOnClickListener(beneAddressmodelOnSubmitClick);
            this.firstNameLabel.setOnClickListener(beneAddressmodelOnCountryClick);
            this.lastNameLabel.setOnClickListener(beneAddressmodelOnStateClick);
            this.phoneLabel.setOnClickListener(beneAddressmodelOnDistrictClick);
            this.emailLabel.setOnClickListener(beneAddressmodelOnCityClick);
        }
        // Each text is written only when its own bit, a new view model or a full pass is set, and
        // it is null when the model or its field is null.
        if ((dirtyFlagsLocal & 0x640l) != 0) {

            TextViewBindings.setTextIfChanged(this.firstNameField, blockText);
        }
        // 0x400 is only set by invalidateAll, so the two-way text watchers are attached on the first binding
        if ((dirtyFlagsLocal & 0x400l) != 0) {

            TextViewBindings.setTextWatcher(this.firstNameField, null, null, null, firstNameWatcher);
            TextViewBindings.setTextWatcher(this.lastNameField, null, null, null, lastNameWatcher);
            TextViewBindings.setTextWatcher(this.phoneField, null, null, null, phoneWatcher);
            TextViewBindings.setTextWatcher(this.emailField, null, null, null, emailWatcher);
        }
        if ((dirtyFlagsLocal & 0x620l) != 0) {

            TextViewBindings.setTextIfChanged(this.lastNameField, streetText);
        }
        if ((dirtyFlagsLocal & 0x602l) != 0) {

            TextViewBindings.setTextIfChanged(this.phoneField, houseText);
        }
        if ((dirtyFlagsLocal & 0x604l) != 0) {

            TextViewBindings.setTextIfChanged(this.emailField, flatText);
        }
        if ((dirtyFlagsLocal & 0x700l) != 0) {

            TextViewBindings.setTextIfChanged(this.firstNameLabel, countryText);
        }
        if ((dirtyFlagsLocal & 0x680l) != 0) {

            TextViewBindings.setTextIfChanged(this.lastNameLabel, stateText);
        }
        if ((dirtyFlagsLocal & 0x610l) != 0) {

            TextViewBindings.setTextIfChanged(this.phoneLabel, districtText);
        }
        if ((dirtyFlagsLocal & 0x608l) != 0) {

            TextViewBindings.setTextIfChanged(this.emailLabel, cityText);
        }
        // Runs the toolbar binding's pending work on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }
    /**
     * setModel returns the holder only for a non-null model, so executeBindings never installs a
     * holder without a model. This one is installed on phoneLabel and calls onDistrictClick.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private ZentaRoManager model;

        public BackClickListener setModel(@Nullable ZentaRoManager model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onDistrictClick(arg0);
        }
    }
    /**
     * Installed on firstNameLabel; forwards the click to onCountryClick.
     */
    public static class ContinueClickListener implements android.view.View.OnClickListener{
        private ZentaRoManager model;

        public ContinueClickListener setModel(@Nullable ZentaRoManager model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onCountryClick(arg0);
        }
    }
    /**
     * Installed on lastNameLabel; forwards the click to onStateClick.
     */
    public static class ReviewClickListener implements android.view.View.OnClickListener{
        private ZentaRoManager model;

        public ReviewClickListener setModel(@Nullable ZentaRoManager model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onStateClick(arg0);
        }
    }
    /**
     * Installed on submitButton; forwards the click to onSubmitClick.
     */
    public static class HelpClickListener implements android.view.View.OnClickListener{
        private ZentaRoManager model;

        public HelpClickListener setModel(@Nullable ZentaRoManager model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onSubmitClick(arg0);
        }
    }
    /**
     * Installed on emailLabel; forwards the click to onCityClick.
     */
    public static class ContactClickListener implements android.view.View.OnClickListener{
        private ZentaRoManager model;

        public ContactClickListener setModel(@Nullable ZentaRoManager model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.model.onCityClick(arg0);
        }
    }
}
