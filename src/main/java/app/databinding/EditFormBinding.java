/*
 * Binds a single-field edit form with an included toolbar to an EditFormModel. Four
 * ObservableFields on the model supply a TextWatcher for the input, a boolean flag, the title text
 * and the input text, and a click listener passes submit taps to onSaveClicked. Observable
 * changes, a new model and full invalidation each set a bit in mDirtyFlags. executeBindings takes
 * the bits under the lock, reapplies only the matching views, then runs the toolbar binding.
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
import app.profile.EditFormModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class EditFormBinding extends AppBarSimpleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots; the app bar in slot 1 includes layout_toolbar, whose binding is placed in
        // slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        // There are no id-only views, so every slot comes from binding tags.
        sViewsWithIds = null;
    }

    // views
    private final LinearLayout mboundView0;
    private final CustomEdittext input;
    private final CustomTextView hint;
    private final CustomButton button_submit;
    private final CustomTextView title;

    /**
     * Both are kept across passes: the listener is reused, and the watcher is remembered so it can
     * be removed when it is replaced.
     */
    private EditFormBinding.SubmitClickListener mClickListener;
    private TextWatcher mOldInputWatcher;

    /**
     * Bits: 0x1 toolbar, 0x2 watcher field, 0x4 boolean flag, 0x8 title text, 0x10 input text,
     * 0x20 new model, 0x40 full invalidation.
     */
    private long mDirtyFlags = -1L;
    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields: the toolbar at slot 0 and the four model fields at slots 1
        // to 4.
        super(bindingComponent, root, 5
                            , (AppBarLayout) bindings[1]
                            , (ToolbarBinding4) bindings[6]
                    );

        this.appBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.title = (CustomTextView) bindings[2];
        this.title.setTag(null);

        this.input = (CustomEdittext) bindings[3];
        this.input.setTag(null);

        this.hint = (CustomTextView) bindings[4];
        this.hint.setTag(null);

        this.button_submit = (CustomButton) bindings[5];
        this.button_submit.setTag(null);


        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * @return True if there are pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        synchronized (this) {
            // 0x40 sits in every mask tested in executeBindings, so one full pass follows.
            mDirtyFlags = 0x40L;
        }
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 1 is emailInput with bit 0x2, 2 is
        // blockedState with 0x4, 3 is nameState with 0x8, and 4 is emailState with 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1 :
                return onChangeTitleState((ObservableField) object, fieldId);
            case 2 :
                return onChangeInputState((ObservableField) object, fieldId);
            case 3 :
                return onChangeHintState((ObservableField) object, fieldId);
            case 4 :
                return onChangeFlagState((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 footer, int fieldId) {
        // Only a whole-object change dirties the binding; other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleState(ObservableField<TextWatcher> titleState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInputState(ObservableField<Boolean> inputState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlagState(ObservableField<String> flagState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHintState(ObservableField<String> hintState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(EditFormModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 re-reads all four fields and rebuilds the click listener for the new model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // 28 is the id of the view model variable
        if (28 == variableId) {
            setViewModel((EditFormModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        ObservableField<String> titleState = null;
        String viewModelTitle = null;

        ObservableField<String> inputState = null;
        String inputStateString = null;

        ObservableField<TextWatcher> watcherState = null;

        ObservableField<Boolean> flagState = null;

        TextWatcher inputWatcher = null;
        EditFormBinding.SubmitClickListener viewModelSubmitAndroidViewViewOnClickListener
                = null;



        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the pass schedule another one
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditFormModel viewModel = this.viewModel;


        boolean viewModelHasFlag = false;
        boolean viewModelNotHasFlagFlag = false;

        // 0x7e is every bit except the toolbar's 0x1, which the footer handles itself. Example:
        // emailState changing sets 0x10, so only the 0x70 branch reads it and only the input text
        // is rewritten.
        if ((dirtyFlags & 0x7eL) != 0) {

            if ((dirtyFlags & 0x62L) != 0) {
               if(viewModel!=null)
                    watcherState = viewModel.emailInput;
                updateRegistration(1, watcherState);
                // A null model or null field gives a null watcher, and the swap below then only
                // removes the old one.
                inputWatcher = watcherState != null ? watcherState.get() : null;
            }

            if ((dirtyFlags & 0x64L) != 0) {
                if(viewModel!=null) {
                    flagState = viewModel.blockedState;
                }

                updateRegistration(2, flagState);
                // safeUnbox maps a null value to false, so with no model hasFlag is false and its
                // negation true.
                viewModelHasFlag = ViewDataBinding.safeUnbox(flagState != null ? flagState.get() : null);
                viewModelNotHasFlagFlag = ViewDataBinding.safeUnbox(!viewModelHasFlag);
            }

            if ((dirtyFlags & 0x60L) != 0) {
                if(viewModel!=null) {
                    // The cached listener is repointed at the current model; with a null model
                    // this is skipped and the button gets a null listener.
                    viewModelSubmitAndroidViewViewOnClickListener = (mClickListener == null) ? (mClickListener = new EditFormBinding.SubmitClickListener()) : mClickListener;
                    viewModelSubmitAndroidViewViewOnClickListener = viewModelSubmitAndroidViewViewOnClickListener.setViewModel(viewModel);
                }

            }

            if ((dirtyFlags & 0x68L) != 0) {
                if(viewModel!=null)
                    titleState = viewModel.nameState;
                updateRegistration(3, titleState);
                viewModelTitle = titleState != null ? titleState.get() : null;
            }

            if ((dirtyFlags & 0x70L) != 0) {
                if(viewModel!=null)
                    inputState = viewModel.emailState;
                updateRegistration(4, inputState);
                inputStateString = inputState != null ? inputState.get() : null;
            }
        }
         if ((dirtyFlags & 0x64L) != 0) {

            // The app bar and the hint take opposite values of the same flag.
            ViewBindings.setVisibilityOrHide(this.appBar,   viewModelHasFlag);
            ViewBindings.setVisibleOrGone(this.hint, viewModelNotHasFlagFlag);

        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindings.setTextIfChanged(this.title, viewModelTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // addTextChangedListener adds rather than replaces, so the previously attached
            // watcher is removed before the current one is attached.
            if (mOldInputWatcher != null) {
                this.input.removeTextChangedListener(mOldInputWatcher);
            }
            if (inputWatcher != null) {
                this.input.addTextChangedListener(inputWatcher);
            }
            // Remembering the watcher just attached, or null, is what lets the next swap remove
            // exactly that one.
            mOldInputWatcher = inputWatcher;


        }
         if ((dirtyFlags & 0x70L) != 0) {


            // The input text is pushed again whenever emailState, the model or everything changes.
            ViewBindings.setEditText(this.input,   inputStateString);


        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.button_submit.setOnClickListener(viewModelSubmitAndroidViewViewOnClickListener);

        }
        // Rebinds the included toolbar in the same pass.
        ViewDataBinding.executeBindingsOn(this.footer);
    }



    /**
     * Passes submit taps to onSaveClicked; because setViewModel returns null for a null model, the
     * button never holds a listener whose value is null.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener{
        private EditFormModel value;
        public SubmitClickListener setViewModel(EditFormModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClicked(arg0);
        }
    }
}
