/*
 * Binds a security-question form to a SecurityQuestionViewModel. Seven observable fields drive the
 * title, the input layout's hint, the answer and date-or-option texts, and the visibility of four
 * views, while three click listeners forward taps to the view model. Edits to the label and edit
 * text flow back into answerValue and dateOrOptionText. Field changes and setViewModel only set
 * bits in dirtyFlags and request a rebind; executeBindings reads and clears those bits, updates
 * only the views whose bits are set, then runs the toolbar include held in contentInclude.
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
import app.question.SecurityQuestionViewModel;
import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

public class RemitFormBinding2 extends ProgressToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
                new ViewDataBinding.IncludedLayouts(
                        12);
        // The app bar in slot 1 hosts the layout_toolbar include, bound into slot 10 of the
        // 12-slot array.
        includedLayouts.setIncludes(
                1,
                new String[]{"layout_toolbar"},
                new int[]{10},
                new int[]{R.layout.layout_toolbar});
        viewIdMap = new SparseIntArray();
        // Only the progress bar is found by id, in slot 11; slots 2 to 9 are tagged views captured
        // in the constructor.
        viewIdMap.put(R.id.your_state_progress_bar_id, 11);
    }

    private final RelativeLayout rootLayout;
    /**
     * These eight views are kept here because the ProgressToolbarBinding constructor receives only
     * the app bar, the include and the progress bar.
     */
    private final CustomTextView titleText;
    private final CustomTextInputLayout inputLayout;
    private final CustomTextView labelText;
    private final CustomTextView subtitleText;
    private final CustomEdittext editText;
    private final CustomTextView hintText;
    private final CustomTextView footerText;
    private final CustomButton submitButton;
    private FirstClickListener firstClickListener;
    private ThirdClickListener thirdClickListener;
    private SecondClickListener secondClickListener;
    /**
     * Reverse path from labelText: its current text goes into answerValue, which also feeds
     * labelText in the forward direction. With no view model or a null field the edit is dropped.
     */
    private InverseBindingListener labelCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String labelValue = TextViewBindings.getTextString(labelText);
            SecurityQuestionViewModel vm = viewModel;
            boolean vmObserved = (vm != null) ? true : false;
            if (vmObserved) {
                ObservableField answerValue = vm.answerValue;
                boolean answerValueObserved = (answerValue == null ? false : true);
                if (answerValueObserved) {
                    answerValue.set(labelValue);
                }
            }
        }
    };
    /**
     * Reverse path from editText into dateOrOptionText. That field also sets the text of editText
     * and hintText, so an edit here reaches hintText on the next pass once the field is
     * registered.
     */
    private InverseBindingListener editTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String dateOrSelectedValue = TextViewBindings.getTextString(editText);
            SecurityQuestionViewModel vm = viewModel;
            boolean vmObserved = (vm != null) ? true : false;
            if (vmObserved) {
                ObservableField dateOrOptionText = vm.dateOrOptionText;
                boolean dateOrOptionTextObserved = (dateOrOptionText == null ? false : true);
                if (dateOrOptionTextObserved) {
                    dateOrOptionText.set(dateOrSelectedValue);
                }
            }
        }
    };
    /**
     * Bits: 0x1 titleText, 0x2 toolbar include, 0x4 questionText, 0x8 isDateField, 0x10
     * dateOrOptionText, 0x20 answerValue, 0x40 isOptionField, 0x80 isSelectType, 0x100 view model
     * replaced, 0x200 full invalidation. It starts with all bits set, and the constructor's
     * invalidateAll narrows it to 0x200.
     */
    private long dirtyFlags = -1L;

    public RemitFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private RemitFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 8 matches the local field ids 0 to 7 dispatched in onFieldChange.
        super(bindingComponent, root, 8
                , (AppBarLayout) bindings[1]
                , (ToolbarBinding4) bindings[10]
                , (StateProgressBar) bindings[11]
        );
        // Tagged views get their tag cleared once captured; the progress bar, found by id, keeps
        // its own.
        this.appBar.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (CustomTextView) bindings[2];
        this.titleText.setTag(null);
        this.inputLayout = (CustomTextInputLayout) bindings[3];
        this.inputLayout.setTag(null);
        this.labelText = (CustomTextView) bindings[4];
        this.labelText.setTag(null);
        this.subtitleText = (CustomTextView) bindings[5];
        this.subtitleText.setTag(null);
        this.editText = (CustomEdittext) bindings[6];
        this.editText.setTag(null);
        this.hintText = (CustomTextView) bindings[7];
        this.hintText.setTag(null);
        this.footerText = (CustomTextView) bindings[8];
        this.footerText.setTag(null);
        this.submitButton = (CustomButton) bindings[9];
        this.submitButton.setTag(null);
        // Registering the include as contained lets its changes reach this binding. invalidateAll
        // comes last because it uses contentInclude and schedules the first rebind.
        setContainedBinding(this.contentInclude);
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
        if (contentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, and assigning it alone is enough because every view-update mask below
            // includes 0x200. For example, 0x200 & 0x301 is nonzero, so all views refresh and both
            // watchers are installed.
            dirtyFlags = 512L;
        }
        contentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 titleText, 2 questionText, 3 isDateField, 4
        // dateOrOptionText, 5 answerValue, 6 isOptionField, 7 isSelectType, and 1 the toolbar
        // include. Each handler sets the bit of the field registered under its slot, whatever its
        // name.
        switch (localFieldId) {
            case 0:
                return onChangeInput((ObservableField) object, fieldId);
            case 1:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 2:
                return onChangeLabel((ObservableField) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField) object, fieldId);
            case 4:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 5:
                return onChangeSecondary((ObservableField) object, fieldId);
            case 6:
                return onChangeFooter((ObservableField) object, fieldId);
            case 7:
                return onChangeHint((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding4 ToolbarBinding4, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHint(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondary(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInput(ObservableField observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is taken and passed to setViewModel; other ids return false.
        if (28 == variableId) {
            setViewModel((SecurityQuestionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SecurityQuestionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 is part of every view-model mask below, so a new view model makes all seven
            // fields re-read and re-registered and the three listeners rebound.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set bits for
            // a later pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SecurityQuestionViewModel viewModelLocal = viewModel;
        String titleTextValue;
        ThirdClickListener submitClickListener;
        FirstClickListener selectClickListener;
        String questionTextValue;
        boolean selectAndDateValue;
        boolean notSelectAndDateValue;
        String dateOrOptionTextValue;
        String answerTextValue;
        boolean selectOrDateValue;
        boolean questionTypeField2Value;
        SecondClickListener dateClickListener;
        // 0x3fd covers every bit except 0x2, so a toolbar-only change reads nothing here and only
        // reaches executeBindingsOn.
        if ((dirtyFlags & 0x3fdL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                ObservableField titleTextField;
                if (viewModelLocal != null) {
                    titleTextField = viewModelLocal.titleText;
                } else {
                    titleTextField = null;
                }
                // Slot 0 now follows the current titleText field; with no view model, null is
                // registered, releasing the previous one.
                updateRegistration(0, titleTextField);
                if (titleTextField != null) {
                    titleTextValue = (String) titleTextField.get();
                } else {
                    titleTextValue = null;
                }
            } else {
                titleTextValue = null;
            }
            // The three listeners are made once and reused, and setValue repoints them at the
            // current view model. Without a view model all three stay null, and the views lose
            // their handlers when 0x300 is set.
            if ((dirtyFlags & 0x300L) != 0 && viewModelLocal != null) {
                if (secondClickListener == null) {
                    secondClickListener = new SecondClickListener();
                }
                dateClickListener = secondClickListener.setValue(viewModelLocal);
                if (thirdClickListener == null) {
                    thirdClickListener = new ThirdClickListener();
                }
                submitClickListener = thirdClickListener.setValue(viewModelLocal);
                if (firstClickListener == null) {
                    firstClickListener = new FirstClickListener();
                }
                selectClickListener = firstClickListener.setValue(viewModelLocal);
            } else {
                selectClickListener = null;
                dateClickListener = null;
                submitClickListener = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                ObservableField questionTextField;
                if (viewModelLocal != null) {
                    questionTextField = viewModelLocal.questionText;
                } else {
                    questionTextField = null;
                }
                updateRegistration(2, questionTextField);
                if (questionTextField != null) {
                    questionTextValue = (String) questionTextField.get();
                } else {
                    questionTextValue = null;
                }
            } else {
                questionTextValue = null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                ObservableField selectAndDateField;
                if (viewModelLocal != null) {
                    selectAndDateField = viewModelLocal.isDateField;
                } else {
                    selectAndDateField = null;
                }
                updateRegistration(3, selectAndDateField);
                selectAndDateValue = ViewDataBinding.safeUnbox(selectAndDateField != null ? (Boolean) selectAndDateField.get() : null);
                // notSelectAndDateValue is always the inverse of selectAndDateValue, and both are
                // applied together, so exactly one of editText and hintText is shown. If
                // isDateField is true, hintText is shown and editText hidden; if it is false or
                // null, editText is shown.
                notSelectAndDateValue = ViewDataBinding.safeUnbox(!selectAndDateValue);
            } else {
                selectAndDateValue = false;
                notSelectAndDateValue = false;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField dateOrOptionTextField;
                if (viewModelLocal != null) {
                    dateOrOptionTextField = viewModelLocal.dateOrOptionText;
                } else {
                    dateOrOptionTextField = null;
                }
                updateRegistration(4, dateOrOptionTextField);
                if (dateOrOptionTextField != null) {
                    dateOrOptionTextValue = (String) dateOrOptionTextField.get();
                } else {
                    dateOrOptionTextValue = null;
                }
            } else {
                dateOrOptionTextValue = null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                ObservableField answerValueField;
                if (viewModelLocal != null) {
                    answerValueField = viewModelLocal.answerValue;
                } else {
                    answerValueField = null;
                }
                updateRegistration(5, answerValueField);
                if (answerValueField != null) {
                    answerTextValue = (String) answerValueField.get();
                } else {
                    answerTextValue = null;
                }
            } else {
                answerTextValue = null;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                ObservableField selectOrDateField;
                if (viewModelLocal != null) {
                    selectOrDateField = viewModelLocal.isOptionField;
                } else {
                    selectOrDateField = null;
                }
                updateRegistration(6, selectOrDateField);
                // A null field or value unboxes to false, so footerText is hidden when there is no
                // view model.
                selectOrDateValue = ViewDataBinding.safeUnbox(selectOrDateField != null ? (Boolean) selectOrDateField.get() : null);
            } else {
                selectOrDateValue = false;
            }
            if ((dirtyFlags & 0x380L) != 0) {
                ObservableField questionTypeField2;
                if (viewModelLocal != null) {
                    questionTypeField2 = viewModelLocal.isSelectType;
                } else {
                    questionTypeField2 = null;
                }
                updateRegistration(7, questionTypeField2);
                questionTypeField2Value = ViewDataBinding.safeUnbox(questionTypeField2 != null ? (Boolean) questionTypeField2.get() : null);
            } else {
                questionTypeField2Value = false;
            }
        } else {
            // These are defaults for a pass with none of the view-model bits set. They are never
            // applied, since each view update below repeats the mask that guarded its read.
            dateClickListener = null;
            selectOrDateValue = false;
            titleTextValue = null;
            selectClickListener = null;
            questionTextValue = null;
            dateOrOptionTextValue = null;
            answerTextValue = null;
            questionTypeField2Value = false;
            submitClickListener = null;
            selectAndDateValue = false;
            notSelectAndDateValue = false;
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindings.setTextIfChanged(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // The question text becomes the hint of the input layout rather than the text of a
            // text view.
            this.inputLayout.setHint(questionTextValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindings.setTextIfChanged(this.labelText, answerTextValue);
        }
        // Watchers are installed only on a full invalidation. The callbacks look up viewModel at
        // each edit, so a new view model needs no new watcher.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindings.setTextWatcher(this.labelText, null, null, null, labelCallback);
            TextViewBindings.setTextWatcher(this.editText, null, null, null, editTextCallback);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            ViewBindings.setVisibleOrGone(this.subtitleText, questionTypeField2Value);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // editText and hintText both show dateOrOptionText; which one is visible depends on
            // isDateField below.
            TextViewBindings.setTextIfChanged(this.editText, dateOrOptionTextValue);
            TextViewBindings.setTextIfChanged(this.hintText, dateOrOptionTextValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // editText taps call onSelectClick, hintText taps call onDateClick, and the submit
            // button calls onSubmitClick.
            this.editText.setOnClickListener(selectClickListener);
            this.hintText.setOnClickListener(dateClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindings.setVisibleOrGone(this.editText, notSelectAndDateValue);
            ViewBindings.setVisibleOrGone(this.hintText, selectAndDateValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindings.setVisibleOrGone(this.footerText, selectOrDateValue);
        }
        // Runs the toolbar include's pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.contentInclude);
    }
    // Listener Stub Implementations
    // callback impls
    public static class FirstClickListener implements View.OnClickListener {
        private SecurityQuestionViewModel value;

        /**
         * Returns null for a null view model so the view gets no handler; otherwise it returns
         * this instance, now pointing at the new view model.
         */
        public FirstClickListener setValue(SecurityQuestionViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Within this binding setValue is only called with a non-null view model, so value is
            // set whenever this listener is on a view.
            this.value.onSelectClick(view);
        }
    }

    public static class ThirdClickListener implements View.OnClickListener {
        private SecurityQuestionViewModel value;

        public ThirdClickListener setValue(SecurityQuestionViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Follows the same rule as FirstClickListener and is only on the submit button while
            // it points at a non-null view model.
            this.value.onSubmitClick(view);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {
        private SecurityQuestionViewModel value;

        public SecondClickListener setValue(SecurityQuestionViewModel viewModel) {
            this.value = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Follows the same rule and is only on hintText while it points at a non-null view
            // model.
            this.value.onDateClick(view);
        }
    }
}
