/*
 * Abstract binding that exposes an AppBarLayout, a content RelativeLayout and a nested
 * ToolbarBinding4, with a nullable ButtonViewModel variable held in the protected mViewModel. The
 * subclass implements setViewModel, and the view references are fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.button.ButtonViewModel;

public abstract class ToolbarContentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ToolbarBinding4 toolbarInclude;
    // variables
    @Nullable
    protected ButtonViewModel mViewModel;

    protected ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, RelativeLayout contentLayout, ToolbarBinding4 toolbarInclude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.toolbarInclude = toolbarInclude;
    }

    /**
     * getViewModel returns mViewModel, so an implementation must write that field for the getter
     * to reflect this call.
     */
    public abstract void setViewModel(@Nullable ButtonViewModel ViewModel);

    @Nullable
    public ButtonViewModel getViewModel() {
        return mViewModel;
    }

}
