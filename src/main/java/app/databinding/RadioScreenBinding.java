/*
 * Abstract data binding for a screen with an app bar, two RadioButtons and an included
 * ToolbarBinding6, tied to a RemitOrderViewModel. The constructor hands the base arguments to
 * ViewDataBinding and keeps the four view references. Subclasses implement setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.viewmodel.RemitOrderViewModel;

public abstract class RadioScreenBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final ToolbarBinding6 contentBinding;
    /**
     * Unlike the sibling bindings, this field is named viewModel and not mViewModel, and
     * getViewModel reads it.
     */
    protected RemitOrderViewModel viewModel;

    protected RadioScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , RadioButton radioOne
        , RadioButton radioTwo
        , ToolbarBinding6 contentBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(RemitOrderViewModel viewModel);

    @Nullable
    public RemitOrderViewModel getViewModel() {
        return viewModel;
    }
}
