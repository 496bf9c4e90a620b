/*
 * Abstract data-binding base for a form with an app bar, two TextInputLayouts, two
 * TextInputEditText inputs, a RecyclerView and a ProgressBar. It also has a submit button, two
 * divider views and an included ToolbarBinding4 footer, all bound to a CountryCurrencyModel. The
 * constructor initialises ViewDataBinding and stores each view. Subclasses implement setViewModel
 * and fill viewModel for getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.beneficiary.CountryCurrencyModel;

public abstract class FormProgressBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final CustomButton submitButton;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final TextInputLayout firstInputLayout;

    public final TextInputLayout secondInputLayout;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final ToolbarBinding4 footer;

    /**
     * Typed as plain View, so only generic View methods are available on the dividers without a
     * cast.
     */
    public final View firstDivider;

    public final View secondDivider;

    /**
     * Null until a subclass's setViewModel assigns it.
     */
    protected CountryCurrencyModel viewModel;

    /**
     * Pairs of the same type (the two input layouts, the two inputs, the two dividers) would still
     * compile if swapped, so the caller's argument order decides which view each field holds.
     */
    protected FormProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, CustomButton submitButton, ProgressBar progressBar, RecyclerView recyclerView,
            TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextInputEditText firstInput,
            TextInputEditText secondInput, ToolbarBinding4 footer, View firstDivider, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.footer = footer;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    public abstract void setViewModel(CountryCurrencyModel viewModel);

    @Nullable
    public CountryCurrencyModel getViewModel() {
        return viewModel;
    }
}
