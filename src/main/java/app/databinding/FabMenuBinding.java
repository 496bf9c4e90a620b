/*
 * Abstract data binding for a screen that has an app bar, an included ToolbarBinding, a container,
 * an overlay layout, and a floating action menu with two action buttons. Its one variable is a
 * PlaceOrderListViewModel. The included toolbar is exposed as its own binding object, so its views
 * are reached through toolbarInclude rather than through fields on this class. A subclass
 * implements setViewModel and stores the model in the field that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import app.form.model.PlaceOrderListViewModel;

public abstract class FabMenuBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final FloatingActionButton addFab;
    public final LinearLayout container;
    public final RelativeLayout overlayLayout;
    public final FloatingActionMenu fabMenu;
    public final FloatingActionButton menuFab;
    public final ToolbarBinding toolbarInclude;
    protected PlaceOrderListViewModel viewModel;

    protected FabMenuBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FloatingActionButton addFab, LinearLayout container, RelativeLayout overlayLayout, FloatingActionMenu fabMenu, FloatingActionButton menuFab, ToolbarBinding toolbarInclude) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.addFab = addFab;
        this.container = container;
        this.overlayLayout = overlayLayout;
        this.fabMenu = fabMenu;
        this.menuFab = menuFab;
        this.toolbarInclude = toolbarInclude;
    }

    public abstract void setViewModel(@Nullable PlaceOrderListViewModel model);

    @Nullable
    public PlaceOrderListViewModel getViewModel() {
        return viewModel;
    }
}
