/*
 * Binds a form screen with an app bar image, an included toolbar, an editable text field in an
 * input layout, a message text view, a container and three buttons to a CivilIdViewModel. Ten
 * local ids are dispatched: 0 to the toolbar binding and 1–9 to observable fields of the view
 * model, each setting its own bit in dirtyFlags when changed as a whole. executeBindings takes and
 * clears the bits, rereads only the affected fields and applies them, inverting several boolean
 * flags before use. Text typed into the edit text is written back to the view model's civil-id
 * field by textChangedCallback, and the three buttons forward clicks to onNextClicked, clearForm
 * and onSubmitClicked.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.civilid2.CivilIdViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The app bar, the image view, the toolbar binding and the viewModel field come from the base
 * class, which receives them from the constructor below.
 */
public class RemitFormBinding extends AppBarImageBinding {
    /**
     * Set up in the static block; slot 1 includes the toolbar layout bound into slot 10.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so every view in the array is found through its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each of the three listener caches is created on the first pass with a view model and rebound
     * afterwards, so one instance per binding is reused.
     */
    private PrimaryClickListener primaryClickListener;
    private SecondaryClickListener secondaryClickListener;
    private TertiaryClickListener tertiaryClickListener;
    private InverseBindingListener textChangedCallback;
    /**
     * Bit layout: 0x1 toolbar, 0x2 showReset, 0x4 editable, 0x8 errorVisible, 0x10 resetVisible,
     * 0x20 errorMessage, 0x40 icon, 0x80 editLabel, 0x100 nextEnabled, 0x200 civilId, 0x400 view
     * model replaced, 0x800 full invalidate. Guarded by synchronized(this).
     */
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    private final CustomTextInputLayout textInputLayout;
    private final CustomEdittext editText;
    private final CustomTextView titleTextView;
    private final RelativeLayout containerLayout;
    private final CustomButton firstButton;
    private final CustomButton secondButton;
    private final CustomButton thirdButton;
    
