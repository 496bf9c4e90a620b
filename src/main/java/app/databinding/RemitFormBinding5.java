/*
 * Binds a security-question form to a SecurityQuestionPresenter held in the inherited settings
 * field. The form includes a toolbar whose binding is nested inside this one. It has two two-way
 * text inputs, a label and a content area whose visibility follows presenter flags, and two
 * clickable views. Observable fields, the toolbar, the variable and a full refresh each have a
 * dirty bit, which change callbacks and setters set before requesting a rebind. executeBindings
 * consumes the bits, updates only the affected views, and then always runs the toolbar's own
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.branch.SecurityQuestionPresenter;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

public class RemitFormBinding5 extends AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;
    private final CustomEdittext mFirstInput;
    private final CustomEdittext mSecondInput;
    private final CustomTextView mFirstLabel;
    private final LinearLayout mContentLayout;
    private final CustomTextView mSecondLabel;
    private final CustomButton mSubmitButton;
    /**
     * Copies the first input's text into the presenter's questionText on each edit, and does
     * nothing when settings or the field is null. questionText also drives this same input's text.
     */
    private InverseBindingListener mFirstTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String firstInputTextString = TextViewBindings.getTextString(mFirstInput);
            SecurityQuestionPresenter securityQuestionPresenter = settings;
            boolean settingsJavaLangObjectNull = (securityQuestionPresenter != null);
            if (settingsJavaLangObjectNull) {
                ObservableField<String> questionTextGet = securityQuestionPresenter.getQuestionText();
                boolean settingsQuestionTextJavaLangObjectNull = (questionTextGet != null);
                if (settingsQuestionTextJavaLangObjectNull) {
                    questionTextGet.set(firstInputTextString);
                }
            }
        }
    };
    /**
     * Copies the second input's text into answerInput on each edit. answerInput also sets this
     * input's text, which closes the two-way loop.
     */
    private InverseBindingListener mSecondTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String secondInputTextString = TextViewBindings.getTextString(mSecondInput);
            SecurityQuestionPresenter securityQuestionPresenter = settings;
            boolean settingsJavaLangObjectNull = (securityQuestionPresenter != null);
            if (settingsJavaLangObjectNull) {
                ObservableField<String> answerInputGet = securityQuestionPresenter.getAnswerInput();
                boolean settingsAnswerInputJavaLangObjectNull = (answerInputGet != null);
                if (settingsAnswerInputJavaLangObjectNull) {
                    answerInputGet.set(secondInputTextString);
                }
            }
        }
    };
    private SecondClickListener mSecondClickListener;
    private FirstClickListener mFirstClickListener;
    /**
     * Bit layout: 0x1 toolbar, 0x2 answerInput, 0x4 questionText, 0x8 resetFlag, 0x10
     * dialogVisible (local fields 0 to 4), 0x20 the settings variable, 0x40 full refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine view slots; the toolbar layout is included inside the view at index 1, and its
        // binding lands at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{8}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = null;
    }

    public RemitFormBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private RemitFormBinding5(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Five local fields: the toolbar binding plus four observables. objects[1] becomes appBar,
        // and objects[8] becomes the nested toolbar binding.
        super(bindingComponent, view, 5,
                (AppBarLayout) objects[1], (ToolbarBinding4) objects[8]);
        this.appBar.setTag(null);
        this.mRootLayout = (RelativeLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mFirstInput = (CustomEdittext) objects[2];
        this.mFirstInput.setTag(null);
        this.mSecondInput = (CustomEdittext) objects[3];
        this.mSecondInput.setTag(null);
        this.mFirstLabel = (CustomTextView) objects[4];
        this.mFirstLabel.setTag(null);
        this.mContentLayout = (LinearLayout) objects[5];
        this.mContentLayout.setTag(null);
        this.mSecondLabel = (CustomTextView) objects[6];
        this.mSecondLabel.setTag(null);
        this.mSubmitButton = (CustomButton) objects[7];
        this.mSubmitButton.setTag(null);
        // This links the toolbar binding to this binding as its container.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Local field 0 is the toolbar binding itself. No mask in executeBindings tests bit 0x1,
     * because the toolbar is rebound on every pass anyway.
     */
    private boolean onChangeToolbar(ToolbarBinding4 Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 1 is answerInput, so this bit updates the second input.
     */
    private boolean onChangeFirstText(ObservableField<String> FirstText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 4 is dialogVisible, so this bit controls the first label's visibility.
     */
    private boolean onChangeFirstLabel(ObservableField<String> FirstLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 3 is resetFlag, so this bit controls the content layout's visibility.
     */
    private boolean onChangeSecondLabel(ObservableField<String> SecondLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 2 is questionText, so this bit updates the first input.
     */
    private boolean onChangeSecondText(ObservableField<String> SecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no local bits set, pending state comes from the toolbar, so a change in the toolbar
        // alone still reports work to do.
        return toolbar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment rather than an OR works because every mask tested includes 0x40. The
            // toolbar is invalidated as well, so a full refresh reaches both bindings.
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These case numbers must match the registration ids used in executeBindings and the dirty
        // bits set by each handler.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding4) object, fieldId);
            case 1:
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeSecondLabel((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFirstLabel((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 28 is the only one accepted; any other id returns false.
        if (28 == variableId) {
            setSettings((SecurityQuestionPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSettings(SecurityQuestionPresenter Settings) {
        this.settings = Settings;
        synchronized (this) {
            // Bit 0x20 appears in every field mask, so a new presenter re-reads all four fields
            // and rebinds both click listeners. It does not attach the text watchers again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String secondTextGet = null;
        boolean resetFlagGet = false;
        String settingsSendOtpTextJavaLangObjectNull = null;
        boolean settingsDialogVisibleJavaLangObjectNull = false;
        SecondClickListener SettingsSecondClickListener = null;
        FirstClickListener SettingsFirstClickListener = null;
        // The bits are snapshotted and cleared under the lock, so changes during binding are kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SecurityQuestionPresenter securityQuestionPresenter = this.settings;
        // 126 covers every bit except the toolbar's 0x1; a toolbar-only change skips all presenter
        // reads.
        if ((dirtyFlags & 126L) != 0) {
            // read settings.answerInput
            ObservableField<String> secondText = null;
            // 98 is 0x40 | 0x20 | 0x2. Trace: typing in the second input sets answerInput, which
            // calls onFieldChange(1), sets 0x2, and then only this branch and the second input
            // update run.
            if ((dirtyFlags & 98L) != 0) {
                if (securityQuestionPresenter != null) {
                    secondText = securityQuestionPresenter.getAnswerInput();
                }
                updateRegistration(1, secondText);
                if (secondText != null) {
                    secondTextGet = secondText.get();
                }
            }
            // read settings.resetFlag
            ObservableField<Boolean> resetFlag = null;
            // 104 is 0x40 | 0x20 | 0x8. A null presenter or a null Boolean unboxes to false, which
            // hides the content layout.
            if ((dirtyFlags & 104L) != 0) {
                if (securityQuestionPresenter != null) {
                    resetFlag = securityQuestionPresenter.getResetFlag();
                }
                updateRegistration(3, resetFlag);
                resetFlagGet = safeUnbox(resetFlag != null ? resetFlag.get() : null);
            }
            // read settings.dialogVisible
            ObservableField<Boolean> dialogVisible = null;
            // 112 is 0x40 | 0x20 | 0x10, covering dialogVisible. It uses the same null-to-false
            // rule.
            if ((dirtyFlags & 112L) != 0) {
                if (securityQuestionPresenter != null) {
                    dialogVisible = securityQuestionPresenter.getDialogVisible();
                }
                updateRegistration(4, dialogVisible);
                settingsDialogVisibleJavaLangObjectNull = safeUnbox(dialogVisible != null ? dialogVisible.get() : null);
            }
            // 96 is 0x40 | 0x20. With a null presenter both listener locals stay null, and the
            // views lose their click handlers.
            if ((dirtyFlags & 96L) != 0) {
                if (securityQuestionPresenter != null) {
                    if (mSecondClickListener == null) {
                        mSecondClickListener = new SecondClickListener();
                    }
                    SettingsSecondClickListener = mSecondClickListener.bind(securityQuestionPresenter);
                }
            }
            if ((dirtyFlags & 96L) != 0) {
                if (securityQuestionPresenter != null) {
                    if (mFirstClickListener == null) {
                        mFirstClickListener = new FirstClickListener();
                    }
                    SettingsFirstClickListener = mFirstClickListener.bind(securityQuestionPresenter);
                }
            }
            // 100 is 0x40 | 0x20 | 0x4. The local with the long name holds questionText's value
            // for the first input.
            if ((dirtyFlags & 100L) != 0) {
                // read settings.questionText
                ObservableField<String> questionText = null;
                if (securityQuestionPresenter != null) {
                    questionText = securityQuestionPresenter.getQuestionText();
                }
                updateRegistration(2, questionText);

                if (questionText != null) {
                    // read settings.questionText.get()
                    settingsSendOtpTextJavaLangObjectNull = questionText.get();
                }
            }
        }
        if ((dirtyFlags & 100L) != 0) {
            TextViewBindings.setTextIfChanged(this.mFirstInput, settingsSendOtpTextJavaLangObjectNull);
        }
        // 0x40 comes only from invalidateAll, so each watcher is attached on the first bind and on
        // full refreshes, not on every field change.
        if ((dirtyFlags & 64L) != 0) {
            // two-way listeners are attached only on a full rebind
            TextViewBindings.setTextWatcher(this.mFirstInput, null, null, null, mFirstTextAttrChanged);
            TextViewBindings.setTextWatcher(this.mSecondInput, null, null, null, mSecondTextAttrChanged);
        }
        if ((dirtyFlags & 98L) != 0) {
            TextViewBindings.setTextIfChanged(this.mSecondInput, secondTextGet);
        }
        if ((dirtyFlags & 112L) != 0) {
            // The first label follows dialogVisible, and the content layout below follows
            // resetFlag.
            ViewBindings.setVisibleOrGone(this.mFirstLabel, settingsDialogVisibleJavaLangObjectNull);
        }
        if ((dirtyFlags & 104L) != 0) {
            ViewBindings.setVisibleOrGone(this.mContentLayout, resetFlagGet);
        }
        if ((dirtyFlags & 96L) != 0) {
            // The second label triggers onSendOtpClicked, and the submit button triggers
            // onSubmitClicked.
            this.mSecondLabel.setOnClickListener(SettingsSecondClickListener);
            this.mSubmitButton.setOnClickListener(SettingsFirstClickListener);
        }
        // This runs unconditionally after the local updates, so the nested toolbar binds in the
        // same pass whatever flags were set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    public static class SecondClickListener implements View.OnClickListener {
        private SecurityQuestionPresenter mViewModel;

        /**
         * It returns null for a null presenter, so a view given this result has its click handling
         * cleared.
         */
        public SecondClickListener bind(SecurityQuestionPresenter value) {
            this.mViewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // There is no null check; the listener is only attached after bind received a non-null
            // presenter.
            mViewModel.onSendOtpClicked(view);
        }
    }

    public static class FirstClickListener implements View.OnClickListener {
        private SecurityQuestionPresenter mViewModel;

        public FirstClickListener bind(SecurityQuestionPresenter value) {
            this.mViewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // This relies on the same non-null guarantee as the other listener.
            mViewModel.onSubmitClicked(view);
        }
    }
}
