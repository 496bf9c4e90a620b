/*
 * Binds a security-questions form to a SecurityQuestionsViewModel. Five question text views show
 * question text and switch color by selection. Five edit texts are two-way bound to the answers,
 * ten labels are shown or hidden by error flags, and two buttons plus the question views forward
 * clicks to the view model. Each observable this binding reads is registered under a numbered
 * slot, and a change in slot N sets bit 1<<N in dirtyFlags, while setViewModel and invalidateAll
 * set two higher bits that stand for everything. executeBindings takes and clears those bits under
 * the lock, rereads only the fields whose masks match, re-registers them and pushes their values
 * into the views; text typed by the user flows back through the inverse listeners into the answer
 * fields, which then mark their own bits dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.TextViewBindings;
import app.binding2.ViewBindings;
import app.question.SecurityQuestionsViewModel;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

/**
 * The superclass supplies the viewModel field and the five text views firstText to fifthText
 * received from the private constructor. This class adds the remaining eighteen views (root, ten
 * labels, five inputs, two buttons), the three click handlers and the dirty-bit bookkeeping.
 */
public class RemitFormBinding8 extends FiveTextBinding {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve inside child layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id-to-index table either; the constructor reads every index from 0 to 22 out of the array
     * that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Shown or hidden from questionThreeError (slot 7, bit 0x80); the binding gives it no text.
     */
    @NonNull
    private final CustomTextView labelOne;
    /**
     * Two-way bound to answerThree: executeBindings writes it when bit 0x200 or a global bit is
     * set, and userNameInputListener copies typed text back into that field.
     */
    @NonNull
    private final CustomEdittext userNameInput;
    /**
     * Visibility follows answerThreeError (slot 13, bit 0x2000).
     */
    @NonNull
    private final CustomTextView labelTwo;
    /**
     * Visibility follows questionFourError (slot 2, bit 0x4).
     */
    @NonNull
    private final CustomTextView labelThree;
    /**
     * Two-way bound to answerFour (slot 8, bit 0x100) through passwordInputListener.
     */
    @NonNull
    private final CustomEdittext passwordInput;
    /**
     * Visibility follows answerFourError (slot 17, bit 0x20000).
     */
    @NonNull
    private final CustomTextView labelFour;
    /**
     * Visibility follows questionFiveError (slot 20, bit 0x100000).
     */
    @NonNull
    private final CustomTextView labelFive;
    /**
     * Two-way bound to answerFive (slot 16, bit 0x10000) through emailInputListener.
     */
    @NonNull
    private final CustomEdittext emailInput;
    /**
     * Visibility follows questionOneError (slot 5, bit 0x20).
     */
    @NonNull
    private final CustomTextView labelSix;
    /**
     * Visibility follows answerFiveError (slot 23, bit 0x800000).
     */
    @NonNull
    private final CustomTextView labelSeven;
    /**
     * Gets a SecondClickListener that calls onSubmitClick, or a null listener while no view model
     * is set.
     */
    @NonNull
    private final CustomButton secondButton;
    /**
     * Gets a FirstClickListener that calls onBackClick, or a null listener while no view model is
     * set.
     */
    @NonNull
    private final CustomButton firstButton;
    /**
     * Two-way bound to answerOne (slot 19, bit 0x80000) through phoneInputListener.
     */
    @NonNull
    private final CustomEdittext phoneInput;
    /**
     * Visibility follows answerOneError (slot 25, bit 0x2000000).
     */
    @NonNull
    private final CustomTextView labelEight;
    /**
     * Visibility follows questionTwoError (slot 1, bit 0x2).
     */
    @NonNull
    private final CustomTextView labelNine;
    /**
     * Two-way bound to answerTwo (slot 26, bit 0x4000000) through addressInputListener.
     */
    @NonNull
    private final CustomEdittext addressInput;
    /**
     * Visibility follows answerTwoError (slot 6, bit 0x40).
     */
    @NonNull
    private final CustomTextView labelTen;
    // variables
    @Nullable
    private FirstClickListener firstClickHandler;
    /**
     * Like the handler above it, this is created lazily on the first pass that has a non-null view
     * model, then kept and re-pointed at the current view model on each later pass.
     */
    @Nullable
    private SecondClickListener secondClickHandler;
    /**
     * One instance serves all five question text views.
     */
    @Nullable
    private ThirdClickListener thirdClickHandler;
    // values
    private long dirtyFlags = -1L;
    /**
     * Fires through the watcher that executeBindings attaches to userNameInput and copies its text
     * into answerThree. With no view model, or a null field, the edit is dropped. Setting the
     * field notifies this binding's slot 9 registration, which sets bit 0x200 and schedules a pass
     * that writes the same text back through setTextIfChanged.
     */
    private InverseBindingListener userNameInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  value = viewModel.answerThree
            String userNameInputValue = TextViewBindings.getTextString(userNameInput);
            // viewModel
            SecurityQuestionsViewModel viewModel = RemitFormBinding8.this.viewModel;

