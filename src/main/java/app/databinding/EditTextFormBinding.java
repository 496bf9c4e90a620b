/*
 * Exposes a form layout's views: the app bar, a logo image, a submit button, five CustomEdittext
 * inputs and an included toolbar binding. It also carries a PlaceOrderPresenter value. Every view
 * field is final and is set once in the constructor in parameter order, so whoever builds it must
 * pass the views in that order. The presenter is stored only by the subclass's setViewModel and
 * read back through getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.form.model.PlaceOrderPresenter;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomEdittext;
import com.evvato.amxremit.widgets.CustomImageView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class EditTextFormBinding extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final CustomImageView logoImage;
    public final CustomButton submitButton;
    public final CustomEdittext firstInput;
    public final CustomEdittext secondInput;
    public final CustomEdittext thirdInput;
    public final CustomEdittext fourthInput;
    public final CustomEdittext fifthInput;
    /**
     * This is a ToolbarBinding, not the ToolbarBinding4 used by the other screens here, so the two
     * toolbar types can't be swapped.
     */
    public final ToolbarBinding toolbarLayout;

    // variables
    protected PlaceOrderPresenter viewModel;

    protected EditTextFormBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                                  CustomImageView logoImage, CustomButton submitButton, CustomEdittext firstInput,
                                  CustomEdittext secondInput, CustomEdittext thirdInput, CustomEdittext fourthInput,
                                  CustomEdittext fifthInput, ToolbarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.logoImage = logoImage;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(PlaceOrderPresenter placeOrderPresenter);

    /**
     * Returns null until setViewModel has stored a presenter.
     */
    @Nullable
    public PlaceOrderPresenter getViewModel() {
        return viewModel;
    }
}
