/*
 * Stores final references to an app bar, an overlay layout, a floating action menu with two
 * buttons and a nested ToolbarBinding4, all fixed at construction, plus a DashboardModel slot that
 * getModel reads and a subclass's setModel fills.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary.DashboardModel;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the dashboard screen with an app bar, an included toolbarLayout and a floating action menu
 * with two buttons.
 */
public abstract class DashboardFabBinding extends ViewDataBinding {

    /**
     * Named model rather than mModel; getModel returns this field, so a subclass's setModel has to
     * write here for the getter to see the value.
     */
    protected DashboardModel model;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final RelativeLayout overlay;
    @NonNull
    public final FloatingActionMenu fabMenu;
    @NonNull
    public final FloatingActionButton secondaryFab;
    /**
     * A child binding, not a View; its root view and its own views are reached through its fields.
     */
    @NonNull
    public final ToolbarBinding4 toolbarLayout;

    protected DashboardFabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar, FloatingActionButton fab, RelativeLayout overlay,
        FloatingActionMenu fabMenu, FloatingActionButton secondaryFab,
        ToolbarBinding4 toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.fab = fab;
        this.overlay = overlay;
        this.fabMenu = fabMenu;
        this.secondaryFab = secondaryFab;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setModel(@Nullable DashboardModel model);

    @Nullable
    public DashboardModel getModel() {
        return model;
    }

}
