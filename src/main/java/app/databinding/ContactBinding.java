/*
 * Binds a contact-support screen, laid out in nine view slots, to a ContactSupportViewModel.
 * setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings then takes
 * and clears those bits under the instance lock, reads the model's phone and email
 * ObservableFields, and registers this binding as their observer. It writes their text into
 * labelFour and labelTwo and attaches four reusable click-listener objects. When an observed field
 * changes, onFieldChange sets only that field's bit: 0x1 phone, 0x2 email, 0x4 new model, 0x8 full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.zentaro.ContactSupportViewModel;
import app.binding.TextViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public class ContactBinding extends TextGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are found by resource id and placed in fixed slots 5
        // to 8 of the bindings array; slots 0 to 4 are filled from the tags the layout gives to
        // bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_info, 5);
        sViewsWithIds.put(R.id.text_msg, 6);
        sViewsWithIds.put(R.id.text_hotline, 7);
        sViewsWithIds.put(R.id.text_email, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final CustomButton submitButton;
    // listeners
    @Nullable
    private ContactBinding.EmailClickListener emailListener;
    @Nullable
    private ContactBinding.HotlineClickListener hotlineListener;
    @Nullable
    private ContactBinding.CloseClickListener closeListener;
    @Nullable
    private ContactBinding.SubmitClickListener submitListener;
    // bit flags of pending rebinds; -1 marks everything dirty
    private long mDirtyFlags = -1L;

    public ContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the bindings array, indices 0 to 8, matching the highest slot used
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable slots to keep: slot 0 for the phone field
        // and slot 1 for the email field, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
                , (CustomTextView) bindings[8]
                , (CustomTextView) bindings[3]
                , (CustomTextView) bindings[7]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[6]
        );
        // Each view found through its layout tag has that tag cleared once it is held in a field.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (CustomButton) bindings[4];
        this.submitButton.setTag(null);
        this.labelTwo.setTag(null);
        this.labelFour.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the single full-refresh bit 0x8 and schedules the first
        // pass; 0x8 lies inside masks 0xd, 0xc and 0xe, so every branch of executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a bit set on another thread is
        // seen; any nonzero value means a pass is still owed.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because the 0x8 bit alone already selects every branch
            // of executeBindings and older bits would add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the phone field and 1 the
        // email field; any other slot is ignored and reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Only a whole-object change (BR._all), which ObservableField.set sends, sets the phone
        // bit 0x1; any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField<String> ViewModelLabel, int fieldId) {
        // Same rule for the email field in slot 1, which sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 28, the id setViewModel also passes to notifyPropertyChanged;
        // any other id returns false, and an object of the wrong type under id 28 throws
        // ClassCastException.
        if (28 == variableId) {
            setViewModel((ContactSupportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactSupportViewModel ViewModel) {
        // The model is stored before bit 0x4 is set, so the pass requested below reads the new
        // model; a null model is allowed and leaves texts and click handlers null on the next
        // pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> ViewModelPhoneJavaLangStringGet = null;
        ObservableField<String> ViewModelEmailJavaLangStringGet = null;
        String viewModelPhoneJavaLangString = null;
        ContactBinding.EmailClickListener AndroidViewViewOnClickViewModelEmail = null;
        ContactSupportViewModel viewModel = this.viewModel;
        ContactBinding.HotlineClickListener AndroidViewViewOnClickViewModelHotline = null;
        ContactBinding.CloseClickListener AndroidViewViewOnClickViewModelClose = null;
        String viewModelEmailJavaLangString = null;
        ContactBinding.SubmitClickListener AndroidViewViewOnClickViewModelSubmit = null;

        // 0xf covers all four bits, and the nested masks choose the work: 0xd (phone, model, full)
        // for the phone label, 0xc (model, full) for listeners, 0xe (email, model, full) for the
        // email label. Example: a phone change sets 0x1, so only the phone branch runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    ViewModelPhoneJavaLangStringGet = viewModel.phone;
                }
                // Registering even a null field drops any observer left on the previous model's
                // phone field, so a replaced model no longer triggers rebinds here.
                updateRegistration(0, ViewModelPhoneJavaLangStringGet);


                if (ViewModelPhoneJavaLangStringGet != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneJavaLangString = ViewModelPhoneJavaLangStringGet.get();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {

                // Each listener object is created once and then rebound to the current model, so
                // later model changes allocate nothing; with a null model the locals stay null and
                // the setOnClickListener calls below remove click handling.
                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelEmail = (((emailListener == null) ? (emailListener = new ContactBinding.EmailClickListener()) : emailListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelHotline = (((hotlineListener == null) ? (hotlineListener = new ContactBinding.HotlineClickListener()) : hotlineListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelClose = (((closeListener == null) ? (closeListener = new ContactBinding.CloseClickListener()) : closeListener).bind(viewModel));
                }


                if (viewModel != null) {
                    AndroidViewViewOnClickViewModelSubmit = (((submitListener == null) ? (submitListener = new ContactBinding.SubmitClickListener()) : submitListener).bind(viewModel));
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    ViewModelEmailJavaLangStringGet = viewModel.email;
                }
                updateRegistration(1, ViewModelEmailJavaLangStringGet);


                if (ViewModelEmailJavaLangStringGet != null) {
                    // read viewModel.email.get()
                    viewModelEmailJavaLangString = ViewModelEmailJavaLangStringGet.get();
                }
            }
        }
        // Click wiring as coded: iconView goes to onPhoneClick, submitButton to onOkayClick,
        // labelTwo to onCloseClick and labelFour to onEmailClick.
        if ((dirtyFlags & 0xcL) != 0) {

            this.iconView.setOnClickListener(AndroidViewViewOnClickViewModelHotline);
            this.submitButton.setOnClickListener(AndroidViewViewOnClickViewModelSubmit);
            this.labelTwo.setOnClickListener(AndroidViewViewOnClickViewModelClose);
            this.labelFour.setOnClickListener(AndroidViewViewOnClickViewModelEmail);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // labelTwo gets the email text and labelFour the phone text; each is null when the
            // model or its field is null.
            TextViewBindings.setTextIfChanged(this.labelTwo, viewModelEmailJavaLangString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindings.setTextIfChanged(this.labelFour, viewModelPhoneJavaLangString);
        }
    }
    /**
     * Forwards clicks to onCloseClick of the bound model; bind returns null for a null model, so
     * its result can go straight to setOnClickListener.
     */
    public static class CloseClickListener implements View.OnClickListener{
        private ContactSupportViewModel viewModel;
        public ContactBinding.CloseClickListener bind(ContactSupportViewModel viewModel)  {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onCloseClick(arg0);
        }
    }
    /**
     * Forwards clicks to onEmailClick of the bound model, with the same null rule in bind.
     */
    public static class EmailClickListener implements View.OnClickListener{
        private ContactSupportViewModel viewModel;
        public ContactBinding.EmailClickListener bind(ContactSupportViewModel viewModel)  {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onEmailClick(arg0);
        }
    }
    /**
     * Forwards clicks to onPhoneClick of the bound view model; bind returns null for a null
     * model.
     */
    public static class HotlineClickListener implements View.OnClickListener{
        /**
         * Reassigned on every bind; executeBindings binds only a non-null model, so the attached
         * listener always holds a model when clicked.
         */
        private ContactSupportViewModel viewModel;
        public ContactBinding.HotlineClickListener bind(ContactSupportViewModel viewModel)  {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onPhoneClick(arg0);
        }
    }
    /**
     * Forwards clicks to onOkayClick of the bound view model; bind returns null for a null
     * model.
     */
    public static class SubmitClickListener implements View.OnClickListener{
        private ContactSupportViewModel viewModel;
        public ContactBinding.SubmitClickListener bind(ContactSupportViewModel viewModel)  {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            viewModel.onOkayClick(arg0);
        }
    }
}
