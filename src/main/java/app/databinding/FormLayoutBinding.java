/*
 * Connects a form screen's title, input field, submit button and included toolbar to a
 * ContactEditViewModel through a bit mask of dirty flags. Setting the view model, invalidating, or
 * a change in one of three observed view-model fields sets bits and requests a rebind.
 * executeBindings then takes a snapshot of the flags, reads only the values whose masks match, and
 * pushes them into the views. The toolbar include is mapped into a slot of its own, and each pass
 * ends by running its bindings. Flag reads and writes happen under the binding's own lock.
 */
package app.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.profile.ContactEditViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class FormLayoutBinding extends AppBarOnlyBinding {
    /**
     * Describes the single toolbar layout nested inside mapped view 1, which is bound into slot 5
     * of the mapped-bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    private FormLayoutBinding.ClickListener clickListener;
    private final LinearLayout rootContainer;
    private final CustomEdittext inputField;
    private final CustomButton submitButton;
    private final CustomTextView titleText;
    /**
     * The watcher now attached to inputField, kept so the next pass can detach it before attaching
     * a replacement.
     */
    private TextWatcher boundTextWatcher;
    // Bit 0: toolbar, bits 1-3: observable fields, bit 4: view model, bit 5: full rebind.
    private long dirtyFlags;

    /**
     * A single instance is created lazily and reused across passes; each pass only swaps the view
     * model it forwards to.
     */
    public static class ClickListener implements android.view.View.OnClickListener {

        private ContactEditViewModel viewModel;

        public FormLayoutBinding.ClickListener setViewModel(ContactEditViewModel viewModel) {

            this.viewModel = viewModel;

            // Returning null for a null view model makes executeBindings install a null click
            // listener, which removes the button's handler.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to whichever view model was last set on this listener.
            viewModel.onSendOtpClicked(view);
        }
    }
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // Include slot 1 is the parent view index, 5 is the index in the bindings array that
        // receives the toolbar binding.
        INCLUDES.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {5}, new int[] {com.evvato.amxremit.R.layout.layout_toolbar});
        VIEWS_WITH_IDS = null;
    }

    public FormLayoutBinding(DataBindingComponent bindingComponent, final View root) {

        // mapBindings walks the root and fills a six-slot array: 0 container, 1 app bar, 2 title,
        // 3 input, 4 button, 5 toolbar binding.
        this(bindingComponent,root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }
    private FormLayoutBinding(DataBindingComponent bindingComponent, final View root,Object[] bindings) {

        // The 4 is the number of observable slots, matching indices 0 to 3 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent,root,4,(AppBarLayout)bindings[1],(ToolbarBinding4)bindings[5]);

        // All bits start set so every expression counts as dirty until invalidateAll() replaces them with the
        // full-rebind bit.
        this.dirtyFlags = -1;

        // Each setTag(null) clears the layout tag mapBindings used to find the view.
        this.appBar.setTag((Object)null);

        this.rootContainer = (LinearLayout)bindings[0];
        this.rootContainer.setTag((Object)null);

        this.titleText = (CustomTextView)bindings[2];
        this.titleText.setTag((Object)null);

        this.inputField = (CustomEdittext)bindings[3];
        this.inputField.setTag((Object)null);

        this.submitButton = (CustomButton)bindings[4];
        this.submitButton.setTag((Object)null);

        // Registers the toolbar include as a child of this binding.
        this.setContainedBinding(this.toolbarInclude);

        this.setRootTag(root);

        // Runs last, after every view field is assigned, because the rebind it requests reads
        // those fields.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags != 0) return true;
        }

        // A dirty toolbar include counts as pending even when this binding's own flags are clear.
        if (this.toolbarInclude.hasPendingBindings()) {

            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 5 (32) alone means rebind everything, because every mask in executeBindings() includes 32.
            this.dirtyFlags = 32;
        }

        // The include is invalidated too, since executeBindings() runs it only through executeBindingsOn.
        this.toolbarInclude.invalidateAll();

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {

        // Slot index maps to a bit: 0 toolbar to 1, 1 to 2, 2 to 4, 3 to 8. Each handler marks
        // dirty only for fieldId 0 and returns false for any other id.
        switch (index) {
            case 0:

                return onChangeToolbarBinding((ToolbarBinding4) object, fieldId);

            case 1:

                return onChangeTitleField((ObservableField<String>) object, fieldId);

            case 2:

                return onChangeHintField((ObservableField<TextWatcher>) object, fieldId);

            case 3:

                return onChangeTextWatcherField((ObservableField<String>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeToolbarBinding(ToolbarBinding4 ToolbarBinding4, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 1;
        }

        return true;
    }

    private boolean onChangeTitleField(ObservableField<String> titleField, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        return true;
    }

    private boolean onChangeHintField(ObservableField<TextWatcher> hintField, int fieldId) {

        if (fieldId != 0){

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        return true;
    }

    private boolean onChangeTextWatcherField(ObservableField<String> textWatcherField, int fieldId) {

        if (fieldId != 0) {

            return false;
        }

        synchronized (this) {
            this.dirtyFlags |= 8;
        }

        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {

        // Variable id 28 is the only one handled; every other id returns false so the caller knows
        // it was ignored.
        if (28 == variableId) {
            this.setViewModel((ContactEditViewModel) object);

            return true;
        }

        return false;
    }

    @Override
    public void setViewModel(ContactEditViewModel ViewModel) {

        this.viewModel = ViewModel;

        synchronized (this) {
            // Bit 4 (16) makes every view-model-dependent mask in executeBindings() match.
            this.dirtyFlags |= 16;
        }

        // Notifies this binding's own observers of variable 28, then schedules executeBindings.
        this.notifyPropertyChanged(28);

        super.requestRebind();
    }

     @Override
     protected void executeBindings() {

             long dirtyFlags;

             synchronized (this) {

                 // Snapshot and clear happen under the lock, so a change arriving while views
                 // update sets fresh bits for another pass instead of being lost.
                 dirtyFlags = this.dirtyFlags;

                 this.dirtyFlags = 0;
             }

            java.lang.String titleTextViewText = null;

            ObservableField<TextWatcher> contactEditViewModelMobileTextWatcher = null;

            ClickListener viewModelClickListener = null;

            TextWatcher contactEditViewModelMobileTextWatcherGet = null;
            ObservableField<String> contactEditViewModelFullName = null;
            java.lang.String contactEditViewModelMobileNumberGet = null;
            ObservableField<String> contactEditViewModelMobileNumber = null;
            ContactEditViewModel viewModel = this.viewModel;

     // 62 covers bits 1 to 5, every value read from the view model; when only the toolbar bit 1 is
     // set, all reads are skipped and only the include runs.
     if ((62 & dirtyFlags) != 0) {

                 // 48 is the view-model bit 16 plus the full-rebind bit 32; the listener depends
                 // on nothing else.
                 if ((dirtyFlags & 48) != 0) {

                     if (viewModel != null) {

                         if (this.clickListener == null) {

                                     this.clickListener = new ClickListener();
                         }

                                      viewModelClickListener = this.clickListener.setViewModel(viewModel);
                                 }
                             }

                     // 50 is bits 2, 16 and 32. Example: fullName changes, bit 2 is set, 2 & 50 =
                     // 2 so the title is reread, while 2 & 52 and 2 & 56 are 0 and the other views
                     // are left alone.
                     if ((50 & dirtyFlags) != 0) {

                             if (viewModel != null) {

                                 contactEditViewModelFullName = viewModel.fullName;
                             }

                             // Points slot 1 at the current field; with no view model it passes
                             // null, so the slot stops observing the previous field.
                             this.updateRegistration(1,contactEditViewModelFullName);

                             if (contactEditViewModelFullName != null) {

                                 titleTextViewText = contactEditViewModelFullName.get();
                             }
                         }

                        // 52 is bits 4, 16 and 32, the watcher field or a view-model change.
                        if ((52 & dirtyFlags) != 0) {

                             if (viewModel != null) {

                                 contactEditViewModelMobileTextWatcher = viewModel.mobileTextWatcher;
                             }

                             this.updateRegistration(2,contactEditViewModelMobileTextWatcher);

                             if (contactEditViewModelMobileTextWatcher != null) {

                                 contactEditViewModelMobileTextWatcherGet = contactEditViewModelMobileTextWatcher.get();
                             }
                         }

                        // 56 is bits 8, 16 and 32, the mobile-number field or a view-model change.
                        if ((56 & dirtyFlags) != 0) {

                             if (viewModel != null) {

                                 contactEditViewModelMobileNumber = viewModel.mobileNumber;
                             }

                        this.updateRegistration(3,contactEditViewModelMobileNumber);

                             if (contactEditViewModelMobileNumber != null) {

                                 contactEditViewModelMobileNumberGet = contactEditViewModelMobileNumber.get();
                             }
                         }
                    }

                if ((50 & dirtyFlags) != 0) {

                    // The title gets null when there is no view model or no fullName field.
                    TextViewBindings.setTextIfChanged(this.titleText, titleTextViewText);
                }

                if ((52 & dirtyFlags) != 0) {

                    // The old watcher is removed before the new one is added, so the input never
                    // carries both at once.
                    this.inputField.removeTextChangedListener(this.boundTextWatcher);
                    this.boundTextWatcher = contactEditViewModelMobileTextWatcherGet;
                    if (contactEditViewModelMobileTextWatcherGet != null) {
                        this.inputField.addTextChangedListener(contactEditViewModelMobileTextWatcherGet);
                    }
                }

                if ((dirtyFlags & 56) != 0) {

                    // Writes the mobile number string, null when the view model or field is
                    // absent.
                    ViewBindings.setEditText(this.inputField, contactEditViewModelMobileNumberGet);
                }

                if ((dirtyFlags & 48) != 0) {
                    // Gets a null listener when there is no view model, clearing the click
                    // handler.
                    this.submitButton.setOnClickListener(viewModelClickListener);
                }

             // Runs the toolbar include's pending bindings on every pass, whatever flags are set.
             ViewDataBinding.executeBindingsOn(this.toolbarInclude);
     }
}
