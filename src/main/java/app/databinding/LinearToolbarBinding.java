/*
 * Holds typed references to an app bar, a LinearLayout content area and the ToolbarBinding4 of a
 * nested layout, plus a nullable ZentaRoViewModel. A concrete subclass passes the views to the
 * constructor and implements setViewModel. getViewModel returns what that subclass stored in
 * viewModel, or null before that.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.zentaro.ZentaRoViewModel;

public abstract class LinearToolbarBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final ToolbarBinding4 toolbarContent;
    @Nullable
    protected app.zentaro.ZentaRoViewModel viewModel;

    /**
     * Views are matched by position in this parameter order.
     */
    protected LinearToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , android.widget.LinearLayout content
            , ToolbarBinding4 toolbarContent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.content = content;
        this.toolbarContent = toolbarContent;
    }

    public abstract void setViewModel(@Nullable ZentaRoViewModel viewModel);

    @Nullable
    public app.zentaro.ZentaRoViewModel getViewModel() {
        return viewModel;
    }
}
