/*
 * Binds a beneficiary-entry form to a BeneAddViewModel. It resolves the layout's views, including
 * an included toolbar binding. It pushes observable view-model values into text fields, an image,
 * a visibility flag and click handlers, and it writes edits from three text fields back into the
 * view model. A long bit mask records what is stale: field-change callbacks and setViewModel OR
 * bits into it, and invalidateAll resets it to one full-rebind bit. executeBindings takes and
 * clears the mask under the object lock, then refreshes only the views whose bits are set.
 * Observers on view-model fields are registered during executeBindings, so the fields are watched
 * only after a binding pass has run.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.beneficiary.BeneAddViewModel;
import app.binding.TextViewBindings;
import app.binding.ImageViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AddBeneficiaryBinding4 extends FormFabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized for the 34 slots that mapBindings fills. Slot 1 holds the layout_toolbar include,
        // whose binding is placed in slot 12 and later handed to the superclass constructor.
        includes = new ViewDataBinding.IncludedLayouts(34);
        includes.setIncludes(1, new String[] { "layout_toolbar"}, new int[] {12}, new int[] { R.layout.layout_toolbar});

        // Gives views that have ids but no binding expressions the fixed slots 13 to 33, so the
        // private constructor can pick them out of the array by index.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_view_label_choose_country, 13);
        viewsWithIds.put(R.id.view_select_country, 14);
        viewsWithIds.put(R.id.text_view_note_add_bene, 15);
        viewsWithIds.put(R.id.view_first_name, 16);
        viewsWithIds.put(R.id.text_view_label_first_name, 17);
        viewsWithIds.put(R.id.view_middle_name, 18);
        viewsWithIds.put(R.id.text_view_label_middle_name, 19);
        viewsWithIds.put(R.id.view_last_name, 20);
        viewsWithIds.put(R.id.text_view_label_last_name, 21);
        viewsWithIds.put(R.id.text_view_label_mobile_number, 22);
        viewsWithIds.put(R.id.view_mobile_number, 23);
        viewsWithIds.put(R.id.view_select_country_code, 24);
        viewsWithIds.put(R.id.text_view_country_code, 25);
        viewsWithIds.put(R.id.view_mobile_number_added, 26);
        viewsWithIds.put(R.id.text_view_label_email, 27);
        viewsWithIds.put(R.id.view_email, 28);
        viewsWithIds.put(R.id.button_submit, 29);
        viewsWithIds.put(R.id.group_currency_selected, 30);
        viewsWithIds.put(R.id.group_detail_filled, 31);
        viewsWithIds.put(R.id.menu_overlay, 32);
        viewsWithIds.put(R.id.menu_yellow, 33);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Kept locally rather than in the superclass; executeBindings sets its drawable from
     * viewModel.helpIcon.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton submitButton;
    /**
     * Shown or hidden from viewModel.showExtras and wired to NextClickListener in executeBindings.
     */
    @NonNull
    private final com.github.clans.fab.FloatingActionButton menuButton2;

    // listeners
    private ForwardClickListener forwardListener;
    /**
     * These listeners are created on the first pass that has a non-null view model, then reused;
     * later passes only replace the view model they point at.
     */
    private CancelClickListener cancelListener;
    private NextClickListener nextListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener fromDescriptionListener = new InverseBindingListener() {
        // Runs when firstInput's text changes; the watcher is attached in executeBindings on a
        // full rebind. It copies the text into viewModel.mobileNumber, and the edit is dropped
        // when the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.mobileNumber.get()
            //         is viewModel.mobileNumber.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindings.getTextString(firstInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            BeneAddViewModel viewModel = mViewModel;
            // viewModel.mobileNumber != null
            boolean viewModelMobileNumberJavaLangObjectNull = false;
            // viewModel.mobileNumber
            ObservableField<String> viewModelMobileNumber = null;


            // The null checks cover a watcher firing before setViewModel has been called, or after
            // it was given null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMobileNumber = viewModel.getMobileNumber();

                viewModelMobileNumberJavaLangObjectNull = (viewModelMobileNumber) != (null);
                if (viewModelMobileNumberJavaLangObjectNull) {

                    // The set notifies observers of the field; this binding observes mobileNumber
                    // under local id 1, so bit 0x2 is marked and firstInput is refreshed on the
                    // next pass.
                    viewModelMobileNumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as above, but it copies thirdInput's text into viewModel.firstName, which is
     * observed under local id 3 (bit 0x8).
     */
    private InverseBindingListener amountListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName.get()
            //         is viewModel.firstName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindings.getTextString(thirdInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.firstName != null
            boolean viewModelFirstNameJavaLangObjectNull = false;
            // viewModel.firstName
            ObservableField<String> viewModelFirstName = null;
            // viewModel
            BeneAddViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFirstName = viewModel.getFirstName();

                viewModelFirstNameJavaLangObjectNull = (viewModelFirstName) != (null);
                if (viewModelFirstNameJavaLangObjectNull) {

                    viewModelFirstName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies fourthInput's text into viewModel.lastName, which is observed under local id 7 (bit
     * 0x80); a null view model or field drops the edit.
     */
    private InverseBindingListener currencyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName.get()
            //         is viewModel.lastName.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindings.getTextString(fourthInput);
            // viewModel.lastName != null
            boolean viewModelLastNameJavaLangObjectNull = false;
            // viewModel.lastName
            ObservableField<String> viewModelLastName = null;
            // viewModel
            BeneAddViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLastName = viewModel.getLastName();

                viewModelLastNameJavaLangObjectNull = (viewModelLastName) != (null);
                if (viewModelLastNameJavaLangObjectNull) {

                    viewModelLastName.set(callbackArg_0);
                }
            }
        }
    };

    // internal
    private long dirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 34-slot array using the two static tables. The
     * private constructor then casts slots by index, so its indices must agree with those tables.
     */
    public AddBeneficiaryBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, includes, viewsWithIds));
    }
    private AddBeneficiaryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of local field ids; it matches cases 0 to 8 in onFieldChange and the
        // registration ids used in executeBindings.
        super(bindingComponent, root, 9
                , (AppBarLayout) bindings[1]
                , (com.github.clans.fab.FloatingActionButton) bindings[10]
                , (CustomButton) bindings[29]
                , (CustomEdittext) bindings[6]
                , (CustomEdittext) bindings[7]
                , (CustomEdittext) bindings[3]
                , (CustomEdittext) bindings[5]
                , (CustomEdittext) bindings[4]
                , (Group) bindings[30]
                , (Group) bindings[31]
                , (RelativeLayout) bindings[32]
                , (FloatingActionMenu) bindings[33]
                , (com.github.clans.fab.FloatingActionButton) bindings[9]
                , (CustomTextView) bindings[25]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[27]
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[21]
                , (CustomTextView) bindings[19]
                , (CustomTextView) bindings[22]
                , (CustomTextView) bindings[15]
                , (CustomTextView) bindings[2]
                , (ToolbarBinding4) bindings[12]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[16]
                , (RelativeLayout) bindings[20]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[26]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[24]
        );
        // Binding tags on these views are only needed while mapBindings resolves them, so they are
        // cleared once the views are held.
        this.addButton.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.thirdInput.setTag(null);
        this.fourthInput.setTag(null);
        this.fifthInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (FloatingActionButton) bindings[11];
        this.submitButton.setTag(null);
        this.menuButton2 = (com.github.clans.fab.FloatingActionButton) bindings[8];
        this.menuButton2.setTag(null);
        this.menuButton.setTag(null);
        this.labelEight.setTag(null);
        this.appBar.setTag(null);
        // Attaches the included toolbar binding as a child of this one; its bindings are executed
        // at the end of every pass here.
        setContainedBinding(this.footer);
        setRootTag(root);
        // Replaces the initial -1 mask with the single full-rebind bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the mask read is under the lock; the toolbar is asked outside it, so pending work
        // in either the form or the toolbar counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and 0x400 alone is enough. Every test in
                // executeBindings includes it (for example 0x602 and 0x7df), so any field bits
                // still set are not needed.
                dirtyFlags = 0x400L;
        }
        // The toolbar binding keeps its own mask, so it has to be invalidated separately.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and case n sets bit 1 << n (0x1 up
        // to 0x100). Each handler marks its bit only for BR._all, the id reported for a
        // whole-field change, and returns true to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onCountryChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onAmountChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onEmailChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onCurrencyChanged((ToolbarBinding4) object, fieldId);
            case 6 :
                return onCurrencyNameChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onMenuChanged((ObservableField<String>) object, fieldId);
            case 8 :
                return onRateChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x20 is left out of the 0x7df mask, so a toolbar change re-reads no view-model field;
     * that pass only runs the toolbar's own bindings.
     */
    private boolean onCurrencyChanged(ToolbarBinding4 ToolbarBinding4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 8, registered on viewModel.branchOptions; bit 0x100 refreshes
     * secondInput.
     */
    private boolean onRateChanged(ObservableField<String> rate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 3, registered on viewModel.firstName; bit 0x8 refreshes thirdInput.
     */
    private boolean onAmountChanged(ObservableField<String> amount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 6, registered on viewModel.helpIcon; bit 0x40 refreshes submitButton's
     * drawable.
     */
    private boolean onCurrencyNameChanged(ObservableField<String> currencyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 0, registered on viewModel.showExtras; bit 0x1 refreshes menuButton2's
     * visibility.
     */
    private boolean onCountryChanged(ObservableField<String> country, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 7, registered on viewModel.lastName; bit 0x80 refreshes fourthInput.
     */
    private boolean onMenuChanged(ObservableField<String> menu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 4, registered on viewModel.bankOptions; bit 0x10 refreshes fifthInput.
     */
    private boolean onEmailChanged(ObservableField<String> email, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 1, registered on viewModel.mobileNumber; bit 0x2 refreshes firstInput.
     */
    private boolean onNameChanged(ObservableField<String> name, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached for local id 2, registered on viewModel.selectLabel; bit 0x4 refreshes labelEight.
     */
    private boolean onPhoneChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 28 is accepted, and the cast throws ClassCastException for an object of
        // another type. Any other id returns false, so the caller can tell the variable is unknown
        // here.
        if (28 == variableId) {
            setViewModel((app.beneficiary.BeneAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.beneficiary.BeneAddViewModel ViewModel) {
        // Bit 0x200 is part of every view-model test, so the next pass re-reads every field from
        // the new object and moves every observer registration onto it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 28 has changed.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock, so changes that arrive while views are
            // updated set bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.ArrayList<com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel> viewModelBranchOptionsGet = null;
        android.graphics.drawable.Drawable viewModelHelpIcon = null;
        ObservableField<android.graphics.drawable.Drawable> viewModelHelpIcon1 = null;
        boolean viewModelShowExtrasGet = false;
        java.util.ArrayList<com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel> viewModelBankOptionsGet = null;
        java.lang.String viewModelLastNameGet = null;
        java.lang.String viewModelSelectLabelGet = null;
        java.lang.String viewModelFirstNameGet = null;
        java.lang.String viewModelMobileNumberGet = null;
        java.lang.Boolean viewModelShowExtras = null;
        ObservableField<java.lang.Boolean> viewModelShowExtras1 = null;
        ForwardClickListener viewModelForwardClick = null;
        CancelClickListener viewModelCancelClick = null;
        NextClickListener viewModelNextClick = null;
        ObservableField<java.util.ArrayList<com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel>> viewModelBranchOptions = null;
        ObservableField<java.util.ArrayList<com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel>> viewModelBankOptions = null;
        ObservableField<java.lang.String> viewModelLastName = null;
        ObservableField<java.lang.String> viewModelMobileNumber = null;
        BeneAddViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelSelectLabel = null;
        ObservableField<java.lang.String> viewModelFirstName = null;

        // 0x7df is every bit except the toolbar's 0x20, and each block below tests 0x600 plus its
        // own field bit. For example, a firstName change leaves only 0x8, so only the 0x608 block
        // reads a value and only thirdInput is written.
        if ((dirtyFlags & 0x7dfL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showExtras
                        viewModelShowExtras1 = viewModel.getShowExtras();
                    }
                    // Called even when the field is null, so an observer left on a previous object
                    // under id 0 is dropped. With no value, safeUnbox turns the missing Boolean
                    // into false.
                    updateRegistration(0, viewModelShowExtras1);


                    if (viewModelShowExtras1 != null) {
                        // read viewModel.showExtras.get()
                        viewModelShowExtras = viewModelShowExtras1.get();
                    }


                // read safeUnbox(viewModel.showExtras.get())
                viewModelShowExtrasGet = ViewDataBinding.safeUnbox(viewModelShowExtras);
            }
            // With a null view model the three locals stay null, and the views below get null
            // click listeners.
            if ((dirtyFlags & 0x600L) != 0 && viewModel != null) {

                    // the click listeners are reused and bound to the current view model
                    if (forwardListener == null) {
                        forwardListener = new ForwardClickListener();
                    }
                    // setValue hands back the listener only for a non-null view model, and that
                    // returned value is what gets attached.
                    viewModelForwardClick = forwardListener.setValue(viewModel);

                    if (cancelListener == null) {
                        cancelListener = new CancelClickListener();
                    }
                    viewModelCancelClick = cancelListener.setValue(viewModel);

                    if (nextListener == null) {
                        nextListener = new NextClickListener();
                    }
                    viewModelNextClick = nextListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mobileNumber
                        viewModelMobileNumber = viewModel.getMobileNumber();
                    }
                    updateRegistration(1, viewModelMobileNumber);


                    if (viewModelMobileNumber != null) {
                        // read viewModel.mobileNumber.get()
                        viewModelMobileNumberGet = viewModelMobileNumber.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectLabel
                        viewModelSelectLabel = viewModel.getSelectLabel();
                    }
                    updateRegistration(2, viewModelSelectLabel);


                    if (viewModelSelectLabel != null) {
                        // read viewModel.selectLabel.get()
                        viewModelSelectLabelGet = viewModelSelectLabel.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateRegistration(3, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.get()
                        viewModelFirstNameGet = viewModelFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankOptions
                        viewModelBankOptions = viewModel.getBankOptions();
                    }
                    updateRegistration(4, viewModelBankOptions);


                    if (viewModelBankOptions != null) {
                        // read viewModel.bankOptions.get()
                        viewModelBankOptionsGet = viewModelBankOptions.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.helpIcon
                        viewModelHelpIcon1 = viewModel.getHelpIcon();
                    }
                    updateRegistration(6, viewModelHelpIcon1);


                    if (viewModelHelpIcon1 != null) {
                        // read viewModel.helpIcon.get()
                        viewModelHelpIcon = viewModelHelpIcon1.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateRegistration(7, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.get()
                        viewModelLastNameGet = viewModelLastName.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.branchOptions
                        viewModelBranchOptions = viewModel.getBranchOptions();
                    }
                    updateRegistration(8, viewModelBranchOptions);


                    if (viewModelBranchOptions != null) {
                        // read viewModel.branchOptions.get()
                        viewModelBranchOptionsGet = viewModelBranchOptions.get();
                    }
            }
        }
        // Views are written after all reads. Each write repeats the mask of the block that read
        // its value, so a value left null because its block was skipped is never written.
        if ((dirtyFlags & 0x600L) != 0) {

            this.addButton.setOnClickListener(viewModelCancelClick);
            this.menuButton2.setOnClickListener(viewModelNextClick);
            this.menuButton.setOnClickListener(viewModelForwardClick);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindings.setTextIfChanged(this.firstInput, viewModelMobileNumberGet);
        }
        // Watchers are attached only on a full rebind, which the constructor triggers through
        // invalidateAll. firstInput, thirdInput and fourthInput are two-way, while secondInput and
        // fifthInput are only written.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindings.setTextWatcher(this.firstInput, null, null, null, fromDescriptionListener);
            TextViewBindings.setTextWatcher(this.thirdInput, null, null, null, amountListener);
            TextViewBindings.setTextWatcher(this.fourthInput, null, null, null, currencyListener);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The option list is shown through its toString; a null list clears the text.
            TextViewBindings.setTextIfChanged(this.secondInput, viewModelBranchOptionsGet != null ? viewModelBranchOptionsGet.toString() : null);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindings.setTextIfChanged(this.thirdInput, viewModelFirstNameGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindings.setTextIfChanged(this.fourthInput, viewModelLastNameGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindings.setTextIfChanged(this.fifthInput, viewModelBankOptionsGet != null ? viewModelBankOptionsGet.toString() : null);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ImageViewBindings.setImageDrawable(this.submitButton, viewModelHelpIcon);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // False when showExtras or its value is null.
            ViewBindings.setVisibleOrGone(this.menuButton2, viewModelShowExtrasGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindings.setTextIfChanged(this.labelEight, viewModelSelectLabelGet);
        }
        // Runs the toolbar's pending bindings on every pass, after this binding's own views have
        // been updated.
        ViewDataBinding.executeBindingsOn(footer);
    }
    // Listener Stub Implementations
    public static class ForwardClickListener implements android.view.View.OnClickListener{
        private BeneAddViewModel value;
        /**
         * Returning null for a null view model lets the caller clear the view's listener instead
         * of attaching one with no target.
         */
        public ForwardClickListener setValue(BeneAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on menuButton to the view model. value is non-null whenever this
            // listener is attached, because setValue hands back null otherwise.
            this.value.onWhatsAppClick(arg0);
        }
    }
    public static class CancelClickListener implements android.view.View.OnClickListener{
        private BeneAddViewModel value;
        /**
         * Same contract as ForwardClickListener.setValue.
         */
        public CancelClickListener setValue(BeneAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on addButton to the view model.
            this.value.onCallClick(arg0);
        }
    }
    public static class NextClickListener implements android.view.View.OnClickListener{
        private BeneAddViewModel value;
        /**
         * Same contract as ForwardClickListener.setValue.
         */
        public NextClickListener setValue(BeneAddViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on menuButton2 to the view model.
            this.value.onHelpClick(arg0);
        }
    }
}
