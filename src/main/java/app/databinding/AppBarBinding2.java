/*
 * Exposes an app-bar layout's AppBarLayout and its nested ToolbarBinding4, and carries a
 * ZentaRoManager value. A concrete subclass stores that value in setViewModel, and getViewModel
 * returns null until then.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.zentaro.ZentaRoManager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding2 extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    /**
     * The toolbar is itself a binding, so its own views are reached through this field's fields.
     */
    public final ToolbarBinding4 toolbarLayout;
    // variables
    protected ZentaRoManager viewModel;

    protected AppBarBinding2(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar,
                             ToolbarBinding4 toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewModel(ZentaRoManager zentaRoManager);

    @Nullable
    public ZentaRoManager getViewModel() {
        return viewModel;
    }
}
