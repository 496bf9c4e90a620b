/*
 * Abstract data-binding base that exposes the views of a layout with three CustomButtons, seven
 * icons, ten text views and six relative layouts, all bound to a KioskTransactionViewModel. The
 * constructor hands the binding plumbing to ViewDataBinding and fixes every view reference.
 * Subclasses implement setViewModel, which fills the protected viewModel field that getViewModel
 * reads.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

import app.remittance.transaction.KioskTransactionViewModel;

public abstract class ButtonGridBinding extends ViewDataBinding {

    /**
     * Buttons, icons, texts and layouts are public final, so callers reach the views directly
     * through the binding, and no reference can be swapped after construction.
     */
    public final CustomButton firstButton;

    public final CustomButton secondButton;

    public final CustomButton thirdButton;

    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final AppCompatImageView iconThird;

    public final AppCompatImageView iconFourth;

    public final AppCompatImageView iconFifth;

    public final AppCompatImageView iconSixth;

    public final AppCompatImageView iconSeventh;

    public final CustomTextView textFirst;

    public final CustomTextView textSecond;

    public final CustomTextView textThird;

    public final CustomTextView textFourth;

    public final CustomTextView textFifth;

    public final CustomTextView textSixth;

    public final CustomTextView textSeventh;

    public final CustomTextView textEighth;

    public final CustomTextView textNinth;

    public final CustomTextView textTenth;

    public final RelativeLayout layoutFirst;

    public final RelativeLayout layoutSecond;

    public final RelativeLayout layoutThird;

    public final RelativeLayout layoutFourth;

    public final RelativeLayout layoutFifth;

    public final RelativeLayout layoutSixth;

    /**
     * Has no initial value, so getViewModel returns null until a subclass's setViewModel runs;
     * callers must check for null before using it.
     */
    protected KioskTransactionViewModel viewModel;

    /**
     * Argument order must match the caller's. Many adjacent parameters share a type, such as
     * iconFirst and iconSecond, so a swap still compiles and silently binds the wrong view.
     */
    protected ButtonGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomButton firstButton, CustomButton secondButton, CustomButton thirdButton,
            AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird,
            AppCompatImageView iconFourth, AppCompatImageView iconFifth, AppCompatImageView iconSixth,
            AppCompatImageView iconSeventh, CustomTextView textFirst, CustomTextView textSecond,
            CustomTextView textThird, CustomTextView textFourth, CustomTextView textFifth,
            CustomTextView textSixth, CustomTextView textSeventh, CustomTextView textEighth,
            CustomTextView textNinth, CustomTextView textTenth, RelativeLayout layoutFirst,
            RelativeLayout layoutSecond, RelativeLayout layoutThird, RelativeLayout layoutFourth,
            RelativeLayout layoutFifth, RelativeLayout layoutSixth) {
        // The superclass call must come first, as Java requires. It sets up the root view and the
        // tracking for _localFieldCount observables before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.iconSeventh = iconSeventh;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
    }

    /**
     * Abstract, so each concrete binding decides how the model is stored and what rebinding it
     * triggers.
     */
    public abstract void setViewModel(KioskTransactionViewModel viewModel);

    @Nullable
    public KioskTransactionViewModel getViewModel() {
        return viewModel;
    }
}
