/*
 * Binds a form of six text fields, their input layouts and containers, and a submit button to
 * observable fields of a BeneficiaryLocalDetailViewModel. Each ObservableField read in
 * executeBindings is registered under a slot from 0 to 14, skipping 6, which belongs to the
 * toolbar. A change on slot N makes its handler set bit 1<<N in mDirtyFlags; setViewModel sets
 * 0x8000 and invalidateAll sets 0x10000. The next executeBindings pass takes and clears those bits
 * under the lock, re-reads only the fields whose bits are set, and pushes the values into text,
 * visibility and enabled state. Edits flow back through six InverseBindingListeners that copy each
 * field's text into a view-model field, and the button's click goes to the view model through a
 * reused BeneficiaryClickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;

import com.evvato.amxremit.BR;
import com.evvato.amxremit.R;
import com.evvato.amxremit.addbeneficiary.BeneficiaryLocalDetailViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextInputLayout;

/**
 * Works from 18 mapped views: indices 0 and 2–13 are views this class keeps, while 1 and 14–17 go
 * to the superclass constructor.
 */
public class AddBeneficiaryBinding3 extends ProgressScrollBinding2 {

    /**
     * Describes the one included layout, so mapBindings places the toolbar's binding in slot 14
     * instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed indices in the bindings array, so
     * the constructor can fetch those views by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to 18 to match the view count the public constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The subtitle_toolbar include is bound at slot 14 under the app bar at index 1; the
        // constructor casts bindings[14] to ToolbarBinding, so this index and that cast must
        // change together.
        sIncludes.setIncludes(1, new String[]{"subtitle_toolbar"}, new int[]{14}, new int[]{R.layout.subtitle_toolbar});
        // Indices 15, 16 and 17 are cast to ScrollView, RelativeLayout and the state progress bar
        // in the private constructor, so an index changed here must change there as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.step_layout, 16);
        sViewsWithIds.put(R.id.your_state_progress_bar_id, 17);
    }


    /**
     * Shown or hidden by localNameEnabled, bit 0x20.
     */
    @NonNull
    private final LinearLayout containerLayout;
    /**
     * Written from fifthNameLocal under bit 0x400 and read back into that same field by
     * mFirstEditTextCallback.
     */
    @Nullable
    private final CustomEdittext firstEditText;
    /**
     * Text follows thirdNameLocal, bit 0x4; enabled state follows thirdNameEnabled, bit 0x10.
     */
    @Nullable
    private final CustomEdittext fifthEditText;
    /**
     * Visibility follows fourthNameFieldShown, bit 0x1.
     */
    @Nullable
    private final CustomTextInputLayout fifthLayout;
    /**
     * Visibility follows institutionNameEnabled, bit 0x800.
     */
    @Nullable
    private final LinearLayout firstContainer;
    /**
     * Text follows secondNameLocal, bit 0x2000; enabled state follows secondNameEnabled, bit
     * 0x1000.
     */
    private final CustomEdittext fourthEditText;
    /**
     * Visibility follows thirdNameFieldShown, bit 0x100.
     */
    private final CustomTextInputLayout fourthLayout;
    /**
     * Its click listener is reset whenever bit 0x8000 or 0x10000 is set.
     */
    @Nullable
    private final CustomButton submitButton;
    /**
     * Text follows fourthNameLocal, bit 0x2, and is read back by mSixthEditTextCallback.
     */
    @Nullable
    private final CustomEdittext sixthEditText;
    /**
     * Visibility follows fifthNameFieldShown, bit 0x4000.
     */
    @Nullable
    private final CustomTextInputLayout sixthLayout;
    /**
     * Text follows firstNameLocal, bit 0x8; enabled state follows firstNameEnabled, bit 0x80.
     */
    @Nullable
    private final CustomEdittext thirdEditText;
    /**
     * Taken from index 0 of the bindings array.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Text follows institutionNameLocal, bit 0x200.
     */
    @NonNull
    private final CustomEdittext secondEditText;
    /**
     * Fires when firstEditText's text changes and copies it into fifthNameLocal. A null view model
     * or a null field drops the edit. The view model is read when the event fires, so after
     * setViewModel the watcher writes to the new one without being attached again. Setting the
     * field notifies slot 10, which marks 0x400, so the next pass hands the same text back to
     * firstEditText.
     */
    private InverseBindingListener mFirstEditTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getFirstEditText = TextViewBindings.getTextString(firstEditText);
            BeneficiaryLocalDetailViewModel viewModel = AddBeneficiaryBinding3.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> fifthNameLocal = viewModel.fifthNameLocal;
                if (fifthNameLocal != null) {
                    fifthNameLocal.set(getFirstEditText);
                }
            }
        }
    };
    /**
     * Copies secondEditText's text into institutionNameLocal, which marks slot 9 and bit 0x200.
     */
    private InverseBindingListener mSecondEditTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getSecondEditText = TextViewBindings.getTextString(secondEditText);
            BeneficiaryLocalDetailViewModel viewModel = AddBeneficiaryBinding3.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> instNameLocal = viewModel.institutionNameLocal;
                if (instNameLocal != null) {
                    instNameLocal.set(getSecondEditText);
                }
            }
        }
    };
    /**
     * Copies thirdEditText's text into firstNameLocal, which marks slot 3 and bit 0x8.
     */
    private InverseBindingListener mThirdEditTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getThirdEditText = TextViewBindings.getTextString(thirdEditText);
            BeneficiaryLocalDetailViewModel viewModel = AddBeneficiaryBinding3.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> firstNameLocal = viewModel.firstNameLocal;
                if (firstNameLocal != null) {
                    firstNameLocal.set(getThirdEditText);
                }
            }
        }
    };
    /**
     * Copies fourthEditText's text into secondNameLocal, which marks slot 13 and bit 0x2000.
     */
    private InverseBindingListener mFourthEditTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getFourthEditText = TextViewBindings.getTextString(fourthEditText);
            BeneficiaryLocalDetailViewModel viewModel = AddBeneficiaryBinding3.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> secondNameLocal = viewModel.secondNameLocal;
                if (secondNameLocal != null) {
                    secondNameLocal.set(getFourthEditText);
                }
            }
        }
    };
    /**
     * Copies fifthEditText's text into thirdNameLocal, which marks slot 2 and bit 0x4.
     */
    private InverseBindingListener mFifthEditTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getFifthEditText = TextViewBindings.getTextString(fifthEditText);
            BeneficiaryLocalDetailViewModel viewModel = AddBeneficiaryBinding3.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> thirdNameLocal = viewModel.thirdNameLocal;
                if (thirdNameLocal != null) {
                    thirdNameLocal.set(getFifthEditText);
                }
            }
        }
    };
    /**
     * Copies sixthEditText's text into fourthNameLocal, which marks slot 1 and bit 0x2.
     */
    private InverseBindingListener mSixthEditTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String getSixthEditText = TextViewBindings.getTextString(sixthEditText);
            BeneficiaryLocalDetailViewModel viewModel = AddBeneficiaryBinding3.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> fourthNameLocal = viewModel.fourthNameLocal;
                if (fourthNameLocal != null) {
                    fourthNameLocal.set(getSixthEditText);
                }
            }
        }
    };

    /**
     * Created the first time executeBindings needs a click handler and reused afterwards; only the
     * view model it holds is swapped.
     */
    private BeneficiaryClickListener mBeneficiaryClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that value with 0x10000
     * alone.
     */
    private long mDirtyFlags = -1;

    /**
     * Maps the 18 views from the root using the include and id tables, then hands the array to the
     * private constructor.
     */
    public AddBeneficiaryBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AddBeneficiaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed here is the number of observable slots, 0 to 14, that onFieldChange
        // dispatches.
        super(bindingComponent, root, 15
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.ScrollView) bindings[15]
                , (android.widget.RelativeLayout) bindings[16]
                , (ToolbarBinding) bindings[14]
                , (com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar) bindings[17]
        );
        // Each mapped view has its tag cleared; every cast below must match the view type at that
        // index, or construction throws ClassCastException.
        this.appBar.setTag(null);
        this.containerLayout = (LinearLayout) bindings[2];
        this.containerLayout.setTag(null);
        this.firstEditText = (com.evvato.amxremit.widgets.CustomEdittext) bindings[10];
        this.firstEditText.setTag(null);
        this.firstContainer = (LinearLayout) bindings[11];
        this.firstContainer.setTag(null);
        this.fifthEditText = (com.evvato.amxremit.widgets.CustomEdittext) bindings[6];
        this.fifthEditText.setTag(null);
        this.fifthLayout = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[7];
        this.fifthLayout.setTag(null);
        this.fourthEditText = (com.evvato.amxremit.widgets.CustomEdittext) bindings[4];
        this.fourthEditText.setTag(null);
        this.fourthLayout = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[5];
        this.fourthLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondEditText = (CustomEdittext) bindings[12];
        this.secondEditText.setTag(null);
        this.sixthEditText = (com.evvato.amxremit.widgets.CustomEdittext) bindings[8];
        this.sixthEditText.setTag(null);
        this.sixthLayout = (com.evvato.amxremit.widgets.CustomTextInputLayout) bindings[9];
        this.sixthLayout.setTag(null);
        this.submitButton = (CustomButton) bindings[13];
        this.submitButton.setTag(null);
        this.thirdEditText = (com.evvato.amxremit.widgets.CustomEdittext) bindings[3];
        this.thirdEditText.setTag(null);
        // Registers the toolbar binding as a child of this binding so it is treated as part of it.
        setContainedBinding(this.header);
        setRootTag(root);
        // Sets 0x10000 so the first pass reads every field and attaches the text watchers.
        invalidateAll();
    }

    /**
     * True if any bit of this binding is still set or the toolbar has pending work of its own; the
     * toolbar is checked outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10000 alone is enough because every read and write mask
            // in executeBindings includes that bit.
            mDirtyFlags = 0x10000L;
        }
        // The toolbar is invalidated too, then a rebind is scheduled.
        header.invalidateAll();
        requestRebind();
    }

    /**
     * Accepts only variable id 28, the id setViewModel also announces; any other id returns false
     * and changes nothing. An object of the wrong type under id 28 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setViewModel((BeneficiaryLocalDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8000 is part of every read mask in executeBindings, so all fields are re-read from the
     * new view model and each slot's registration moves to the new observables. With a null view
     * model every read yields null or false, and the button's listener becomes null.
     */
    @Override
    public void setViewModel(@Nullable BeneficiaryLocalDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Routes a change on a registered slot to the handler that sets that slot's bit. A handler
     * returns true only for a whole-object change, BR._all, and only then does the change count as
     * needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeState0((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeState1((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeState2((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeState3((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeState4((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeState5((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeToolbarState((ToolbarBinding) object, fieldId);
            case 7:
                return onChangeState7((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeState8((ObservableField<Boolean>) object, fieldId);
            case 9:
                return onChangeState9((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeState10((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeState11((ObservableField<Boolean>) object, fieldId);
            case 12:
                return onChangeState12((ObservableField<Boolean>) object, fieldId);
            case 13:
                return thirdNameRequiredChanged((ObservableField<String>) object, fieldId);
            case 14:
                return onChangeState14((ObservableField<Boolean>) object, fieldId);
        }
        // Slots outside 0–14 are ignored.
        return false;
    }

    /**
     * Slot 3 is firstNameLocal; bit 0x8 refreshes thirdEditText's text.
     */
    private boolean onChangeState3(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is thirdNameEnabled; bit 0x10 refreshes fifthEditText's enabled state.
     */
    private boolean onChangeState4(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is thirdNameFieldShown; bit 0x100 refreshes fourthLayout's visibility.
     */
    private boolean onChangeState8(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 is registered to secondNameLocal, so bit 0x2000 refreshes fourthEditText's text.
     */
    private boolean thirdNameRequiredChanged(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is localNameEnabled; bit 0x20 refreshes containerLayout's visibility.
     */
    private boolean onChangeState5(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is fourthNameLocal; bit 0x2 refreshes sixthEditText's text.
     */
    private boolean onChangeState1(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 is fifthNameLocal; bit 0x400 refreshes firstEditText's text.
     */
    private boolean onChangeState10(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Setting 0x40 makes hasPendingBindings report work; the toolbar's own bindings run through
     * executeBindingsOn at the end of every pass.
     */
    private boolean onChangeToolbarState(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is firstNameEnabled; bit 0x80 refreshes thirdEditText's enabled state.
     */
    private boolean onChangeState7(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 is secondNameEnabled; bit 0x1000 refreshes fourthEditText's enabled state.
     */
    private boolean onChangeState12(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 is institutionNameEnabled; bit 0x800 refreshes firstContainer's visibility.
     */
    private boolean onChangeState11(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 is fourthNameFieldShown; bit 0x1 refreshes fifthLayout's visibility.
     */
    private boolean onChangeState0(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is thirdNameLocal; bit 0x4 refreshes fifthEditText's text.
     */
    private boolean onChangeState2(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is institutionNameLocal; bit 0x200 refreshes secondEditText's text.
     */
    private boolean onChangeState9(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 is fifthNameFieldShown; bit 0x4000 refreshes sixthLayout's visibility.
     */
    private boolean onChangeState14(ObservableField<Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: typing into firstEditText sets fifthNameLocal, and slot 10 marks 0x400. Here 0x400
     * & 0x18400 is nonzero, so only fifthNameLocal is re-read and firstEditText's text is written,
     * while every other block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a change arriving during the pass
        // sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works against one view model.
        BeneficiaryLocalDetailViewModel viewModel = this.viewModel;
        // These defaults stand for a missing view model or field: null for text and Boolean
        // values, false for the unboxed flags.
        boolean fourthNameFieldShownValue = false;
        String fourthNameLocalValue = null;
        BeneficiaryClickListener viewModelOnNextClicked = null;
        String thirdNameLocalValue = null;
        String firstNameLocalValue = null;
        Boolean thirdNameEnabledValue = null;
        boolean localNameEnabledValue = false;
        Boolean firstNameEnabledValue = null;
        boolean thirdNameFieldShownValue = false;
        String institutionNameLocalValue = null;
        String fifthNameLocalValue = null;
        boolean institutionNameEnabledValue = false;
        Boolean secondNameEnabledValue = null;
        String secondNameLocalValue = null;
        boolean fifthNameFieldShownValue = false;

        // the included toolbar (0x40) is not read here
        if ((dirtyFlags & 0x1ffbfL) != 0) {

            // Each block re-reads one field when its own bit, 0x8000 or 0x10000 is set;
            // updateRegistration points slot N at the field the view model now holds, or drops it
            // when that is null.
            if ((dirtyFlags & 0x18001L) != 0) {
                // read viewModel.fourthNameFieldShown
                ObservableField<Boolean> fourthNameFieldShown = viewModel != null ? viewModel.fourthNameFieldShown : null;
                updateRegistration(0, fourthNameFieldShown);
                // safeUnbox turns a null Boolean into false, so a missing value counts as not
                // shown.
                fourthNameFieldShownValue = ViewDataBinding.safeUnbox(fourthNameFieldShown != null ? fourthNameFieldShown.get() : null);
            }

            if ((dirtyFlags & 0x18002L) != 0) {
                // read viewModel.fourthNameLocal
                ObservableField<String> fourthNameLocal = viewModel != null ? viewModel.fourthNameLocal : null;
                updateRegistration(1, fourthNameLocal);
                fourthNameLocalValue = fourthNameLocal != null ? fourthNameLocal.get() : null;
            }

            // No registration is needed here: the handler depends only on the view model, so it is
            // rebuilt only under bits 0x8000 and 0x10000.
            if ((dirtyFlags & 0x18000L) != 0) {
                if (viewModel != null) {
                    // read viewModel::onNextClicked
                    viewModelOnNextClicked = (((mBeneficiaryClickListener == null) ? (mBeneficiaryClickListener = new BeneficiaryClickListener()) : mBeneficiaryClickListener).withViewModel(viewModel));
                }
            }

            if ((dirtyFlags & 0x18004L) != 0) {
                // read viewModel.thirdNameLocal
                ObservableField<String> thirdNameLocal = viewModel != null ? viewModel.thirdNameLocal : null;
                updateRegistration(2, thirdNameLocal);
                thirdNameLocalValue = thirdNameLocal != null ? thirdNameLocal.get() : null;
            }

            if ((dirtyFlags & 0x18008L) != 0) {
                // read viewModel.firstNameLocal
                ObservableField<String> firstNameLocal = viewModel != null ? viewModel.firstNameLocal : null;
                updateRegistration(3, firstNameLocal);
                firstNameLocalValue = firstNameLocal != null ? firstNameLocal.get() : null;
            }

            if ((dirtyFlags & 0x18010L) != 0) {
                // read viewModel.thirdNameEnabled
                ObservableField<Boolean> thirdNameEnabled = viewModel != null ? viewModel.thirdNameEnabled : null;
                updateRegistration(4, thirdNameEnabled);
                // Kept as a Boolean rather than unboxed, so setViewEnabled can receive null.
                thirdNameEnabledValue = thirdNameEnabled != null ? thirdNameEnabled.get() : null;
            }

            if ((dirtyFlags & 0x18020L) != 0) {
                // read viewModel.localNameEnabled
                ObservableField<Boolean> localNameEnabled = viewModel != null ? viewModel.localNameEnabled : null;
                updateRegistration(5, localNameEnabled);
                localNameEnabledValue = ViewDataBinding.safeUnbox(localNameEnabled != null ? localNameEnabled.get() : null);
            }

            if ((dirtyFlags & 0x18080L) != 0) {
                // read viewModel.firstNameEnabled
                ObservableField<Boolean> firstNameEnabled = viewModel != null ? viewModel.firstNameEnabled : null;
                updateRegistration(7, firstNameEnabled);
                firstNameEnabledValue = firstNameEnabled != null ? firstNameEnabled.get() : null;
            }

            if ((dirtyFlags & 0x18100L) != 0) {
                // read viewModel.thirdNameFieldShown
                ObservableField<Boolean> thirdNameFieldShown = viewModel != null ? viewModel.thirdNameFieldShown : null;
                updateRegistration(8, thirdNameFieldShown);
                thirdNameFieldShownValue = ViewDataBinding.safeUnbox(thirdNameFieldShown != null ? thirdNameFieldShown.get() : null);
            }

            if ((dirtyFlags & 0x18200L) != 0) {
                // read viewModel.institutionNameLocal
                ObservableField<String> institutionNameLocal = viewModel != null ? viewModel.institutionNameLocal : null;
                updateRegistration(9, institutionNameLocal);
                institutionNameLocalValue = institutionNameLocal != null ? institutionNameLocal.get() : null;
            }

            if ((dirtyFlags & 0x18400L) != 0) {
                // read viewModel.fifthNameLocal
                ObservableField<String> fifthNameLocal = viewModel != null ? viewModel.fifthNameLocal : null;
                updateRegistration(10, fifthNameLocal);
                fifthNameLocalValue = fifthNameLocal != null ? fifthNameLocal.get() : null;
            }

            if ((dirtyFlags & 0x18800L) != 0) {
                // read viewModel.institutionNameEnabled
                ObservableField<Boolean> institutionNameEnabled = viewModel != null ? viewModel.institutionNameEnabled : null;
                updateRegistration(11, institutionNameEnabled);
                institutionNameEnabledValue = ViewDataBinding.safeUnbox(institutionNameEnabled != null ? institutionNameEnabled.get() : null);
            }

            if ((dirtyFlags & 0x19000L) != 0) {
                // read viewModel.secondNameEnabled
                ObservableField<Boolean> secondNameEnabled = viewModel != null ? viewModel.secondNameEnabled : null;
                updateRegistration(12, secondNameEnabled);
                secondNameEnabledValue = secondNameEnabled != null ? secondNameEnabled.get() : null;
            }

            if ((dirtyFlags & 0x1a000L) != 0) {
                // read viewModel.secondNameLocal
                ObservableField<String> secondNameLocal = viewModel != null ? viewModel.secondNameLocal : null;
                updateRegistration(13, secondNameLocal);
                secondNameLocalValue = secondNameLocal != null ? secondNameLocal.get() : null;
            }

            if ((dirtyFlags & 0x1c000L) != 0) {
                // read viewModel.fifthNameFieldShown
                ObservableField<Boolean> fifthNameFieldShown = viewModel != null ? viewModel.fifthNameFieldShown : null;
                updateRegistration(14, fifthNameFieldShown);
                fifthNameFieldShownValue = ViewDataBinding.safeUnbox(fifthNameFieldShown != null ? fifthNameFieldShown.get() : null);
            }
        }

        // Writes run after all reads, and each write tests the same mask as the read that filled
        // its value.
        if ((dirtyFlags & 0x18400L) != 0) {
            TextViewBindings.setTextIfChanged(firstEditText, fifthNameLocalValue);
        }
        // Watchers are attached only on a full invalidation, not on setViewModel, since each
        // callback looks up the current view model when it fires.
        if ((dirtyFlags & 0x10000L) != 0) {
            TextViewBindings.setTextWatcher(firstEditText, null, null, null, mFirstEditTextCallback);
            TextViewBindings.setTextWatcher(secondEditText, null, null, null, mSecondEditTextCallback);
            TextViewBindings.setTextWatcher(thirdEditText, null, null, null, mThirdEditTextCallback);
            TextViewBindings.setTextWatcher(fourthEditText, null, null, null, mFourthEditTextCallback);
            TextViewBindings.setTextWatcher(fifthEditText, null, null, null, mFifthEditTextCallback);
            TextViewBindings.setTextWatcher(sixthEditText, null, null, null, mSixthEditTextCallback);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            ViewBindings.setVisibleOrGone(this.firstContainer, institutionNameEnabledValue);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            TextViewBindings.setTextIfChanged(secondEditText, institutionNameLocalValue);
        }
        // A null view model leaves viewModelOnNextClicked null, which removes the button's
        // listener.
        if ((dirtyFlags & 0x18000L) != 0) {
            this.submitButton.setOnClickListener(viewModelOnNextClicked);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            ViewBindings.setVisibleOrGone(this.containerLayout, localNameEnabledValue);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            ViewBindings.setViewEnabled(this.thirdEditText, firstNameEnabledValue);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            TextViewBindings.setTextIfChanged(thirdEditText, firstNameLocalValue);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            ViewBindings.setViewEnabled(this.fourthEditText, secondNameEnabledValue);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            TextViewBindings.setTextIfChanged(fourthEditText, secondNameLocalValue);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            ViewBindings.setVisibleOrGone(this.fourthLayout, thirdNameFieldShownValue);
        }

        if ((dirtyFlags & 0x18010L) != 0) {
            ViewBindings.setViewEnabled(this.fifthEditText, thirdNameEnabledValue);
        }

        if ((dirtyFlags & 0x18004L) != 0) {
            TextViewBindings.setTextIfChanged(fifthEditText, thirdNameLocalValue);
        }

        if ((dirtyFlags & 0x18001L) != 0) {
            ViewBindings.setVisibleOrGone(this.fifthLayout, fourthNameFieldShownValue);
        }
        if ((dirtyFlags & 0x18002L) != 0) {
            TextViewBindings.setTextIfChanged(sixthEditText, fourthNameLocalValue);
        }

        if ((dirtyFlags & 0x1c000L) != 0) {
            ViewBindings.setVisibleOrGone(this.sixthLayout, fifthNameFieldShownValue);

        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(header);
    }

    /**
     * Click handler shared across passes that forwards the button's click to the view model's
     * onNextClicked.
     */
    public static class BeneficiaryClickListener implements android.view.View.OnClickListener {
        private BeneficiaryLocalDetailViewModel viewModel;

        /**
         * Returns null for a null view model, so the caller clears the button's listener instead
         * of installing one with no view model to call.
         */
        public BeneficiaryClickListener withViewModel(BeneficiaryLocalDetailViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on withViewModel having stored a non-null view model; the button only holds
            // this listener when it did.
            this.viewModel.onNextClicked(arg0);
        }
    }
}
