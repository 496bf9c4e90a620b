/*
 * Binds one form layout to a NomineePresenter held in the inherited otp field: a label, a second
 * clickable label, an amount input, two buttons, a status label and a progress spinner. Each
 * observable the form reads (titleText, loading, nameText, percentText) has a dirty bit, and so do
 * the presenter variable and a full refresh. Change callbacks and setters set those bits and
 * request a rebind. executeBindings then snapshots the bits and pushes only the affected values
 * into the views. The amount input is two-way: its text watcher writes typed text back into
 * percentText, and percentText also sets the input's text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import com.evvato.amxremit.BR;
import insurance.nominee.NomineePresenter;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * The otp variable and the spinner view are fields of the OtpBinding superclass; this class fills
 * them and writes to them.
 */
public class ProgressFormBinding extends OtpBinding {

    /**
     * Both stay null in the static block, so mapBindings finds only the eight tagged views, with
     * no included layouts and no views tracked by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mRootLayout;
    private final CustomTextView mFirstLabel;
    private final CustomTextView mSecondLabel;
    private final CustomEdittext mAmountInput;
    private final CustomTextView mStatusLabel;
    private final CustomButton mFirstButton;
    private final CustomButton mSecondButton;
    /**
     * This is the reverse half of the two-way binding. On each edit it copies the input's current
     * text into otp.percentText, and it does nothing when otp or percentText is null. It is
     * attached once, on a full rebind.
     */
    private InverseBindingListener mEditTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amountInputTextString = TextViewBindings.getTextString(mAmountInput);
            // It reads otp at the moment of the edit, so after setOtp, edits go to the new
            // presenter without attaching the listener again.
            NomineePresenter nomineePresenter = otp;
            boolean otpJavaLangObjectNull = (nomineePresenter != null);
            if (otpJavaLangObjectNull) {
                ObservableField<String> percentTextGet = nomineePresenter.percentText;
                boolean otpPercentTextJavaLangObjectNull = (percentTextGet != null);
                if (otpPercentTextJavaLangObjectNull) {
                    percentTextGet.set(amountInputTextString);
                }
            }
        }
    };
    /**
     * These are created lazily on the first bind with a non-null presenter and then reused. Each
     * later rebind only re-points them at the current presenter.
     */
    private FirstClickListener mFirstClickListener;
    private SecondClickListener mSecondClickListener;
    private ThirdClickListener mThirdClickListener;
    /**
     * Bit layout: 0x1 titleText, 0x2 loading, 0x4 nameText, 0x8 percentText (local fields 0 to 3),
     * 0x10 the otp variable, 0x20 full refresh. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ProgressFormBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 8 is the number of view slots. It must cover the highest index read in the
        // private constructor, which is objects[7].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ProgressFormBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 4 is the number of observable local fields, matching the registration ids 0 to 3
        // used in executeBindings. objects[4] becomes the inherited spinner.
        super(bindingComponent, view, 4,
                (ProgressBar) objects[4]);
        this.mRootLayout = (RelativeLayout) objects[0];
        // Each tagged view has its tag cleared once mapBindings has found it.
        this.mRootLayout.setTag(null);
        this.mFirstLabel = (CustomTextView) objects[1];
        this.mFirstLabel.setTag(null);
        this.mSecondLabel = (CustomTextView) objects[2];
        this.mSecondLabel.setTag(null);
        this.mAmountInput = (CustomEdittext) objects[3];
        this.mAmountInput.setTag(null);
        this.mStatusLabel = (CustomTextView) objects[5];
        this.mStatusLabel.setTag(null);
        this.mFirstButton = (CustomButton) objects[6];
        this.mFirstButton.setTag(null);
        this.mSecondButton = (CustomButton) objects[7];
        this.mSecondButton.setTag(null);
        this.spinner.setTag(null);
        setRootTag(view);
        // This forces the first executeBindings to run every branch, including attaching the text
        // watcher.
        invalidateAll();
    }

    /**
     * It reacts only to BR._all, the whole-field change an ObservableField reports on set. Any
     * other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeSecondField(ObservableField<String> SecondField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdField(ObservableField<String> ThirdField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstField(ObservableField<String> FirstField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is registered to otp.titleText in executeBindings, so bit 0x1 marks the label
     * text, not the loading state.
     */
    private boolean onChangeStatus(ObservableField<Boolean> Status, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial full-refresh bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. That is enough because every mask tested in
            // executeBindings includes 0x20, so this one bit reruns all branches.
            mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the registration ids passed to updateRegistration. Changing one
        // requires changing both places and the matching dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeStatus((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeFirstField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeSecondField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeThirdField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 28 is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (28 == variableId) {
            setOtp((NomineePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOtp(NomineePresenter Otp) {
        this.otp = Otp;
        synchronized (this) {
            // Bit 0x10 is in every mask except 0x20, so a new presenter re-reads all fields and
            // rebinds all click listeners, but it does not attach the text watcher again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String firstFieldGet = null;
        FirstClickListener OtpFirstClickListener = null;
        String thirdFieldGet = null;
        ThirdClickListener OtpThirdClickListener = null;
        SecondClickListener OtpSecondClickListener = null;
        String secondFieldGet = null;
        boolean statusGet = false;
        // Reading and clearing under the same lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        NomineePresenter nomineePresenter = this.otp;
        // 63 is the union of all six bits; when none is set, nothing is read from the presenter.
        if ((dirtyFlags & 63L) != 0) {
            ObservableField<String> firstField = null;
            // 49 is 0x20 | 0x10 | 0x1. For example, titleText alone changing gives flags 0x1, and
            // 0x1 & 49 is non-zero, so only this read and the matching label update run.
            if ((dirtyFlags & 49L) != 0) {
                if (nomineePresenter != null) {
                    firstField = nomineePresenter.titleText;
                }
                // This re-points local field 0 at the current presenter's titleText, so later
                // changes to that field come back through onFieldChange case 0.
                updateRegistration(0, firstField);
                if (firstField != null) {
                    firstFieldGet = firstField.get();
                }
            }
            // 48 is 0x20 | 0x10, so the click listeners are rebuilt only when the presenter is
            // replaced or on a full refresh. If the presenter is null, the locals stay null and
            // the views lose their listeners.
            if ((dirtyFlags & 48L) != 0) {
                if (nomineePresenter != null) {
                    if (mFirstClickListener == null) {
                        mFirstClickListener = new FirstClickListener();
                    }
                    OtpFirstClickListener = mFirstClickListener.bind(nomineePresenter);
                }
            }
            if ((dirtyFlags & 48L) != 0) {
                if (nomineePresenter != null) {
                    if (mThirdClickListener == null) {
                        mThirdClickListener = new ThirdClickListener();
                    }
                    OtpThirdClickListener = mThirdClickListener.bind(nomineePresenter);
                }
            }
            if ((dirtyFlags & 48L) != 0) {
                if (nomineePresenter != null) {
                    if (mSecondClickListener == null) {
                        mSecondClickListener = new SecondClickListener();
                    }
                    OtpSecondClickListener = mSecondClickListener.bind(nomineePresenter);
                }
            }
            // 52 is 0x20 | 0x10 | 0x4. Despite the local's name, nameText feeds the second label.
            if ((dirtyFlags & 52L) != 0) {
                // read otp.nameText
                ObservableField<String> nameText = null;
                if (nomineePresenter != null) {
                    nameText = nomineePresenter.nameText;
                }
                updateRegistration(2, nameText);

                if (nameText != null) {
                    // read otp.nameText.get()
                    thirdFieldGet = nameText.get();
                }
            }
            // 56 is 0x20 | 0x10 | 0x8. Trace: typing into the input sets percentText, which calls
            // onFieldChange(3), sets 0x8, and on the next pass only this read and the input update
            // run.
            if ((dirtyFlags & 56L) != 0) {
                // read otp.percentText
                ObservableField<String> percentText = null;
                if (nomineePresenter != null) {
                    percentText = nomineePresenter.percentText;
                }
                updateRegistration(3, percentText);

                if (percentText != null) {
                    // read otp.percentText.get()
                    secondFieldGet = percentText.get();
                }
            }
            // 50 is 0x20 | 0x10 | 0x2. safeUnbox turns a missing field or a null Boolean into
            // false, so the status views are hidden when there is no data.
            if ((dirtyFlags & 50L) != 0) {
                // read otp.loading
                ObservableField<Boolean> status = null;
                if (nomineePresenter != null) {
                    status = nomineePresenter.loading;
                }
                updateRegistration(1, status);
                statusGet = safeUnbox(status != null ? status.get() : null);
            }
        }
        if ((dirtyFlags & 49L) != 0) {
            TextViewBindings.setTextIfChanged(this.mFirstLabel, firstFieldGet);
        }
        if ((dirtyFlags & 48L) != 0) {
            // The second label uses the listener that calls onPickBeneficiaryClicked. The first
            // button saves and the second button cancels.
            this.mSecondLabel.setOnClickListener(OtpThirdClickListener);
            this.mFirstButton.setOnClickListener(OtpFirstClickListener);
            this.mSecondButton.setOnClickListener(OtpSecondClickListener);
        }
        if ((dirtyFlags & 52L) != 0) {
            TextViewBindings.setTextIfChanged(this.mSecondLabel, thirdFieldGet);
        }
        if ((dirtyFlags & 56L) != 0) {
            TextViewBindings.setTextIfChanged(this.mAmountInput, secondFieldGet);
        }
        // 0x20 is set only by invalidateAll, so the watcher is attached on the first bind and on
        // explicit full refreshes, never per field change.
        if ((dirtyFlags & 32L) != 0) {
            // two-way listener is attached only on a full rebind
            TextViewBindings.setTextWatcher(this.mAmountInput, null, null, null, mEditTextAttrChanged);
        }
        if ((dirtyFlags & 50L) != 0) {
            // The status label and the spinner share the loading value, so they always show and
            // hide together.
            ViewBindings.setVisibleOrGone(this.mStatusLabel, statusGet);
            ViewBindings.setVisibleOrGone(this.spinner, statusGet);
        }
    }

    public static class FirstClickListener implements View.OnClickListener {
        private NomineePresenter mViewModel;

        /**
         * It returns null for a null presenter, so assigning the result as a click listener clears
         * the click handling instead of leaving a handler with no target.
         */
        public FirstClickListener bind(NomineePresenter value) {
            this.mViewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // There is no null check here. The listener is only attached after bind received a
            // non-null presenter.
            mViewModel.onSaveClicked(view);
        }
    }

    public static class SecondClickListener implements View.OnClickListener {
        private NomineePresenter mViewModel;

        public SecondClickListener bind(NomineePresenter value) {
            this.mViewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            mViewModel.onCancelClicked(view);
        }
    }

    public static class ThirdClickListener implements View.OnClickListener {
        private NomineePresenter mViewModel;

        public ThirdClickListener bind(NomineePresenter value) {
            this.mViewModel = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            mViewModel.onPickBeneficiaryClicked(view);
        }
    }
}
