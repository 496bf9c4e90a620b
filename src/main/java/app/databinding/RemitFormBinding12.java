/*
 * Binds an address form to an AddressFormPresenter in both directions. Seven ObservableField
 * strings on the presenter are observed through slots 0 and 2 to 7 and copied into text views and
 * edit texts. Four edit texts write their text back into block, house, street and building through
 * InverseBindingListeners. Five click listeners route taps to the presenter's handlers. Each
 * change sets a bit in dirtyFlags, and executeBindings uses masks so only views fed by set bits
 * are refreshed, then runs the child binding held in contentInclude.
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

import app.binding.TextViewBindings;
import app.viewmodel.AddressFormPresenter;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

public class RemitFormBinding12 extends AppBarBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(12);
        // Layout index 1, which is the app bar, hosts the toolbar include, and the include is
        // stored in slot 11. The constructor reads bindings[11] as a ToolbarBinding4, so the slot
        // number and that cast have to change together.
        includes.setIncludes(
                1
                , new String[]{"layout_toolbar"}
                , new int[]{11}
                , new int[]{R.layout.layout_toolbar});
        // No id-only views exist, so every mapped view is found by its binding tag.
        viewsWithIds = null;
    }

    private final RelativeLayout rootLayout;
    private final CustomButton confirmButton;
    private final CustomTextView titleText;
    private final CustomEdittext amountEdit;
    private final CustomEdittext receiverNameEdit;
    private final CustomEdittext receiverPhoneEdit;
    private final CustomEdittext noteEdit;
    private final CustomTextView firstActionText;
    private final CustomTextView secondActionText;
    private final CustomButton submitButton;
    private GovernorateClickListener governorateClickListener;
    private BackClickListener backClickListener;
    private AddressTypeClickListener addressTypeClickListener;
    private SubmitClickListener submitClickListener;
    private AreaClickListener areaClickListener;
    /**
     * Pushes user edits of amountEdit into viewModel.block; a null presenter or a null block field
     * drops the edit. The write makes block notify, which marks bit 0x20 and schedules
     * setTextIfChanged back onto amountEdit with the same value.
     */
    private InverseBindingListener amountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(amountEdit);
            AddressFormPresenter viewModel = RemitFormBinding12.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            boolean viewModelBlockJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                ObservableField presenterBlock = viewModel.block;

                viewModelBlockJavaLangObjectNull = (presenterBlock != null);
                if (viewModelBlockJavaLangObjectNull) {

                    // viewModel.block.set(textString)
                    presenterBlock.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back for receiverNameEdit into viewModel.house, whose notification marks bit 0x4.
     */
    private InverseBindingListener receiverNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(receiverNameEdit);
            AddressFormPresenter viewModel = RemitFormBinding12.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            boolean viewModelHouseJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                ObservableField presenterHouse = viewModel.house;

                viewModelHouseJavaLangObjectNull = (presenterHouse != null);
                if (viewModelHouseJavaLangObjectNull) {

                    // viewModel.house.set(textString)
                    presenterHouse.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back for receiverPhoneEdit into viewModel.street, whose notification marks bit
     * 0x8.
     */
    private InverseBindingListener receiverPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(receiverPhoneEdit);
            AddressFormPresenter viewModel = RemitFormBinding12.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            boolean viewModelStreetJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                ObservableField presenterStreet = viewModel.street;

                viewModelStreetJavaLangObjectNull = (presenterStreet != null);
                if (viewModelStreetJavaLangObjectNull) {

                    // viewModel.street.set(textString)
                    presenterStreet.set(textString);
                }
            }
        }
    };
    /**
     * Same write-back for noteEdit into viewModel.building, whose notification marks bit 0x80.
     */
    private InverseBindingListener noteWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindings.getTextString(noteEdit);
            AddressFormPresenter viewModel = RemitFormBinding12.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel != null);
            boolean viewModelBuildingJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                ObservableField presenterBuilding = viewModel.building;

                viewModelBuildingJavaLangObjectNull = (presenterBuilding != null);
                if (viewModelBuildingJavaLangObjectNull) {

                    // viewModel.building.set(textString)
                    presenterBuilding.set(textString);
                }
            }
        }
    };
    /**
     * Bits are 0x1 area, 0x2 toolbar, 0x4 house, 0x8 street, 0x10 governorate, 0x20 block, 0x40
     * addressType, 0x80 building, 0x100 presenter replaced and 0x200 full invalidate. -1L keeps
     * all bits set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public RemitFormBinding12(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 12 slots: 0 is the root, 1 the app bar, 2 to 10 the form's text views,
        // edit texts and buttons, and 11 the toolbar include declared in includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private RemitFormBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, matching cases 0 to 7 of onFieldChange.
        super(bindingComponent, root, 8
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (ToolbarBinding4) bindings[11]
        );
        this.appBar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton = (com.evvato.amxremit.widgets.CustomButton) bindings[10];
        this.confirmButton.setTag(null);
        this.titleText = (com.evvato.amxremit.widgets.CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.amountEdit = (com.evvato.amxremit.widgets.CustomEdittext) bindings[3];
        this.amountEdit.setTag(null);
        this.receiverNameEdit = (com.evvato.amxremit.widgets.CustomEdittext) bindings[4];
        this.receiverNameEdit.setTag(null);
        this.receiverPhoneEdit = (com.evvato.amxremit.widgets.CustomEdittext) bindings[5];
        this.receiverPhoneEdit.setTag(null);
        this.noteEdit = (com.evvato.amxremit.widgets.CustomEdittext) bindings[6];
        this.noteEdit.setTag(null);
        this.firstActionText = (com.evvato.amxremit.widgets.CustomTextView) bindings[7];
        this.firstActionText.setTag(null);
        this.secondActionText = (com.evvato.amxremit.widgets.CustomTextView) bindings[8];
        this.secondActionText.setTag(null);
        this.submitButton = (com.evvato.amxremit.widgets.CustomButton) bindings[9];
        this.submitButton.setTag(null);
        // Makes contentInclude a child of this binding, so a rebind it requests is routed through
        // this one; hasPendingBindings, invalidateAll and executeBindings all forward to it.
        setContainedBinding(contentInclude);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because the child runs only from this
        // binding's executeBindings.
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x200 alone passes every mask below, so a full invalidate refreshes every view.
            // It is also the only bit that reattaches the text watchers.
            dirtyFlags = 0x200L;
        }
        // The child is invalidated too, so both redraw completely on the next pass.
        contentInclude.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slot 1 carries the toolbar binding
        // and the others carry presenter fields.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelArea((ObservableField) object,
                        fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding4) object,
                        fieldId);
            case 2:
                return onChangeViewModelHouse((ObservableField) object,
                        fieldId);
            case 3:
                return onChangeViewModelStreet((ObservableField) object,
                        fieldId);
            case 4:
                return onChangeViewModelGovernorate((ObservableField) object,
                        fieldId);
            case 5:
                return onChangeViewModelBlock((ObservableField) object,
                        fieldId);
            case 6:
                return onChangeViewModelAddressType((ObservableField) object,
                        fieldId);
            case 7:
                return onChangeViewModelBuilding((ObservableField) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        // Only whole-object change events (BR._all) mark the bit; a returned true is what
        // schedules the rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelArea(ObservableField area, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelHouse(ObservableField house, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelStreet(ObservableField street, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelGovernorate(ObservableField governorate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelBlock(ObservableField block, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelAddressType(ObservableField addressType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeViewModelBuilding(ObservableField building, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted; other ids return false.
        if (28 == variableId) {
            setViewModel((AddressFormPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressFormPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x100 is part of every per-field mask in executeBindings, so a new presenter
            // re-reads all seven fields and rebinds all five listeners.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing under the lock lets changes made during this pass, such as a
            // text watcher writing back, set fresh bits for another pass.
            this.dirtyFlags = 0;
        }
        AddressFormPresenter viewModel = this.viewModel;
        RemitFormBinding12.GovernorateClickListener viewModelOnGovernorateClick = null;
        RemitFormBinding12.BackClickListener viewModelOnBackClick = null;
        RemitFormBinding12.AddressTypeClickListener viewModelOnAddressTypeClick = null;
        RemitFormBinding12.SubmitClickListener viewModelOnSubmitClick = null;
        RemitFormBinding12.AreaClickListener viewModelOnAreaClick = null;
        java.lang.String viewModelAreaValue = null;
        java.lang.String viewModelHouseValue = null;
        java.lang.String viewModelStreetValue = null;
        java.lang.String viewModelGovernorateValue = null;
        java.lang.String viewModelBlockValue = null;
        java.lang.String viewModelAddressTypeValue = null;
        java.lang.String viewModelBuildingValue = null;

        // 0x3fd is every bit except 0x2, so a toolbar-only change (flags 0x2) skips all presenter
        // reads and only reaches executeBindingsOn at the end.
        if ((dirtyFlags & 0x3fdL) != 0) {

            // Listeners are rebound only for a new presenter or a full invalidate. With a null
            // presenter they stay null, and the setOnClickListener calls below clear the old ones.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                if (governorateClickListener == null) {
                    governorateClickListener = new RemitFormBinding12.GovernorateClickListener();
                }
                viewModelOnGovernorateClick = governorateClickListener.bind(viewModel);
                if (backClickListener == null) {
                    backClickListener = new RemitFormBinding12.BackClickListener();
                }
                viewModelOnBackClick = backClickListener.bind(viewModel);
                if (addressTypeClickListener == null) {
                    addressTypeClickListener = new RemitFormBinding12.AddressTypeClickListener();
                }
                viewModelOnAddressTypeClick = addressTypeClickListener.bind(viewModel);
                if (submitClickListener == null) {
                    submitClickListener = new RemitFormBinding12.SubmitClickListener();
                }
                viewModelOnSubmitClick = submitClickListener.bind(viewModel);
                if (areaClickListener == null) {
                    areaClickListener = new RemitFormBinding12.AreaClickListener();
                }
                viewModelOnAreaClick = areaClickListener.bind(viewModel);
            }

            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField viewModelArea = null;
                if (viewModel != null) {
                    viewModelArea = viewModel.area;
                }
                // Registering slot 0 with the current field moves the observer when the presenter
                // or its area field changes. A null field leaves slot 0 watching nothing, and null
                // is passed on to secondaryActionText.
                updateRegistration(0, viewModelArea);

                if (viewModelArea != null) {
                    viewModelAreaValue = (java.lang.String) viewModelArea.get();
                }
            }

            // Example: a house edit sets flags 0x4; 0x4 & 0x304 is nonzero, so only this block
            // re-reads house, and only receiverNameEdit is updated below.
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField viewModelHouse = null;
                if (viewModel != null) {
                    viewModelHouse = viewModel.house;
                }
                updateRegistration(2, viewModelHouse);

                if (viewModelHouse != null) {
                    viewModelHouseValue = (java.lang.String) viewModelHouse.get();
                }
            }

            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField viewModelStreet = null;
                if (viewModel != null) {
                    viewModelStreet = viewModel.street;
                }
                updateRegistration(3, viewModelStreet);

                if (viewModelStreet != null) {
                    viewModelStreetValue = (java.lang.String) viewModelStreet.get();
                }
            }

            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField viewModelGovernorate = null;
                if (viewModel != null) {
                    viewModelGovernorate = viewModel.governorate;
                }
                updateRegistration(4, viewModelGovernorate);

                if (viewModelGovernorate != null) {
                    viewModelGovernorateValue = (java.lang.String) viewModelGovernorate.get();
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField viewModelBlock = null;
                if (viewModel != null) {
                    viewModelBlock = viewModel.block;
                }
                updateRegistration(5, viewModelBlock);

                if (viewModelBlock != null) {
                    viewModelBlockValue = (java.lang.String) viewModelBlock.get();
                }
            }

            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField viewModelAddressType = null;
                if (viewModel != null) {
                    viewModelAddressType = viewModel.addressType;
                }
                updateRegistration(6, viewModelAddressType);

                if (viewModelAddressType != null) {
                    viewModelAddressTypeValue = (java.lang.String) viewModelAddressType.get();
                }
            }

            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField viewModelBuilding = null;
                if (viewModel != null) {
                    viewModelBuilding = viewModel.building;
                }
                updateRegistration(7, viewModelBuilding);

                if (viewModelBuilding != null) {
                    viewModelBuildingValue = (java.lang.String) viewModelBuilding.get();
                }
            }
        }


        // Taps map as follows: confirmButton to onBackClick, titleText to onAddressTypeClick,
        // firstActionText to onGovernorateClick, secondActionText to onAreaClick and submitButton
        // to onSubmitClick.
        if ((dirtyFlags & 0x300L) != 0) {
            this.confirmButton.setOnClickListener(viewModelOnBackClick);

            this.titleText.setOnClickListener(viewModelOnAddressTypeClick);

            this.firstActionText.setOnClickListener(viewModelOnGovernorateClick);

            this.secondActionText.setOnClickListener(viewModelOnAreaClick);

            this.submitButton.setOnClickListener(viewModelOnSubmitClick);
        }

        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, viewModelAddressTypeValue);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindings.setTextIfChanged(this.amountEdit, viewModelBlockValue);
        }

        // Watchers are attached only on a full invalidate, which the constructor performs, so they
        // are not reattached on every field change.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindings.setTextWatcher(this.amountEdit, null, null, null, this.amountWatcher);
            TextViewBindings.setTextWatcher(this.receiverNameEdit, null, null, null, this.receiverNameWatcher);
            TextViewBindings.setTextWatcher(this.receiverPhoneEdit, null, null, null, this.receiverPhoneWatcher);
            TextViewBindings.setTextWatcher(this.noteEdit, null, null, null, this.noteWatcher);
        }

        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindings.setTextIfChanged(this.receiverNameEdit, viewModelHouseValue);
        }

        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindings.setTextIfChanged(this.receiverPhoneEdit, viewModelStreetValue);
        }

        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindings.setTextIfChanged(this.noteEdit, viewModelBuildingValue);
        }

        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindings.setTextIfChanged(this.firstActionText, viewModelGovernorateValue);
        }

        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindings.setTextIfChanged(this.secondActionText, viewModelAreaValue);
        }

        // The child binding runs last, after this binding's own views are updated.
        executeBindingsOn(contentInclude);
    }


    /**
     * Each listener class holds the presenter passed to bind and forwards one handler; bind
     * returns null for a null presenter, so no listener is installed without one.
     */
    public static class GovernorateClickListener implements android.view.View.OnClickListener {
        private AddressFormPresenter viewModel;

        public GovernorateClickListener bind(AddressFormPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onGovernorateClick(arg0);


        }
    }

    /**
     * Forwards taps to onBackClick; this listener is set on confirmButton.
     */
    public static class BackClickListener implements android.view.View.OnClickListener {
        private AddressFormPresenter viewModel;

        public BackClickListener bind(AddressFormPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onBackClick(arg0);


        }
    }

    /**
     * Forwards taps to onAddressTypeClick; this listener is set on titleText, which also shows
     * addressType.
     */
    public static class AddressTypeClickListener implements android.view.View.OnClickListener {
        private AddressFormPresenter viewModel;

        public AddressTypeClickListener bind(AddressFormPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onAddressTypeClick(arg0);


        }
    }

    /**
     * Forwards taps on submitButton to onSubmitClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        private AddressFormPresenter viewModel;

        public SubmitClickListener bind(AddressFormPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onSubmitClick(arg0);


        }
    }

    /**
     * Forwards taps to onAreaClick; this listener is set on secondActionText, which shows the area
     * value.
     */
    public static class AreaClickListener implements android.view.View.OnClickListener {
        private AddressFormPresenter viewModel;

        public AreaClickListener bind(AddressFormPresenter viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {

            viewModel.onAreaClick(arg0);


        }
    }
}
