/*
 * Binds a screen made of an app bar with an included toolbar, an editable text field inside an
 * input layout, a second text field and two buttons to a FormButtonsViewModel. Observable fields
 * of the view model are watched under local ids 0 and 2–5, and id 1 is dispatched to the included
 * toolbar binding; each change sets one bit in dirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock, rereads only the fields whose bit, view-model bit or
 * full-invalidate bit is set, and pushes the values into the views. Typing in the first text field
 * flows back into the view model's text field through textChangedCallback, and button clicks reach
 * the view model through two reusable listener objects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.formbuttons.FormButtonsViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar, the included toolbar binding and the viewModel field come from the base class,
 * which receives them from the constructor below.
 */
public class FormButtonsBinding extends AppBarTitleBinding {
    /**
     * Built in the static block; tells mapBindings that the view at slot 1 contains an include
     * whose binding goes into slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so no view is located by id alone; every view in the array is found through its
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on the first pass that has a view model and then rebound on later passes, so one
     * instance per binding is reused across view-model changes.
     */
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    private InverseBindingListener textChangedCallback;
    /**
     * Bit layout: 0x1 id 0 (textEnabled), 0x2 toolbar, 0x4 secondText, 0x8 buttonsVisible, 0x10
     * inputVisible, 0x20 text, 0x40 view model replaced, 0x80 full invalidate. Every read and
     * write happens under synchronized(this).
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final CustomEdittext editText;
    private final CustomTextInputLayout textInputLayout;
    private final CustomEdittext secondEditText;
    private final CustomButton firstButton;
    private final CustomButton secondButton;
    
    public FormButtonsBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root and fills an 8-slot array: 0 root layout, 1 app bar, 2 edit
        // text, 3 input layout, 4 second edit text, 5 and 6 buttons, 7 the included toolbar
        // binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, FormButtonsBinding.sIncludes, FormButtonsBinding.sViewsWithIds));
    }
    
    private FormButtonsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 6 passed to the base class is the number of local observable slots, matching ids 0–5
        // handled in onFieldChange.
        super(bindingComponent, root, 6, (AppBarLayout)array[1], (ToolbarBinding4)array[7]);
        // two-way binding: pushes the edit text's content back into the view model
        this.textChangedCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Both null checks mean text typed before a view model, or its text field, is set
                // is simply not stored anywhere.
                final String sAmount = TextViewBindings.getTextString(FormButtonsBinding.this.editText);
                final FormButtonsViewModel viewModel = FormButtonsBinding.this.viewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    final ObservableField textField = viewModel.text;
                    final boolean hasTextField = textField != null;
                    if (hasTextField) {
                        textField.set(sAmount);
                    }
                }
            }
        };
        // Every bit is set briefly; invalidateAll() at the end of the constructor overwrites this
        // with the single full-invalidate bit.
        this.dirtyFlags = -1L;
        // Clearing the tag that mapBindings used to find each view leaves the tag free once the
        // binding holds the reference.
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag(null);
        this.editText = (CustomEdittext)array[2];
        this.editText.setTag(null);
        this.textInputLayout = (CustomTextInputLayout)array[3];
        this.textInputLayout.setTag(null);
        this.secondEditText = (CustomEdittext)array[4];
        this.secondEditText.setTag(null);
        this.firstButton = (CustomButton)array[5];
        this.firstButton.setTag(null);
        this.secondButton = (CustomButton)array[6];
        this.secondButton.setTag(null);
        // Links the toolbar binding as a child so that it takes part in this binding's rebinds.
        this.setContainedBinding(this.includedToolbar);
        this.setRootTag(root);
        // Schedules the first full bind, which also attaches the text watcher.
        this.invalidateAll();
    }
    
    /**
     * Only a whole-object change (BR._all) marks bit 0x2; any specific property id returns false
     * and leaves the flags alone. That bit is outside the 0xfd mask, so it causes no reread of
     * view-model fields.
     */
    private boolean onChangeToolbar(final ToolbarBinding4 value, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 0 is the field registered from viewModel.textEnabled; its bit 0x1 is part of the
     * 0xc1 mask that rereads it and sets the edit text's enabled state.
     */
    private boolean onChangeFirstText(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 2 is viewModel.secondText; bit 0x4 drives the 0xc4 read and the second edit text's
     * content.
     */
    private boolean onChangeSecondEnabled(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 3 is viewModel.buttonsVisible; bit 0x8 drives the 0xc8 read and both buttons'
     * visibility.
     */
    private boolean onChangeSecondVisibility(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 4 is viewModel.inputVisible; bit 0x10 drives the 0xd0 read and the input layout's
     * visibility.
     */
    private boolean onChangeThirdEnabled(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 5 is viewModel.text; bit 0x20 drives the 0xe0 read and the first edit text's
     * content.
     */
    private boolean onChangeFourthText(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        // Assigning 0x80 instead of OR-ing is enough because every mask in executeBindings
        // includes 0x80, so a full pass refreshes each view regardless of the other bits.
        synchronized (this) {
            this.dirtyFlags = 128L;
        }
        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Unknown local ids return false, so the change neither sets a bit nor triggers a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeFourthText((ObservableField)object, fieldId);
            }
            case 4: {
                return this.onChangeThirdEnabled((ObservableField)object, fieldId);
            }
            case 3: {
                return this.onChangeSecondVisibility((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeSecondEnabled((ObservableField)object, fieldId);
            }
            case 1: {
                return this.onChangeToolbar((ToolbarBinding4)object, fieldId);
            }
            case 0: {
                return this.onChangeFirstText((ObservableField)object, fieldId);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (28 == variableId) {
            this.setViewModel((FormButtonsViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void setViewModel(final FormButtonsViewModel viewModel) {
        // Bit 0x40 is in every per-view mask, so a new view model, or null, makes the next pass
        // reread all fields and rebind the click listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FormButtonsViewModel viewModel = this.viewModel;
        PrimaryClickListener primaryListener;
        SecondaryClickListener secondaryListener;
        Boolean editTextEnabled;
        String secondText;
        boolean buttonsVisible;
        boolean inputVisible;
        String text;
        // 0xfd is every bit except 0x2; with only the toolbar bit set, e.g. flags 0x2, all reads
        // are skipped and the pass only updates the toolbar binding at the end.
        if ((dirtyFlags & 0xfdL) != 0L) {
            // Listeners are rebuilt only when the view model changed or on a full invalidate, and
            // only when a view model exists; otherwise both stay null and the buttons' click
            // handling is cleared below.
            if ((dirtyFlags & 0xc0L) != 0L && viewModel != null) {
                PrimaryClickListener primaryClickListener = this.primaryClickListener;
                if (primaryClickListener == null) {
                    primaryClickListener = new PrimaryClickListener();
                    this.primaryClickListener = primaryClickListener;
                }
                primaryListener = primaryClickListener.bind(viewModel);
                SecondaryClickListener secondaryClickListener = this.secondaryClickListener;
                if (secondaryClickListener == null) {
                    secondaryClickListener = new SecondaryClickListener();
                    this.secondaryClickListener = secondaryClickListener;
                }
                secondaryListener = secondaryClickListener.bind(viewModel);
            } else {
                primaryListener = null;
                secondaryListener = null;
            }
            // Example: textEnabled changes, so flags become 0x1; 0x1 & 0xc1 is nonzero, so only
            // this field is reread while the other blocks fall to their defaults and their views
            // are not touched.
            if ((dirtyFlags & 0xc1L) != 0L) {
                ObservableField textEnabledField;
                if (viewModel != null) {
                    textEnabledField = viewModel.textEnabled;
                } else {
                    textEnabledField = null;
                }
                // updateRegistration moves the listener for slot 0 to the current field, or
                // removes it when the field is null, so fields of a replaced view model stop
                // marking bits.
                this.updateRegistration(0, textEnabledField);
                if (textEnabledField != null) {
                    editTextEnabled = (Boolean) textEnabledField.get();
                } else {
                    editTextEnabled = null;
                }
            } else {
                editTextEnabled = null;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField secondTextField;
                if (viewModel != null) {
                    secondTextField = viewModel.secondText;
                } else {
                    secondTextField = null;
                }
                this.updateRegistration(2, secondTextField);
                if (secondTextField != null) {
                    secondText = (String) secondTextField.get();
                } else {
                    secondText = null;
                }
            } else {
                secondText = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField buttonsVisibleField;
                if (viewModel != null) {
                    buttonsVisibleField = viewModel.buttonsVisible;
                } else {
                    buttonsVisibleField = null;
                }
                this.updateRegistration(3, buttonsVisibleField);
                // safeUnbox turns a null Boolean into false, so without a view model or value both
                // buttons are hidden.
                buttonsVisible = ViewDataBinding.safeUnbox(buttonsVisibleField != null ? (Boolean) buttonsVisibleField.get() : null);
            } else {
                buttonsVisible = false;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField inputVisibleField;
                if (viewModel != null) {
                    inputVisibleField = viewModel.inputVisible;
                } else {
                    inputVisibleField = null;
                }
                this.updateRegistration(4, inputVisibleField);
                inputVisible = ViewDataBinding.safeUnbox(inputVisibleField != null ? (Boolean) inputVisibleField.get() : null);
            } else {
                inputVisible = false;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField textField;
                if (viewModel != null) {
                    textField = viewModel.text;
                } else {
                    textField = null;
                }
                this.updateRegistration(5, textField);
                if (textField != null) {
                    text = (String) textField.get();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
        }
        else {
            text = null;
            primaryListener = null;
            secondText = null;
            buttonsVisible = false;
            inputVisible = false;
            editTextEnabled = null;
            secondaryListener = null;
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // editTextEnabled stays a nullable Boolean here and is passed as is when the view
            // model or field is missing.
            ViewBindings.setViewEnabled(this.editText, editTextEnabled);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            // Runs before the watcher below on a full pass, so the initial text is set before the
            // callback is attached.
            TextViewBindings.setTextIfChanged(this.editText, text);
        }
        // bit 0x80 is only set by invalidateAll(), so the watcher is attached on a full rebind
        if ((dirtyFlags & 0x80L) != 0L) {
            TextViewBindings.setTextWatcher(this.editText, null, null, null, this.textChangedCallback);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // A false inputVisible, including a missing value, hides the input layout.
            ViewBindings.setVisibleOrGone(this.textInputLayout, inputVisible);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindings.setTextIfChanged(this.secondEditText, secondText);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // One flag controls both buttons, so they are always shown or hidden together.
            ViewBindings.setVisibleOrGone(this.firstButton, buttonsVisible);
            ViewBindings.setVisibleOrGone(this.secondButton, buttonsVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0L) {
            // Both listeners are replaced together; they are null when no view model is bound.
            this.firstButton.setOnClickListener(primaryListener);
            this.secondButton.setOnClickListener(secondaryListener);
        }
        // Runs on every pass whatever the local bits, letting the toolbar apply its own pending
        // changes.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
    
    static {
        // Eight slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1 (the app bar) includes layout_toolbar, whose binding is placed in slot 7.
        FormButtonsBinding.sIncludes.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 7 }, new int[] { R.layout.layout_toolbar });
        sViewsWithIds = null;
    }
    
    /**
     * bind stores the view model and returns null when it is null, so the caller can hand the
     * result straight to setOnClickListener; clicks go to onPrimaryClick of the last bound model.
     */
    public static class PrimaryClickListener implements View.OnClickListener
    {
        private FormButtonsViewModel value;
        
        public PrimaryClickListener bind(final FormButtonsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.onPrimaryClick(view);
        }
    }
    
    /**
     * Same pattern as PrimaryClickListener, forwarding clicks to onSecondaryClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener
    {
        private FormButtonsViewModel value;
        
        public SecondaryClickListener bind(final FormButtonsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.onSecondaryClick(view);
        }
    }
}
