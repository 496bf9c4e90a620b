/*
 * Gives typed access to thirty-one views of one layout plus one nested toolbar binding. The views
 * include an app bar, floating action buttons and their menu, a pay button, three text inputs, a
 * TextInputLayout, a progress bar, a radio group with two buttons, text labels, RelativeLayout
 * rows and two ConstraintLayouts. A concrete subclass calls the protected constructor with every
 * view in parameter order, and the constructor forwards the root and observable-slot count to
 * ViewDataBinding before storing them. The one bindable variable, an AddBeneficiaryViewModel, has
 * an abstract setter and a plain getter.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.beneficiary.AddBeneficiaryViewModel;
import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomTextView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CheckoutBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final CustomButton payButton;
    @NonNull
    public final CustomEdittext cardInput;
    @NonNull
    public final CustomEdittext nameInput;
    @NonNull
    public final CustomEdittext amountInput;
    @NonNull
    public final ProgressBar spinner;
    @NonNull
    public final RelativeLayout summaryLayout;
    @NonNull
    public final FloatingActionMenu fabMenu;
    @NonNull
    public final FloatingActionButton fabSecondary;
    @NonNull
    public final RadioButton radioCard;
    @NonNull
    public final RadioButton radioBank;
    @NonNull
    public final RadioGroup paymentGroup;
    // variables
    protected AddBeneficiaryViewModel checkout;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final CustomTextView headerText;
    @NonNull
    public final CustomTextView totalText;
    @NonNull
    public final CustomTextView feeText;
    @NonNull
    public final CustomTextView taxText;
    @NonNull
    public final CustomTextView discountText;
    @NonNull
    public final CustomTextView rateText;
    @NonNull
    public final CustomTextView noteText;
    @NonNull
    public final CustomTextView errorText;
    /**
     * Typed as ToolbarBinding4, a binding object of its own, so the toolbar's inner views are
     * reached through it rather than through fields here.
     */
    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final RelativeLayout cardRow;
    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View divider;
    /**
     * Row containers get their own fields alongside totalText, feeText and the other labels, so a
     * caller can change a whole row's layout or visibility without touching its text view.
     */
    @NonNull
    public final RelativeLayout rowTotal;
    @NonNull
    public final RelativeLayout rowFee;
    @NonNull
    public final RelativeLayout rowTax;
    @NonNull
    public final RelativeLayout rowDiscount;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final RelativeLayout rowRate;
    @NonNull
    public final ConstraintLayout footer;

    /**
     * The view arguments follow the field declaration order, with the checkout variable skipped.
     * Swapping two of the same type, such as totalText and feeText or rowTax and rowFee, would
     * compile and silently wire the wrong views.
     */
    protected CheckoutBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBar
            , FloatingActionButton fab
            , CustomButton payButton
            , CustomEdittext cardInput
            , CustomEdittext nameInput
            , CustomEdittext amountInput
            , ProgressBar spinner
            , RelativeLayout summaryLayout
            , FloatingActionMenu fabMenu
            , FloatingActionButton fabSecondary
            , RadioButton radioCard
            , RadioButton radioBank
            , RadioGroup paymentGroup
            , TextInputLayout inputLayout
            , CustomTextView headerText
            , CustomTextView totalText
            , CustomTextView feeText
            , CustomTextView taxText
            , CustomTextView discountText
            , CustomTextView rateText
            , CustomTextView noteText
            , CustomTextView errorText
            , ToolbarBinding4 toolbar
            , RelativeLayout cardRow
            , View divider
            , RelativeLayout rowTotal
            , RelativeLayout rowFee
            , RelativeLayout rowTax
            , RelativeLayout rowDiscount
            , ConstraintLayout bottomBar
            , RelativeLayout rowRate
            , ConstraintLayout footer
    ) {
        // Runs first, as Java requires, so ViewDataBinding has recorded the root and slot count
        // before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.fab = fab;
        this.payButton = payButton;
        this.cardInput = cardInput;
        this.nameInput = nameInput;
        this.amountInput = amountInput;
        this.spinner = spinner;
        this.summaryLayout = summaryLayout;
        this.fabMenu = fabMenu;
        this.fabSecondary = fabSecondary;
        this.radioCard = radioCard;
        this.radioBank = radioBank;
        this.paymentGroup = paymentGroup;
        this.inputLayout = inputLayout;
        this.headerText = headerText;
        this.totalText = totalText;
        this.feeText = feeText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.rateText = rateText;
        this.noteText = noteText;
        this.errorText = errorText;
        this.toolbar = toolbar;
        this.cardRow = cardRow;
        this.divider = divider;
        this.rowTotal = rowTotal;
        this.rowFee = rowFee;
        this.rowTax = rowTax;
        this.rowDiscount = rowDiscount;
        this.bottomBar = bottomBar;
        this.rowRate = rowRate;
        this.footer = footer;
    }
    /**
     * No body here; whether the value is stored in checkout and whether a rebind follows is left
     * to the implementing subclass.
     */
    public abstract void setCheckout(@Nullable AddBeneficiaryViewModel Checkout);

    @Nullable
    public AddBeneficiaryViewModel getCheckout() {
        return checkout;
    }
}