            if ((viewModel != null)) {
                ObservableField<String> observableField = viewModel.getAnswerThree();
                boolean observableFieldNotNull = (observableField != null);
                if (observableFieldNotNull) {
                    observableField.set(userNameInputValue);
                }
            }
        }
    };
    /**
     * Mirrors userNameInputListener for passwordInput: text goes into answerFour, whose slot 8
     * change sets bit 0x100 and schedules a rebind.
     */
    private InverseBindingListener passwordInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  value = viewModel.answerFour
            String passwordInputValue = TextViewBindings.getTextString(passwordInput);
            // viewModel
            SecurityQuestionsViewModel viewModel = RemitFormBinding8.this.viewModel;

            if ((viewModel != null)) {
                ObservableField<String> observableField = viewModel.getAnswerFour();
                boolean observableFieldNotNull = (observableField != null);
                if (observableFieldNotNull) {
                    observableField.set(passwordInputValue);
                }
            }
        }
    };
    /**
     * Mirrors userNameInputListener for emailInput: text goes into answerFive, whose slot 16
     * change sets bit 0x10000.
     */
    private InverseBindingListener emailInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  value = viewModel.answerFive
            String emailInputValue = TextViewBindings.getTextString(emailInput);
            // viewModel
            SecurityQuestionsViewModel viewModel = RemitFormBinding8.this.viewModel;

            if ((viewModel != null)) {
                ObservableField<String> observableField = viewModel.getAnswerFive();
                boolean observableFieldNotNull = (observableField != null);
                if (observableFieldNotNull) {
                    observableField.set(emailInputValue);
                }
            }
        }
    };
    /**
     * Mirrors userNameInputListener for phoneInput: text goes into answerOne, whose slot 19 change
     * sets bit 0x80000.
     */
    private InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  value = viewModel.answerOne
            String phoneInputValue = TextViewBindings.getTextString(phoneInput);
            // viewModel
            SecurityQuestionsViewModel viewModel = RemitFormBinding8.this.viewModel;

            if ((viewModel != null)) {
                ObservableField<String> observableField = viewModel.getAnswerOne();
                boolean observableFieldNotNull = (observableField != null);
                if (observableFieldNotNull) {
                    observableField.set(phoneInputValue);
                }
            }
        }
    };
    /**
     * Mirrors userNameInputListener for addressInput: text goes into answerTwo, whose slot 26
     * change sets bit 0x4000000.
     */
    private InverseBindingListener addressInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            //  value = viewModel.answerTwo
            String addressInputValue = TextViewBindings.getTextString(addressInput);
            // viewModel
            SecurityQuestionsViewModel viewModel = RemitFormBinding8.this.viewModel;

            if ((viewModel != null)) {
                ObservableField<String> observableField = viewModel.getAnswerTwo();
                boolean observableFieldNotNull = (observableField != null);
                if (observableFieldNotNull) {
                    observableField.set(addressInputValue);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and collects 23 views into an array whose indices 0 to 22
     * are the positions the private constructor reads.
     */
    public RemitFormBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
    }

    /**
     * Passes 27 as the number of observable slots, matching localFieldIds 0 to 26 in
     * onFieldChange. Bindings 17, 1, 13, 5 and 9 go to the superclass as its five text views.
     * Every other index is cast to a concrete widget type here, so a layout whose views differ in
     * type fails with ClassCastException during construction.
     */
    private RemitFormBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 27
                , (CustomTextView) bindings[17]
                , (CustomTextView) bindings[1]
                , (CustomTextView) bindings[13]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[9]
        );
        // Each view's tag is cleared once the view has been picked out of the array; this covers
        // the five superclass views as well as the rest.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        // Index 0 is the root layout; apart from this tag clearing, the binding never touches it.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelOne = (CustomTextView) bindings[10];
        this.labelOne.setTag(null);
        this.userNameInput = (CustomEdittext) bindings[11];
        this.userNameInput.setTag(null);
        this.labelTwo = (CustomTextView) bindings[12];
        this.labelTwo.setTag(null);
        this.labelThree = (CustomTextView) bindings[14];
        this.labelThree.setTag(null);
        this.passwordInput = (CustomEdittext) bindings[15];
        this.passwordInput.setTag(null);
        this.labelFour = (CustomTextView) bindings[16];
        this.labelFour.setTag(null);
        this.labelFive = (CustomTextView) bindings[18];
        this.labelFive.setTag(null);
        this.emailInput = (CustomEdittext) bindings[19];
        this.emailInput.setTag(null);
        this.labelSix = (CustomTextView) bindings[2];
        this.labelSix.setTag(null);
        this.labelSeven = (CustomTextView) bindings[20];
        this.labelSeven.setTag(null);
        this.secondButton = (CustomButton) bindings[21];
        this.secondButton.setTag(null);
        this.firstButton = (CustomButton) bindings[22];
        this.firstButton.setTag(null);
        this.phoneInput = (CustomEdittext) bindings[3];
        this.phoneInput.setTag(null);
        this.labelEight = (CustomTextView) bindings[4];
        this.labelEight.setTag(null);
        this.labelNine = (CustomTextView) bindings[6];
        this.labelNine.setTag(null);
        this.addressInput = (CustomEdittext) bindings[7];
        this.addressInput.setTag(null);
        this.labelTen = (CustomTextView) bindings[8];
        this.labelTen.setTag(null);
        this.fourthText.setTag(null);
        this.fifthText.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // Replaces the initial -1 flags with 0x10000000 and requests a rebind. The first
        // executeBindings therefore reads every field and attaches the five text watchers.
        invalidateAll();
    }

    /**
     * Package-level accessors for the private edit-text fields. Each returns the view fixed at
     * construction, which is never reassigned.
     */
    static CustomEdittext getUserNameInput(@NonNull RemitFormBinding8 dataBinding) {
        return dataBinding.userNameInput;
    }

    static CustomEdittext getPasswordInput(@NonNull RemitFormBinding8 dataBinding) {
        return dataBinding.passwordInput;
    }

    static CustomEdittext getEmailInput(@NonNull RemitFormBinding8 dataBinding) {
        return dataBinding.emailInput;
    }

    static CustomEdittext getPhoneInput(@NonNull RemitFormBinding8 dataBinding) {
        return dataBinding.phoneInput;
    }

    static CustomEdittext getAddressInput(@NonNull RemitFormBinding8 dataBinding) {
        return dataBinding.addressInput;
    }

    /**
     * Handles slot 0 (questionFourSelected). Like every onChange method here, it ignores any
     * fieldId other than 0, the id an ObservableField reports for a set. Otherwise it marks bit
     * 1<<slot, here 0x1, and returns true so the base class schedules a rebind.
     */
    private boolean onChangeViewModelField1(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            // Uses the same monitor as executeBindings, which reads and clears the flags together,
            // so a bit set during a pass survives into the next one.
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
    }

    /**
     * Slot 1, questionTwoError; bit 0x2 drives labelNine.
     */
    private boolean onChangeViewModelField2(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
    }

    /**
     * Serves slot 3, the primaryColor field, despite its number. Bit 0x8 is in all five
     * question-selected masks, so a color change makes every question reread its selected flag and
     * choose its color again.
     */
    private boolean onChangeViewModelField3(@NonNull ObservableField<Integer> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
    }

    /**
     * Slot 4, questionOneText; bit 0x10 updates only secondText's text.
     */
    private boolean onChangeViewModelField4Text(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
    }

    /**
     * Serves slot 2, questionFourError, so its bit is 0x4; its number does not match its slot. The
     * bit drives labelThree.
     */
    private boolean onChangeViewModelField4(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
    }

    /**
     * Slot 5, questionOneError; bit 0x20 drives labelSix.
     */
    private boolean onChangeViewModelField5(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
    }

    /**
     * Slot 6, answerTwoError; bit 0x40 drives labelTen.
     */
    private boolean onChangeViewModelField6(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
    }

    /**
     * Slot 7, questionThreeError; bit 0x80 drives labelOne.
     */
    private boolean onChangeViewModelField7(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
    }

    /**
     * Slot 8, answerFour; bit 0x100 refreshes passwordInput.
     */
    private boolean onChangeViewModelField8(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
    }

    /**
     * Slot 9, answerThree; bit 0x200 refreshes userNameInput.
     */
    private boolean onChangeViewModelField9(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
    }

    /**
     * Slot 10, questionThreeSelected; bit 0x400 recomputes fifthText's color.
     */
    private boolean onChangeViewModelField10(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
    }

    /**
     * Slot 11, questionFourText; bit 0x800 updates thirdText's text.
     */
    private boolean onChangeViewModelField11(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
    }

    /**
     * Slot 12, primaryTextColor. Like 0x8, bit 0x1000 is in all five question-selected masks.
     */
    private boolean onChangeViewModelField12(@NonNull ObservableField<Integer> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
    }

    /**
     * Slot 13, answerThreeError; bit 0x2000 drives labelTwo.
     */
    private boolean onChangeViewModelField13(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
    }

    /**
     * Slot 14, questionThreeText; bit 0x4000 updates fifthText.
     */
    private boolean onChangeViewModelField14(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
    }

    /**
     * Slot 15, questionFiveText; bit 0x8000 updates firstText.
     */
    private boolean onChangeViewModelField15(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
    }

    /**
     * Slot 16, answerFive; bit 0x10000 refreshes emailInput.
     */
    private boolean onChangeViewModelField16(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x10000L;
            }
            return true;
        }
    }

    /**
     * Slot 17, answerFourError; bit 0x20000 drives labelFour.
     */
    private boolean onChangeViewModelField17(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x20000L;
            }
            return true;
        }
    }

    /**
     * Slot 18, questionOneSelected; bit 0x40000 recomputes secondText's color.
     */
    private boolean onChangeViewModelField18(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x40000L;
            }
            return true;
        }
    }

    /**
     * Slot 19, answerOne; bit 0x80000 refreshes phoneInput.
     */
    private boolean onChangeViewModelField19(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x80000L;
            }
            return true;
        }
    }

    /**
     * Slot 20, questionFiveError; bit 0x100000 drives labelFive.
     */
    private boolean onChangeViewModelField20(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x100000L;
            }
            return true;
        }
    }

    /**
     * Slot 21, questionFiveSelected; bit 0x200000 recomputes firstText's color.
     */
    private boolean onChangeViewModelField21(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x200000L;
            }
            return true;
        }
    }

    /**
     * Slot 22, questionTwoSelected; bit 0x400000 recomputes fourthText's color.
     */
    private boolean onChangeViewModelField22(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x400000L;
            }
            return true;
        }
    }

    /**
     * Slot 23, answerFiveError; bit 0x800000 drives labelSeven.
     */
    private boolean onChangeViewModelField23(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x800000L;
            }
            return true;
        }
    }

    /**
     * Slot 24, questionTwoText; bit 0x1000000 updates fourthText.
     */
    private boolean onChangeViewModelField24(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x1000000L;
            }
            return true;
        }
    }

    /**
     * Slot 25, answerOneError; bit 0x2000000 drives labelEight.
     */
    private boolean onChangeViewModelField25(@NonNull ObservableField<Boolean> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x2000000L;
            }
            return true;
        }
    }

    /**
     * Slot 26, answerTwo; bit 0x4000000 refreshes addressInput.
     */
    private boolean onChangeViewModelField26(@NonNull ObservableField<String> Observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }

        {
            synchronized (this) {
                this.dirtyFlags |= 0x4000000L;
            }
            return true;
        }
    }

    /**
     * Receives the slot under which executeBindings registered the field that changed. Each case
     * number equals that slot and calls the method that sets bit 1<<slot. The casts are unchecked
     * and rely on each slot holding the type registered there.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelField1((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelField2((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelField4((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelField3((ObservableField<Integer>) object, fieldId);
            case 4:
                return onChangeViewModelField4Text((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelField5((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelField6((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelField7((ObservableField<Boolean>) object, fieldId);
            case 8:
                return onChangeViewModelField8((ObservableField<String>) object, fieldId);
            case 9:
                return onChangeViewModelField9((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelField10((ObservableField<Boolean>) object, fieldId);
            case 11:
                return onChangeViewModelField11((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelField12((ObservableField<Integer>) object, fieldId);
            case 13:
                return onChangeViewModelField13((ObservableField<Boolean>) object, fieldId);
            case 14:
                return onChangeViewModelField14((ObservableField<String>) object, fieldId);
            case 15:
                return onChangeViewModelField15((ObservableField<String>) object, fieldId);
            case 16:
                return onChangeViewModelField16((ObservableField<String>) object, fieldId);
            case 17:
                return onChangeViewModelField17((ObservableField<Boolean>) object, fieldId);
            case 18:
                return onChangeViewModelField18((ObservableField<Boolean>) object, fieldId);
            case 19:
                return onChangeViewModelField19((ObservableField<String>) object, fieldId);
            case 20:
                return onChangeViewModelField20((ObservableField<Boolean>) object, fieldId);
            case 21:
                return onChangeViewModelField21((ObservableField<Boolean>) object, fieldId);
            case 22:
                return onChangeViewModelField22((ObservableField<Boolean>) object, fieldId);
            case 23:
                return onChangeViewModelField23((ObservableField<Boolean>) object, fieldId);
            case 24:
                return onChangeViewModelField24((ObservableField<String>) object, fieldId);
            case 25:
                return onChangeViewModelField25((ObservableField<Boolean>) object, fieldId);
            case 26:
                return onChangeViewModelField26((ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks nothing and asks for no rebind.
        return false;
    }

    /**
     * Replaces the flags rather than OR-ing them. Bit 0x10000000 alone is in every field mask that
     * executeBindings tests, so the next pass rebinds everything and reattaches the text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10000000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including right after construction; executeBindings is what
     * returns the field to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 28, the same id setViewModel announces; other ids return false and
     * change nothing. A non-null value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {

            setViewModel((SecurityQuestionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8000000 is in every field mask, so the next pass rereads every field from the new view
     * model. Re-registering each slot there swaps observation from the old view model's fields to
     * the new one's, or clears it for null.
     */
    @Override
    public void setViewModel(@Nullable SecurityQuestionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800_0000L;
        }
        // Tells observers of this binding that variable 28 changed.
        notifyPropertyChanged(28);
        // Schedules executeBindings instead of binding immediately.
        super.requestRebind();
    }

    /**
     * Copies and clears the flags, reads each dirty field from the view model, then writes only
     * the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags in one locked step means a change arriving mid-pass sets
        // fresh bits and earns another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so the whole pass works with one view model.
        SecurityQuestionsViewModel viewModel = this.viewModel;
        SecondClickListener submitClickListener;
        boolean questionThreeSelected;
        boolean questionOneSelected;
        boolean questionFiveSelected;
        boolean questionTwoSelected;
        boolean questionTwoErrorVisible;
        boolean questionOneErrorVisible;
        boolean answerTwoErrorVisible;
        boolean questionThreeErrorVisible;
        String questionThree;
        String questionFour;
        boolean questionFiveErrorVisible;
        String answerTwo;
        boolean questionFourSelected;
        FirstClickListener backClickListener;
        ThirdClickListener questionClickListener;
        boolean answerOneErrorVisible;
        String questionOne;
        String answerThree;
        String questionTwo;
        String answerFive;
        boolean answerFiveErrorVisible;
        String questionFive;
        String answerOne;
        String answerFour;
        boolean answerFourErrorVisible;
        boolean questionFourErrorVisible;
        boolean answerThreeErrorVisible;
        // 0x1fffffff covers bits 0 to 28: every slot plus the view-model and invalidate bits. If
        // none is set, the else branch gives every local a neutral value and no view is written.
        if ((0x1fffffffL & dirtyFlags) != 0L) {
            // Combines invalidate, new view model, primaryTextColor (0x1000), primaryColor (0x8)
            // and this question's own slot (0x1). A color change alone must still reread the
            // selected flag, because the flag decides which color applies.
            long questionFourSelectedFlags = dirtyFlags & 0x18001009L;
            if (questionFourSelectedFlags != 0L) {
                ObservableField<Boolean> questionFourSelectedField;
                if (viewModel != null) {
                    questionFourSelectedField = viewModel.getQuestionFourSelected();
                } else {
                    questionFourSelectedField = null;
                }
                // Registers the field under slot 0, or clears that slot when the field is null, so
                // later sets on it come back through onFieldChange.
                updateRegistration(0, questionFourSelectedField);
                // safeUnbox turns a null field or null content into false.
                questionFourSelected = ViewDataBinding.safeUnbox(questionFourSelectedField != null ? questionFourSelectedField.get() : null);
                if (questionFourSelectedFlags != 0L) {
                    // Records the outcome only in the local copy, above bit 28: 0x400000000 when
                    // selected, 0x200000000 when not. These branch bits decide below which of the
                    // two colors must be fetched.
                    dirtyFlags |= questionFourSelected ? 0x400000000L : 0x200000000L;
                }
            } else {
                questionFourSelected = false;
            }
            // Text and error fields feed only their own view, so their masks carry just the two
            // global bits and their own slot bit.
            if ((dirtyFlags & 0x18000002L) != 0L) {
                ObservableField<Boolean> questionTwoErrorField;
                if (viewModel != null) {
                    questionTwoErrorField = viewModel.getQuestionTwoError();
                } else {
                    questionTwoErrorField = null;
                }
                updateRegistration(1, questionTwoErrorField);
                questionTwoErrorVisible = ViewDataBinding.safeUnbox(questionTwoErrorField != null ? questionTwoErrorField.get() : null);
            } else {
                questionTwoErrorVisible = false;
            }
            if ((dirtyFlags & 0x18000004L) != 0L) {
                ObservableField<Boolean> questionFourErrorField;
                if (viewModel != null) {
                    questionFourErrorField = viewModel.getQuestionFourError();
                } else {
                    questionFourErrorField = null;
                }
                updateRegistration(2, questionFourErrorField);
                questionFourErrorVisible = ViewDataBinding.safeUnbox(questionFourErrorField != null ? questionFourErrorField.get() : null);
            } else {
                questionFourErrorVisible = false;
            }
            // A missing view model or field leaves the string null, and setTextIfChanged below
            // receives that null.
            if ((dirtyFlags & 0x18000010L) != 0L) {
                ObservableField<String> questionOneField;
                if (viewModel != null) {
                    questionOneField = viewModel.getQuestionOneText();
                } else {
                    questionOneField = null;
                }
                updateRegistration(4, questionOneField);
                if (questionOneField != null) {
                    questionOne = questionOneField.get();
                } else {
                    questionOne = null;
                }
            } else {
                questionOne = null;
            }
            // Listeners are built only when a global bit is set and a view model exists. Otherwise
            // all three stay null and the views get null click listeners.
            if ((dirtyFlags & 0x18000000L) != 0L && viewModel != null) {
                FirstClickListener firstClickHandler = this.firstClickHandler;
                if (firstClickHandler == null) {
                    firstClickHandler = new FirstClickListener();
                    this.firstClickHandler = firstClickHandler;
                }
                // Returns the handler itself, because viewModel is non-null here.
                backClickListener = firstClickHandler.setViewModel(viewModel);
                SecondClickListener secondClickHandler = this.secondClickHandler;
                if (secondClickHandler == null) {
                    secondClickHandler = new SecondClickListener();
                    this.secondClickHandler = secondClickHandler;
                }
                submitClickListener = secondClickHandler.setViewModel(viewModel);
                ThirdClickListener thirdClickHandler = this.thirdClickHandler;
                if (thirdClickHandler == null) {
                    thirdClickHandler = new ThirdClickListener();
                    this.thirdClickHandler = thirdClickHandler;
                }
                questionClickListener = thirdClickHandler.setViewModel(viewModel);
            } else {
                backClickListener = null;
                submitClickListener = null;
                questionClickListener = null;
            }
            if ((dirtyFlags & 0x18000020L) != 0L) {
                ObservableField<Boolean> questionOneErrorField;
                if (viewModel != null) {
                    questionOneErrorField = viewModel.getQuestionOneError();
                } else {
                    questionOneErrorField = null;
                }
                updateRegistration(5, questionOneErrorField);
                questionOneErrorVisible = ViewDataBinding.safeUnbox(questionOneErrorField != null ? questionOneErrorField.get() : null);
            } else {
                questionOneErrorVisible = false;
            }
            if ((dirtyFlags & 0x18000040L) != 0L) {
                ObservableField<Boolean> answerTwoErrorField;
                if (viewModel != null) {
                    answerTwoErrorField = viewModel.getAnswerTwoError();
                } else {
                    answerTwoErrorField = null;
                }
                updateRegistration(6, answerTwoErrorField);
                answerTwoErrorVisible = ViewDataBinding.safeUnbox(answerTwoErrorField != null ? answerTwoErrorField.get() : null);
            } else {
                answerTwoErrorVisible = false;
            }
            if ((dirtyFlags & 0x18000080L) != 0L) {
                ObservableField<Boolean> questionThreeErrorField;
                if (viewModel != null) {
                    questionThreeErrorField = viewModel.getQuestionThreeError();
                } else {
                    questionThreeErrorField = null;
                }
                updateRegistration(7, questionThreeErrorField);
                questionThreeErrorVisible = ViewDataBinding.safeUnbox(questionThreeErrorField != null ? questionThreeErrorField.get() : null);
            } else {
                questionThreeErrorVisible = false;
            }
            if ((dirtyFlags & 0x18000100L) != 0L) {
                ObservableField<String> answerFourField;
                if (viewModel != null) {
                    answerFourField = viewModel.getAnswerFour();
                } else {
                    answerFourField = null;
                }
                updateRegistration(8, answerFourField);
                if (answerFourField != null) {
                    answerFour = answerFourField.get();
                } else {
                    answerFour = null;
                }
            } else {
                answerFour = null;
            }
            if ((dirtyFlags & 0x18000200L) != 0L) {
                ObservableField<String> answerThreeField;
                if (viewModel != null) {
                    answerThreeField = viewModel.getAnswerThree();
                } else {
                    answerThreeField = null;
                }
                updateRegistration(9, answerThreeField);
                if (answerThreeField != null) {
                    answerThree = answerThreeField.get();
                } else {
                    answerThree = null;
                }
            } else {
                answerThree = null;
            }
            // Same pattern as question four, using slot 10 (0x400); true adds 0x100000000 and
            // false adds 0x80000000.
            long questionThreeSelectedFlags = dirtyFlags & 0x18001408L;
            if (questionThreeSelectedFlags != 0L) {
                ObservableField<Boolean> questionThreeSelectedField;
                if (viewModel != null) {
                    questionThreeSelectedField = viewModel.getQuestionThreeSelected();
                } else {
                    questionThreeSelectedField = null;
                }
                updateRegistration(10, questionThreeSelectedField);
                questionThreeSelected = ViewDataBinding.safeUnbox(questionThreeSelectedField != null ? questionThreeSelectedField.get() : null);
                if (questionThreeSelectedFlags != 0L) {
                    dirtyFlags |= questionThreeSelected ? 0x100000000L : 0x80000000L;
                }
            } else {
                questionThreeSelected = false;
            }
            if ((dirtyFlags & 0x18000800L) != 0L) {
                ObservableField<String> questionFourField;
                if (viewModel != null) {
                    questionFourField = viewModel.getQuestionFourText();
                } else {
                    questionFourField = null;
                }
                updateRegistration(11, questionFourField);
                if (questionFourField != null) {
                    questionFour = questionFourField.get();
                } else {
                    questionFour = null;
                }
            } else {
                questionFour = null;
            }
            if ((dirtyFlags & 0x18002000L) != 0L) {
                ObservableField<Boolean> answerThreeErrorField;
                if (viewModel != null) {
                    answerThreeErrorField = viewModel.getAnswerThreeError();
                } else {
                    answerThreeErrorField = null;
                }
                updateRegistration(13, answerThreeErrorField);
                answerThreeErrorVisible = ViewDataBinding.safeUnbox(answerThreeErrorField != null ? answerThreeErrorField.get() : null);
            } else {
                answerThreeErrorVisible = false;
            }
            if ((dirtyFlags & 0x18004000L) != 0L) {
                ObservableField<String> questionThreeField;
                if (viewModel != null) {
                    questionThreeField = viewModel.getQuestionThreeText();
                } else {
                    questionThreeField = null;
                }
                updateRegistration(14, questionThreeField);
                if (questionThreeField != null) {
                    questionThree = questionThreeField.get();
                } else {
                    questionThree = null;
                }
            } else {
                questionThree = null;
            }
            if ((dirtyFlags & 0x18008000L) != 0L) {
                ObservableField<String> questionFiveField;
                if (viewModel != null) {
                    questionFiveField = viewModel.getQuestionFiveText();
                } else {
                    questionFiveField = null;
                }
                updateRegistration(15, questionFiveField);
                if (questionFiveField != null) {
                    questionFive = questionFiveField.get();
                } else {
                    questionFive = null;
                }
            } else {
                questionFive = null;
            }
            if ((dirtyFlags & 0x18010000L) != 0L) {
                ObservableField<String> answerFiveField;
                if (viewModel != null) {
                    answerFiveField = viewModel.getAnswerFive();
                } else {
                    answerFiveField = null;
                }
                updateRegistration(16, answerFiveField);
                if (answerFiveField != null) {
                    answerFive = answerFiveField.get();
                } else {
                    answerFive = null;
                }
            } else {
                answerFive = null;
            }
            if ((dirtyFlags & 0x18020000L) != 0L) {
                ObservableField<Boolean> answerFourErrorField;
                if (viewModel != null) {
                    answerFourErrorField = viewModel.getAnswerFourError();
                } else {
                    answerFourErrorField = null;
                }
                updateRegistration(17, answerFourErrorField);
                answerFourErrorVisible = ViewDataBinding.safeUnbox(answerFourErrorField != null ? answerFourErrorField.get() : null);
            } else {
                answerFourErrorVisible = false;
            }
            // Question one uses slot 18 (0x40000); true adds 0x40000000 and false adds 0x20000000.
            long questionOneSelectedFlags = dirtyFlags & 0x18041008L;
            if (questionOneSelectedFlags != 0L) {
                ObservableField<Boolean> questionOneSelectedField;
                if (viewModel != null) {
                    questionOneSelectedField = viewModel.getQuestionOneSelected();
                } else {
                    questionOneSelectedField = null;
                }
                updateRegistration(18, questionOneSelectedField);
                questionOneSelected = ViewDataBinding.safeUnbox(questionOneSelectedField != null ? questionOneSelectedField.get() : null);
                if (questionOneSelectedFlags != 0L) {
                    dirtyFlags |= questionOneSelected ? 0x40000000L : 0x20000000L;
                }
            } else {
                questionOneSelected = false;
            }
            if ((dirtyFlags & 0x18080000L) != 0L) {
                ObservableField<String> answerOneField;
                if (viewModel != null) {
                    answerOneField = viewModel.getAnswerOne();
                } else {
                    answerOneField = null;
                }
                updateRegistration(19, answerOneField);
                if (answerOneField != null) {
                    answerOne = answerOneField.get();
                } else {
                    answerOne = null;
                }
            } else {
                answerOne = null;
            }
            if ((dirtyFlags & 0x18100000L) != 0L) {
                ObservableField<Boolean> questionFiveErrorField;
                if (viewModel != null) {
                    questionFiveErrorField = viewModel.getQuestionFiveError();
                } else {
                    questionFiveErrorField = null;
                }
                updateRegistration(20, questionFiveErrorField);
                questionFiveErrorVisible = ViewDataBinding.safeUnbox(questionFiveErrorField != null ? questionFiveErrorField.get() : null);
            } else {
                questionFiveErrorVisible = false;
            }
            // Question five uses slot 21 (0x200000); true adds 0x1000000000 and false adds
            // 0x800000000.
            long questionFiveSelectedFlags = dirtyFlags & 0x18201008L;
            if (questionFiveSelectedFlags != 0L) {
                ObservableField<Boolean> questionFiveSelectedField;
                if (viewModel != null) {
                    questionFiveSelectedField = viewModel.getQuestionFiveSelected();
                } else {
                    questionFiveSelectedField = null;
                }
                updateRegistration(21, questionFiveSelectedField);
                questionFiveSelected = ViewDataBinding.safeUnbox(questionFiveSelectedField != null ? questionFiveSelectedField.get() : null);
                if (questionFiveSelectedFlags != 0L) {
                    dirtyFlags |= questionFiveSelected ? 0x1000000000L : 0x800000000L;
                }
            } else {
                questionFiveSelected = false;
            }
            // Question two uses slot 22 (0x400000); true adds 0x4000000000 and false adds
            // 0x2000000000.
            long questionTwoSelectedFlags = dirtyFlags & 0x18401008L;
            if (questionTwoSelectedFlags != 0L) {
                ObservableField<Boolean> questionTwoSelectedField;
                if (viewModel != null) {
                    questionTwoSelectedField = viewModel.getQuestionTwoSelected();
                } else {
                    questionTwoSelectedField = null;
                }
                updateRegistration(22, questionTwoSelectedField);
                questionTwoSelected = ViewDataBinding.safeUnbox(questionTwoSelectedField != null ? questionTwoSelectedField.get() : null);
                if (questionTwoSelectedFlags != 0L) {
                    dirtyFlags |= questionTwoSelected ? 0x4000000000L : 0x2000000000L;
                }
            } else {
                questionTwoSelected = false;
            }
            if ((dirtyFlags & 0x18800000L) != 0L) {
                ObservableField<Boolean> answerFiveErrorField;
                if (viewModel != null) {
                    answerFiveErrorField = viewModel.getAnswerFiveError();
                } else {
                    answerFiveErrorField = null;
                }
                updateRegistration(23, answerFiveErrorField);
                answerFiveErrorVisible = ViewDataBinding.safeUnbox(answerFiveErrorField != null ? answerFiveErrorField.get() : null);
            } else {
                answerFiveErrorVisible = false;
            }
            if ((dirtyFlags & 0x19000000L) != 0L) {
                ObservableField<String> questionTwoField;
                if (viewModel != null) {
                    questionTwoField = viewModel.getQuestionTwoText();
                } else {
                    questionTwoField = null;
                }
                updateRegistration(24, questionTwoField);
                if (questionTwoField != null) {
                    questionTwo = questionTwoField.get();
                } else {
                    questionTwo = null;
                }
            } else {
                questionTwo = null;
            }
            // The mask is the two global bits plus slot 25 (0x2000000); it differs in its leading
            // digits only because the slot bit is high.
            if ((dirtyFlags & 0x1a000000L) != 0L) {
                ObservableField<Boolean> answerOneErrorField;
                if (viewModel != null) {
                    answerOneErrorField = viewModel.getAnswerOneError();
                } else {
                    answerOneErrorField = null;
                }
                updateRegistration(25, answerOneErrorField);
                answerOneErrorVisible = ViewDataBinding.safeUnbox(answerOneErrorField != null ? answerOneErrorField.get() : null);
            } else {
                answerOneErrorVisible = false;
            }
            // The two global bits plus slot 26 (0x4000000).
            if ((dirtyFlags & 0x1c000000L) != 0L) {
                ObservableField<String> answerTwoField;
                if (viewModel != null) {
                    answerTwoField = viewModel.getAnswerTwo();
                } else {
                    answerTwoField = null;
                }
                updateRegistration(26, answerTwoField);
                if (answerTwoField != null) {
                    answerTwo = answerTwoField.get();
                } else {
                    answerTwo = null;
                }
            } else {
                answerTwo = null;
            }
        } else {
            // Java requires every local to be assigned before use. These neutral values are never
            // written to a view, because no mask below can match when bits 0 to 28 are all clear.
            questionOne = null;
            questionFive = null;
            questionThreeErrorVisible = false;
            answerThree = null;
            answerThreeErrorVisible = false;
            answerFourErrorVisible = false;
            questionClickListener = null;
            submitClickListener = null;
            questionFourErrorVisible = false;
            backClickListener = null;
            answerFour = null;
            questionFour = null;
            questionThree = null;
            questionTwo = null;
            answerTwo = null;
            questionThreeSelected = false;
            answerOneErrorVisible = false;
            questionFourSelected = false;
            answerOne = null;
            answerFiveErrorVisible = false;
            answerFive = null;
            questionFiveErrorVisible = false;
            questionOneSelected = false;
            questionFiveSelected = false;
            questionTwoSelected = false;
            questionTwoErrorVisible = false;
            questionOneErrorVisible = false;
            answerTwoErrorVisible = false;
        }
        // color used for questions that are not selected
        Integer textColor;
        // Matches only the not-selected branch bits of the five questions, so primaryColor is
        // fetched and registered under slot 3 only when some question uses it. Example:
        // primaryColor changes (bit 0x8) while only question one is selected. Every selected mask
        // includes 0x8, so question one adds 0x40000000, the other four add their not-selected
        // bits, and this test passes through those four.
        if ((dirtyFlags & 0x2aa0000000L) != 0L) {
            ObservableField<Integer> textColorField;
            if (viewModel != null) {
                textColorField = viewModel.getPrimaryColor();
            } else {
                textColorField = null;
            }
            // Slot 3 is registered only on passes that reach this branch.
            updateRegistration(3, textColorField);
            if (textColorField != null) {
                textColor = textColorField.get();
            } else {
                textColor = null;
            }
        } else {
            textColor = null;
        }
        // color used for the selected question
        Integer primaryTextColor;
        // The sum of the five selected branch bits (0x40000000, 0x100000000, 0x400000000,
        // 0x1000000000, 0x4000000000). primaryTextColor is read under slot 12 only when some
        // question is selected.
        if ((dirtyFlags & 0x5540000000L) != 0L) {
            ObservableField<Integer> primaryTextColorField;
            if (viewModel != null) {
                primaryTextColorField = viewModel.getPrimaryTextColor();
            } else {
                primaryTextColorField = null;
            }
            updateRegistration(12, primaryTextColorField);
            if (primaryTextColorField != null) {
                primaryTextColor = primaryTextColorField.get();
            } else {
                primaryTextColor = null;
            }
        } else {
            primaryTextColor = null;
        }
        // Reuses question one's selected mask, so its color is recomputed whenever its flag or
        // either color may have changed.
        long questionOneColorFlags = dirtyFlags & 0x18041008L;
        int questionOneColor;
        if (questionOneColorFlags != 0L) {
            // Example: with questionOneSelected true and primaryTextColor holding 5, the result is
            // 5. When false, textColor is used instead, and a null from either field unboxes to 0.
            questionOneColor = ViewDataBinding.safeUnbox(questionOneSelected ? primaryTextColor : textColor);
        } else {
            questionOneColor = 0;
        }
        long questionThreeColorFlags = dirtyFlags & 0x18001408L;
        int questionThreeColor;
        if (questionThreeColorFlags != 0L) {
            questionThreeColor = ViewDataBinding.safeUnbox(questionThreeSelected ? primaryTextColor : textColor);
        } else {
            questionThreeColor = 0;
        }
        long questionFourColorFlags = dirtyFlags & 0x18001009L;
        int questionFourColor;
        if (questionFourColorFlags != 0L) {
            questionFourColor = ViewDataBinding.safeUnbox(questionFourSelected ? primaryTextColor : textColor);
        } else {
            questionFourColor = 0;
        }
        long questionFiveColorFlags = dirtyFlags & 0x18201008L;
        int questionFiveColor;
        if (questionFiveColorFlags != 0L) {
            questionFiveColor = ViewDataBinding.safeUnbox(questionFiveSelected ? primaryTextColor : textColor);
        } else {
            questionFiveColor = 0;
        }
        long questionTwoColorFlags = dirtyFlags & 0x18401008L;
        // The same choice for question two, in one expression; the result lands on fourthText.
        int questionTwoColor = questionTwoColorFlags != 0L ? ViewDataBinding.safeUnbox(questionTwoSelected ? primaryTextColor : textColor) : 0;
        // One ThirdClickListener instance goes on all five question views, so onQuestionClick can
        // tell them apart only by the View it receives.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            this.firstText.setOnClickListener(questionClickListener);
            this.secondText.setOnClickListener(questionClickListener);
            this.thirdText.setOnClickListener(questionClickListener);
            this.secondButton.setOnClickListener(submitClickListener);
            this.firstButton.setOnClickListener(backClickListener);
            this.fourthText.setOnClickListener(questionClickListener);
            this.fifthText.setOnClickListener(questionClickListener);
        }
        // questionFive is shown on firstText. Text and color are gated separately, so a change of
        // color alone does not resend the text.
        if ((dirtyFlags & 0x18008000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.firstText, questionFive);
        }
        // Fires on the view model, invalidation, either color, or question five's selected flag.
        if (questionFiveColorFlags != 0L) {
            ViewBindings.setTextColorResource(this.firstText, questionFiveColor);
        }
        if ((dirtyFlags & 0x18000010L) != 0L) {
            TextViewBindings.setTextIfChanged(this.secondText, questionOne);
        }
        if (questionOneColorFlags != 0L) {
            ViewBindings.setTextColorResource(this.secondText, questionOneColor);
        }
        if ((0x18000800L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.thirdText, questionFour);
        }
        if (questionFourColorFlags != 0L) {
            ViewBindings.setTextColorResource(this.thirdText, questionFourColor);
        }
        if ((dirtyFlags & 0x18000080L) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelOne, questionThreeErrorVisible);
        }
        if ((0x18000200L & dirtyFlags) != 0L) {
            // The edit field is rewritten only when answerThree or a global bit changed, not when
            // other fields change.
            TextViewBindings.setTextIfChanged(this.userNameInput, answerThree);
        }
        // Only the invalidateAll bit attaches the watchers, so they are added on the first pass
        // and after each invalidateAll, but not when a new view model arrives. The listeners read
        // this.viewModel each time they fire, so they follow view-model changes anyway.
        if ((0x10000000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextWatcher(this.userNameInput, null, null, null, userNameInputListener);
            TextViewBindings.setTextWatcher(this.passwordInput, null, null, null, passwordInputListener);
            TextViewBindings.setTextWatcher(this.emailInput, null, null, null, emailInputListener);
            TextViewBindings.setTextWatcher(this.phoneInput, null, null, null, phoneInputListener);
            TextViewBindings.setTextWatcher(this.addressInput, null, null, null, addressInputListener);
        }
        if ((0x18002000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelTwo, answerThreeErrorVisible);
        }
        if ((dirtyFlags & 0x18000004L) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelThree, questionFourErrorVisible);
        }
        if ((dirtyFlags & 0x18000100L) != 0L) {
            TextViewBindings.setTextIfChanged(this.passwordInput, answerFour);
        }
        if ((0x18020000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelFour, answerFourErrorVisible);
        }
        if ((0x18100000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelFive, questionFiveErrorVisible);
        }
        if ((0x18010000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.emailInput, answerFive);
        }
        if ((dirtyFlags & 0x18000020L) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelSix, questionOneErrorVisible);
        }
        if ((0x18800000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelSeven, answerFiveErrorVisible);
        }
        if ((0x18080000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.phoneInput, answerOne);
        }
        if ((0x1a000000L & dirtyFlags) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelEight, answerOneErrorVisible);
        }
        if ((dirtyFlags & 0x18000002L) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelNine, questionTwoErrorVisible);
        }
        if ((0x1c000000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.addressInput, answerTwo);
        }
        if ((dirtyFlags & 0x18000040L) != 0L) {
            ViewBindings.setVisibleOrGone(this.labelTen, answerTwoErrorVisible);
        }
        if ((0x19000000L & dirtyFlags) != 0L) {
            TextViewBindings.setTextIfChanged(this.fourthText, questionTwo);
        }
        if (questionTwoColorFlags != 0L) {
            ViewBindings.setTextColorResource(this.fourthText, questionTwoColor);
        }
        if ((dirtyFlags & 0x18004000L) != 0L) {
            TextViewBindings.setTextIfChanged(this.fifthText, questionThree);
        }
        if (questionThreeColorFlags != 0L) {
            ViewBindings.setTextColorResource(this.fifthText, questionThreeColor);
        }
    }

    // Listener Stub Implementations
    public static class FirstClickListener implements View.OnClickListener {

        /**
         * Holds the view model that onClick calls into. executeBindings attaches this handler to a
         * view only after storing a non-null view model here.
         */
        private SecurityQuestionsViewModel value;

        /**
         * Stores the view model and returns this handler, or null when given null, so the result
         * can go straight to setOnClickListener.
         */
        public FirstClickListener setViewModel(SecurityQuestionsViewModel viewModelParam) {
            this.value = viewModelParam;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to onBackClick.
            this.value.onBackClick(arg0);
        }
    }

    /**
     * Same shape as FirstClickListener; executeBindings puts it on secondButton and it forwards to
     * onSubmitClick.
     */
    public static class SecondClickListener implements View.OnClickListener {

        private SecurityQuestionsViewModel value;

        /**
         * Returns null for a null view model, as in FirstClickListener.
         */
        public SecondClickListener setViewModel(SecurityQuestionsViewModel viewModelParam) {
            this.value = viewModelParam;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSubmitClick(arg0);
        }
    }

    /**
     * Shared by the five question text views; forwards whichever one was clicked to
     * onQuestionClick.
     */
    public static class ThirdClickListener implements View.OnClickListener {

        private SecurityQuestionsViewModel value;

        /**
         * Returns null for a null view model, which leaves the question views without a click
         * listener.
         */
        public ThirdClickListener setViewModel(SecurityQuestionsViewModel viewModelParam) {
            this.value = viewModelParam;
            return this.value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onQuestionClick(arg0);
        }
    }
}
