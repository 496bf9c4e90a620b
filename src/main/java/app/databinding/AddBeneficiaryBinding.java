/*
 * Gives typed access to the views of one form layout: an app bar, five text inputs, four radio
 * buttons and a radio group, a scroll view, header and footer text, a step progress bar and a
 * nested toolbar binding. A concrete subclass passes every view into the protected constructor,
 * which forwards the root and observable-slot count to ViewDataBinding before storing each
 * reference in a final field. The single bindable variable, an AddBeneficiaryPresenter, is set
 * through the abstract setBeneficiaryForm and read back through getBeneficiaryForm.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.addbeneficiary.AddBeneficiaryPresenter;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.stateProgressBar.StateProgressBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AddBeneficiaryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomEdittext firstNameInput;
    @NonNull
    public final CustomEdittext lastNameInput;
    @NonNull
    public final CustomEdittext phoneInput;
    @NonNull
    public final CustomImageView avatarImage;
    /**
     * optionOne to optionFour are fields separate from optionGroup; this class does not record
     * which of them sit inside that group.
     */
    @NonNull
    public final RadioButton optionOne;
    @NonNull
    public final RadioButton optionTwo;
    @NonNull
    public final RadioButton optionThree;
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final ScrollView formScroll;
    // variables
    protected AddBeneficiaryPresenter mBeneficiaryForm;
    /**
     * Declared after the variable field yet still assigned in the constructor, so declaration
     * order here means nothing; callers must follow the constructor's parameter order.
     */
    @NonNull
    public final CustomEdittext emailInput;
    @NonNull
    public final RadioButton optionFour;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final CustomEdittext noteInput;
    @NonNull
    public final CustomTextView subtitleText;
    @NonNull
    public final CustomTextView footerText;
    /**
     * Typed as ToolbarBinding, a binding object of its own, so the toolbar's inner views are
     * reached through it rather than through fields here.
     */
    @NonNull
    public final ToolbarBinding stepper;
    @NonNull
    public final StateProgressBar progressBar;

    protected AddBeneficiaryBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , CustomTextView titleText
            , CustomEdittext firstNameInput
            , CustomEdittext lastNameInput
            , CustomEdittext phoneInput
            , CustomImageView avatarImage
            , RadioButton optionOne
            , RadioButton optionTwo
            , RadioButton optionThree
            , RadioGroup optionGroup
            , ScrollView formScroll
            , CustomEdittext emailInput
            , RadioButton optionFour
            , RelativeLayout headerLayout
            , CustomEdittext noteInput
            , CustomTextView subtitleText
            , CustomTextView footerText
            , ToolbarBinding stepper
            , StateProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.titleText = titleText;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.avatarImage = avatarImage;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionGroup = optionGroup;
        this.formScroll = formScroll;
        this.emailInput = emailInput;
        this.optionFour = optionFour;
        this.headerLayout = headerLayout;
        this.noteInput = noteInput;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.stepper = stepper;
        this.progressBar = progressBar;
    }
    /**
     * No body here, so storing the value in mBeneficiaryForm and any rebind come only from the
     * implementing subclass.
     */
    public abstract void setBeneficiaryForm(@Nullable AddBeneficiaryPresenter BeneficiaryForm);

    @Nullable
    public AddBeneficiaryPresenter getBeneficiaryForm() {
        return mBeneficiaryForm;
    }
}
