/*
 * Abstract binding that exposes an AppBarLayout, a nested ToolbarBinding4 and a nullable
 * ContactEditViewModel variable. A subclass passes the views to the constructor, which fixes them
 * in final fields, and implements setViewModel. getViewModel returns the protected field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.profile.ContactEditViewModel;

public abstract class AppBarOnlyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Typed as another binding class rather than a View.
     */
    @NonNull
    public final ToolbarBinding4 toolbarInclude;
    // variables
    @Nullable
    protected ContactEditViewModel viewModel;

    protected AppBarOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, ToolbarBinding4 toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable ContactEditViewModel ViewModel);

    @Nullable
    public ContactEditViewModel getViewModel() {
        return viewModel;
    }

}
