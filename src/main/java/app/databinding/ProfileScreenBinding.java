/*
 * Abstract data binding for a screen with an app bar, an included toolbar binding and one
 * CustomTextView, tied to a PhishingModel. The constructor forwards the base arguments to
 * ViewDataBinding and stores the three view references. Applying a model is left to a concrete
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.google.android.material.appbar.AppBarLayout;

import app.zentaro.PhishingModel;

public abstract class ProfileScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final ToolbarBinding4 contentBinding;
    public final CustomTextView payeesNameTextView;
    protected PhishingModel mViewModel;

    protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ToolbarBinding4 contentBinding
        , CustomTextView payeesNameTextView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentBinding = contentBinding;
        this.payeesNameTextView = payeesNameTextView;
    }

    /**
     * A subclass supplies the storing and rebinding behaviour for this model.
     */
    public abstract void setViewModel(PhishingModel mViewModel);

    @Nullable
    public PhishingModel getViewModel() {
        return mViewModel;
    }
}
