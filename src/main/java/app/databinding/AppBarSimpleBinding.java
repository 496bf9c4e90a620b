/*
 * Abstract data-binding base that holds only an app bar and an included ToolbarBinding4 footer.
 * Its EditFormModel view model is set by subclasses through setViewModel and returned by
 * getViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.profile.EditFormModel;

public abstract class AppBarSimpleBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final ToolbarBinding4 footer;

    /**
     * Stays null until setViewModel in a subclass stores a model.
     */
    protected EditFormModel viewModel;

    protected AppBarSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ToolbarBinding4 footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.footer = footer;
    }

    public abstract void setViewModel(EditFormModel viewModel);

    @Nullable
    public EditFormModel getViewModel() {
        return viewModel;
    }
}