    public RemitFormBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eleven slots: 0 root, 1 app bar, 2 input layout, 3 edit text, 4 message text view, 5
        // container, 6–8 buttons, 9 image, 10 toolbar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, RemitFormBinding.sIncludes, RemitFormBinding.sViewsWithIds));
    }
    
    private RemitFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 10 is the number of local observable slots, matching ids 0–9 in onFieldChange.
        super(bindingComponent, root, 10, (AppBarLayout)array[1], (CustomImageView)array[9], (ToolbarBinding4)array[10]);
        // two-way binding: pushes the edit text's content back into the view model
        this.textChangedCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The write-back is dropped when no view model is bound or its civil-id field is
                // null.
                final String civilId = TextViewBindings.getTextString(RemitFormBinding.this.editText);
                final CivilIdViewModel viewModel = RemitFormBinding.this.viewModel;
                final boolean hasViewModel = viewModel != null;
                if (hasViewModel) {
                    final ObservableField civilIdField = viewModel.getCivilId();
                    final boolean hasCivilIdField = civilIdField != null;
                    if (hasCivilIdField) {
                        civilIdField.set(civilId);
                    }
                }
            }
        };
        // Replaced at the end of the constructor by invalidateAll(), which leaves only bit 0x800.
        this.dirtyFlags = -1L;
        this.appBar.setTag(null);
        // As with the other views, the tag used to locate the view is cleared once the binding
        // holds it.
        this.image.setTag(null);
        this.rootLayout = (RelativeLayout)array[0];
        this.rootLayout.setTag(null);
        this.textInputLayout = (CustomTextInputLayout)array[2];
        this.textInputLayout.setTag(null);
        this.editText = (CustomEdittext)array[3];
        this.editText.setTag(null);
        this.titleTextView = (CustomTextView)array[4];
        this.titleTextView.setTag(null);
        this.containerLayout = (RelativeLayout)array[5];
        this.containerLayout.setTag(null);
        this.firstButton = (CustomButton)array[6];
        this.firstButton.setTag(null);
        this.secondButton = (CustomButton)array[7];
        this.secondButton.setTag(null);
        this.thirdButton = (CustomButton)array[8];
        this.thirdButton.setTag(null);
        // Makes the toolbar binding a child of this one so it takes part in the rebinds.
        this.setContainedBinding(this.includedToolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    /**
     * Bit 0x1 is outside the 0xffe mask, so a whole-object toolbar change rereads no view-model
     * field. Like each handler below, only BR._all sets the bit; other property ids return false.
     */
    private boolean onChangeToolbar(final ToolbarBinding4 value, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 1 is showReset; bit 0x2 feeds the 0xc02 block that sets input layout and container
     * visibility.
     */
    private boolean onChangeTopVisibility(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 2 is editable; bit 0x4 feeds the 0xc04 block that sets the edit text's enabled
     * state.
     */
    private boolean onChangeEnabled(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 3 is errorVisible; bit 0x8 controls the message text view's visibility.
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
     * Local id 4 is resetVisible; bit 0x10 controls the second button's visibility.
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
     * Local id 5 is errorMessage; bit 0x20 sets the message text view's text.
     */
    private boolean onChangeTitle(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 6 is icon; bit 0x40 sets the app bar image drawable.
     */
    private boolean onChangeIcon(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 7 is editLabel; bit 0x80 sets the second button's text.
     */
    private boolean onChangeSecondButtonText(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 8 is nextEnabled; bit 0x100 sets the first button's enabled state.
     */
    private boolean onChangeFourth(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }
    
    /**
     * Local id 9 is the civil-id field; bit 0x200 sets the edit text's content.
     */
    private boolean onChangeSubtitle(final ObservableField field, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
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
        // 2048 is 0x800, a bit present in every per-view mask, so the next pass refreshes all
        // views and attaches the text watcher.
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.includedToolbar.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Ids outside 0–9 return false, so the change is ignored.
        switch (localFieldId) {
            case 0: {
                return this.onChangeToolbar((ToolbarBinding4)object, fieldId);
            }
            case 1: {
                return this.onChangeTopVisibility((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeEnabled((ObservableField)object, fieldId);
            }
            case 3: {
                return this.onChangeSecondVisibility((ObservableField)object, fieldId);
            }
            case 4: {
                return this.onChangeThirdEnabled((ObservableField)object, fieldId);
            }
            case 5: {
                return this.onChangeTitle((ObservableField)object, fieldId);
            }
            case 6: {
                return this.onChangeIcon((ObservableField)object, fieldId);
            }
            case 7: {
                return this.onChangeSecondButtonText((ObservableField)object, fieldId);
            }
            case 8: {
                return this.onChangeFourth((ObservableField)object, fieldId);
            }
            case 9: {
                return this.onChangeSubtitle((ObservableField)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        if (28 == variableId) {
            this.setViewModel((CivilIdViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void setViewModel(final CivilIdViewModel viewModel) {
        // Bit 0x400 is part of every per-view mask, so replacing the view model rereads every
        // field and rebinds all three click listeners.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x400L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock; anything marked during this pass triggers a
        // later pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CivilIdViewModel viewModel = this.viewModel;
        // These two start false because their blocks below have no else branch; each is applied
        // only under the same mask that computed it.
        boolean editTextEnabled = false;
        boolean firstButtonEnabled = false;
        PrimaryClickListener primaryListener;
        SecondaryClickListener secondaryListener;
        TertiaryClickListener tertiaryListener;
        boolean inputVisible;
        boolean errorVisible;
        boolean secondButtonVisible;
        String errorMessage;
        Drawable icon;
        String editLabel;
        String civilId;
        // 0xffe is every bit except the toolbar's 0x1; a toolbar-only change skips straight to the
        // defaults and the toolbar pass.
        if ((dirtyFlags & 0xffeL) != 0L) {
            // Listeners are built only with a non-null view model and only when it changed or on a
            // full pass; otherwise all three stay null.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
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
                TertiaryClickListener tertiaryClickListener = this.tertiaryClickListener;
                if (tertiaryClickListener == null) {
                    tertiaryClickListener = new TertiaryClickListener();
                    this.tertiaryClickListener = tertiaryClickListener;
                }
                tertiaryListener = tertiaryClickListener.bind(viewModel);
            } else {
                primaryListener = null;
                tertiaryListener = null;
                secondaryListener = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                ObservableField showReset;
                if (viewModel != null) {
                    showReset = viewModel.getShowReset();
                } else {
                    showReset = null;
                }
                // Slot 1 now tracks this field, or nothing when it is null, so a replaced view
                // model's old field stops marking bits.
                this.updateRegistration(1, showReset);
                // The value is inverted: showReset true hides the input layout and container,
                // while false or a missing value shows them (null unboxes to false, then becomes
                // true).
                inputVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(showReset != null ? (Boolean) showReset.get() : null));
            } else {
                inputVisible = false;
            }
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField editable;
                if (viewModel != null) {
                    editable = viewModel.getEditable();
                } else {
                    editable = null;
                }
                this.updateRegistration(2, editable);
                // Also inverted: editable true disables the edit text; a null field gives !false,
                // leaving it enabled.
                editTextEnabled = !ViewDataBinding.safeUnbox(editable != null ? (Boolean) editable.get() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableField errorVisibleField;
                if (viewModel != null) {
                    errorVisibleField = viewModel.getErrorVisible();
                } else {
                    errorVisibleField = null;
                }
                this.updateRegistration(3, errorVisibleField);
                // Used directly, with null unboxing to false and hiding the message view.
                errorVisible = ViewDataBinding.safeUnbox(errorVisibleField != null ? (Boolean) errorVisibleField.get() : null);
            } else {
                errorVisible = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                ObservableField resetVisible;
                if (viewModel != null) {
                    resetVisible = viewModel.getResetVisible();
                } else {
                    resetVisible = null;
                }
                this.updateRegistration(4, resetVisible);
                // Inverted again: resetVisible true hides the second button, and a missing value
                // shows it.
                secondButtonVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(resetVisible != null ? (Boolean) resetVisible.get() : null));
            } else {
                secondButtonVisible = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                ObservableField errorMessageField;
                if (viewModel != null) {
                    errorMessageField = viewModel.getErrorMessage();
                } else {
                    errorMessageField = null;
                }
                this.updateRegistration(5, errorMessageField);
                if (errorMessageField != null) {
                    // Error message text may be null when the view model or field is missing.
                    errorMessage = (String) errorMessageField.get();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                ObservableField iconField;
                if (viewModel != null) {
                    iconField = viewModel.getIcon();
                } else {
                    iconField = null;
                }
                this.updateRegistration(6, iconField);
                if (iconField != null) {
                    // The drawable may be null, which is passed straight to the image view.
                    icon = (Drawable) iconField.get();
                } else {
                    icon = null;
                }
            } else {
                icon = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                ObservableField editLabelField;
                if (viewModel != null) {
                    editLabelField = viewModel.getEditLabel();
                } else {
                    editLabelField = null;
                }
                this.updateRegistration(7, editLabelField);
                if (editLabelField != null) {
                    editLabel = (String) editLabelField.get();
                } else {
                    editLabel = null;
                }
            } else {
                editLabel = null;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                ObservableField nextEnabled;
                if (viewModel != null) {
                    nextEnabled = viewModel.getNextEnabled();
                } else {
                    nextEnabled = null;
                }
                this.updateRegistration(8, nextEnabled);
                // Inverted: nextEnabled true disables the first button; false or missing leaves it
                // enabled.
                firstButtonEnabled = !ViewDataBinding.safeUnbox(nextEnabled != null ? (Boolean) nextEnabled.get() : null);
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                ObservableField civilIdField;
                if (viewModel != null) {
                    civilIdField = viewModel.getCivilId();
                } else {
                    civilIdField = null;
                }
                this.updateRegistration(9, civilIdField);
                // Example: after the user types, the callback sets this field, bit 0x200 arrives,
                // 0x200 & 0xe00 is nonzero, and only this block and the edit-text update below
                // run.
                if (civilIdField != null) {
                    civilId = (String) civilIdField.get();
                } else {
                    civilId = null;
                }
            } else {
                civilId = null;
            }
        }
        else {
            inputVisible = false;
            errorVisible = false;
            secondButtonVisible = false;
            civilId = null;
            editLabel = null;
            primaryListener = null;
            icon = null;
            tertiaryListener = null;
            secondaryListener = null;
            errorMessage = null;
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            // Only refreshed when the icon, the view model or the whole binding changed.
            ViewBindings.setImageDrawable(this.image, icon);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            // The input layout and the container share one visibility value and change together.
            ViewBindings.setVisibleOrGone(this.textInputLayout, inputVisible);
            ViewBindings.setVisibleOrGone(this.containerLayout, inputVisible);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            ViewBindings.setViewEnabled(this.editText, editTextEnabled);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            // Applied before the watcher on a full pass, so the initial value is in place before
            // text changes are reported.
            TextViewBindings.setTextIfChanged(this.editText, civilId);
        }
        // bit 0x800 is only set by invalidateAll(), so the watcher is attached on a full rebind
        if ((dirtyFlags & 0x800L) != 0L) {
            TextViewBindings.setTextWatcher(this.editText, null, null, null, this.textChangedCallback);
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            // The message text view gets its text and its visibility from two separate fields,
            // each under its own mask.
            TextViewBindings.setTextIfChanged(this.titleTextView, errorMessage);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            ViewBindings.setVisibleOrGone(this.titleTextView, errorVisible);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            // firstButtonEnabled keeps its initial false only when this mask is not set, in which
            // case this line does not run.
            ViewBindings.setViewEnabled(this.firstButton, firstButtonEnabled);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // All three listeners are replaced together and are null when no view model is bound.
            this.firstButton.setOnClickListener(primaryListener);
            this.secondButton.setOnClickListener(secondaryListener);
            this.thirdButton.setOnClickListener(tertiaryListener);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            // The second button's label comes from editLabel, separately from its visibility
            // below.
            TextViewBindings.setTextIfChanged(this.secondButton, editLabel);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            ViewBindings.setVisibleOrGone(this.secondButton, secondButtonVisible);
        }
        // The toolbar binding runs its own pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
    
    static {
        // Eleven slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Slot 1 (the app bar) includes layout_toolbar, whose binding goes into slot 10.
        RemitFormBinding.sIncludes.setIncludes(1, new String[] { "layout_toolbar" }, new int[] { 10 }, new int[] { R.layout.layout_toolbar });
        sViewsWithIds = null;
    }
    
    /**
     * bind returns null for a null view model so setOnClickListener clears handling; clicks go to
     * onNextClicked of the last bound model.
     */
    public static class PrimaryClickListener implements View.OnClickListener
    {
        private CivilIdViewModel value;
        
        public PrimaryClickListener bind(final CivilIdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.onNextClicked(view);
        }
    }
    
    /**
     * Same pattern, forwarding clicks to clearForm.
     */
    public static class SecondaryClickListener implements View.OnClickListener
    {
        private CivilIdViewModel value;
        
        public SecondaryClickListener bind(final CivilIdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.clearForm(view);
        }
    }
    
    /**
     * Same pattern, forwarding clicks to onSubmitClicked.
     */
    public static class TertiaryClickListener implements View.OnClickListener
    {
        private CivilIdViewModel value;
        
        public TertiaryClickListener bind(final CivilIdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        
        @Override
        public void onClick(final View view) {
            this.value.onSubmitClicked(view);
        }
    }
}
