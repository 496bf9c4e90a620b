/*
 * Holds typed references to fourteen views of one layout, plus one VodafoneWalletViewModel
 * variable. The views are a submit button, three CustomEdittext inputs, three image views, five
 * text labels, a ConstraintLayout and a RelativeLayout. A subclass passes the views to the
 * protected constructor, which first hands the root and slot count to ViewDataBinding. setPin is
 * abstract, and getPin reads the protected field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.VodafoneWalletViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class PinEntryBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CustomButton submitButton;
    @NonNull
    public final CustomEdittext digitOne;
    @NonNull
    public final CustomEdittext digitTwo;
    @NonNull
    public final CustomEdittext digitThree;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final CustomTextView labelOne;
    @NonNull
    public final CustomTextView labelTwo;
    @NonNull
    public final CustomTextView labelThree;
    // variables
    protected VodafoneWalletViewModel pin;
    @NonNull
    public final CustomTextView labelFour;
    @NonNull
    public final CustomTextView labelFive;
    @NonNull
    public final RelativeLayout container;

    /**
     * The views are passed in field order, with the pin variable skipped. The three inputs, three
     * icons and five labels each share a type, so swapping two of them would compile and wire the
     * wrong view.
     */
    protected PinEntryBinding(Object bindingComponent, View root, int localFieldCount
            , CustomButton submitButton
            , CustomEdittext digitOne
            , CustomEdittext digitTwo
            , CustomEdittext digitThree
            , AppCompatImageView iconOne
            , AppCompatImageView iconTwo
            , AppCompatImageView iconThree
            , ConstraintLayout content
            , CustomTextView labelOne
            , CustomTextView labelTwo
            , CustomTextView labelThree
            , CustomTextView labelFour
            , CustomTextView labelFive
            , RelativeLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.digitOne = digitOne;
        this.digitTwo = digitTwo;
        this.digitThree = digitThree;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.content = content;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.container = container;
    }
    public abstract void setPin(@Nullable VodafoneWalletViewModel Pin);

    @Nullable
    public VodafoneWalletViewModel getPin() {
        return pin;
    }
}
