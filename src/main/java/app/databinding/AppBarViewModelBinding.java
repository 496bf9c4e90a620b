/*
 * Holds the app bar and its included toolbar for a screen bound to one EmploymentDetailsViewModel,
 * exposed through an abstract setViewModel and a getter that returns the field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.employment.EmploymentDetailsViewModel;

public abstract class AppBarViewModelBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ToolbarBinding4 toolbar;

    @Bindable
    protected EmploymentDetailsViewModel viewModel;

    protected AppBarViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppBarLayout appBar, ToolbarBinding4 toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable EmploymentDetailsViewModel viewModel);

    @Nullable
    public EmploymentDetailsViewModel getViewModel() {
        return viewModel;
    }
}
