/*
 * Holds the views of a dashboard form together with one bound RemitDashboardController. The views
 * include amount and currency fields, a beneficiary label, rate, fee and limit texts, a coupon
 * entry with its apply button, a bonus section with a checkbox, value, error and note, and a
 * recycler list. A concrete subclass implements setViewModel, and getViewModel returns the
 * mViewModel field. The class adds no logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.dashboard.RemitDashboardController;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomEdittextNew;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class DashboardFormBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextInputLayout accountLayout;
    @NonNull
    public final CustomTextInputLayout amountLayout;
    @NonNull
    public final RelativeLayout loyaltyLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomTextView amountLabel;
    @NonNull
    public final CustomTextView beneficiaryText;
    /**
     * An included layout exposed as its own BadgeBinding, so its views are reached through it.
     */
    @NonNull
    public final BadgeBinding badge;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * currencyField, cashbackField and bonusField are CustomEdittextNew, while amountField and
     * couponCodeInput are CustomEdittext, so code that treats them alike must allow for the two
     * types.
     */
    @NonNull
    public final CustomEdittextNew currencyField;
    /**
     * A plain CheckBox; nothing here ties its checked state to the bonus fields.
     */
    @NonNull
    public final CheckBox bonusCheck;
    @NonNull
    public final ConstraintLayout reviewLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bonusLayout;
    @NonNull
    public final CustomTextView couponText;
    @NonNull
    public final CustomTextView infoLabel;
    @NonNull
    public final CustomImageView iconThree;
    @NonNull
    public final CustomImageView iconTwo;
    @NonNull
    public final CustomImageView iconOne;
    @NonNull
    public final CustomTextView payLabel;
    /**
     * Only the view is exposed; its adapter and layout manager are not set in this class.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTextView sourceLabel;
    @NonNull
    public final CustomTextView feeText;
    @NonNull
    public final CustomTextView bonusValue;
    @NonNull
    public final CustomTextView bonusError;
    @NonNull
    public final CustomTextView bonusNote;
    @NonNull
    public final CustomTextView rateText;
    @NonNull
    public final CustomEdittext amountField;
    @NonNull
    public final CustomEdittextNew cashbackField;
    @NonNull
    public final CustomTextView exchangeLabel;
    @NonNull
    public final CustomTextView limitText;
    @NonNull
    public final CustomTextView hintLabel;
    @NonNull
    public final CustomTextView labelOne;
    @NonNull
    public final CustomEdittextNew bonusField;
    @NonNull
    public final CustomTextView labelTwo;
    /**
     * The coupon input and applyCouponButton are separate views; nothing here links a click to the
     * text.
     */
    @NonNull
    public final CustomEdittext couponCodeInput;
    @NonNull
    public final CustomButton applyCouponButton;

    /**
     * Named mViewModel, while the accessors are setViewModel and getViewModel.
     */
    @Bindable
    protected RemitDashboardController mViewModel;

    /**
     * Many parameters share a type, especially the CustomTextViews, so the subclass must pass them
     * in exactly this order; a swap compiles and silently wires the wrong view.
     */
    protected DashboardFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout contentLayout, CustomTextView amountLabel, CustomTextView beneficiaryText,
                                   CheckBox bonusCheck, CustomEdittext amountField,
                                   CustomEdittextNew currencyField, CustomEdittextNew cashbackField, CustomEdittextNew bonusField,
                                   CustomTextInputLayout accountLayout,
                                   CustomImageView iconOne, CustomImageView iconTwo, CustomImageView iconThree,
                                   CustomTextInputLayout amountLayout, RecyclerView recyclerView,
                                   CustomTextView couponText, CustomTextView infoLabel, CustomTextView payLabel,
                                   CustomTextView sourceLabel, CustomTextView feeText, CustomTextView bonusValue,
                                   CustomTextView bonusError, CustomTextView bonusNote, CustomTextView rateText,
                                   CustomTextView exchangeLabel, CustomTextView limitText, CustomTextView hintLabel,
                                   CustomTextView labelOne, CustomTextView labelTwo, View divider,
                                   ConstraintLayout reviewLayout, BadgeBinding badge, RelativeLayout loyaltyLayout,
                                   ConstraintLayout topLayout, ConstraintLayout bonusLayout,
                                   CustomEdittext couponCodeInput, CustomButton applyCouponButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The assignment order has no effect, but every final field must be assigned exactly once
        // before the constructor returns, or compilation fails.
        this.amountField = amountField;
        this.couponCodeInput = couponCodeInput;
        this.applyCouponButton = applyCouponButton;
        this.accountLayout = accountLayout;
        this.amountLayout = amountLayout;
        this.loyaltyLayout = loyaltyLayout;
        this.divider = divider;
        this.amountLabel = amountLabel;
        this.beneficiaryText = beneficiaryText;
        this.badge = badge;
        this.contentLayout = contentLayout;
        this.currencyField = currencyField;
        this.bonusCheck = bonusCheck;
        this.reviewLayout = reviewLayout;
        this.topLayout = topLayout;
        this.bonusLayout = bonusLayout;
        this.couponText = couponText;
        this.infoLabel = infoLabel;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.iconOne = iconOne;
        this.payLabel = payLabel;
        this.recyclerView = recyclerView;
        this.sourceLabel = sourceLabel;
        this.feeText = feeText;
        this.bonusValue = bonusValue;
        this.bonusError = bonusError;
        this.bonusNote = bonusNote;
        this.rateText = rateText;
        this.exchangeLabel = exchangeLabel;
        this.limitText = limitText;
        this.hintLabel = hintLabel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.cashbackField = cashbackField;
        this.bonusField = bonusField;
    }

    /**
     * Abstract; storing the controller and refreshing views is up to the subclass.
     */
    public abstract void setViewModel(@Nullable RemitDashboardController viewModel);

    @Nullable
    public RemitDashboardController getViewModel() {
        return mViewModel;
    }
}
