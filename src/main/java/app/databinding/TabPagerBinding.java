/*
 * Exposes an app bar with its toolbar and a TabLayout, a ViewPager, a submit button, and floating
 * action buttons with a menu, all bound to one HelpViewModel through an abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evvato.amxremit.widgets.CustomButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import beneficiary.ui.HelpViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * addButton and fabAction are both FloatingActionButton, so only their names and constructor
     * order tell them apart.
     */
    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final CustomButton submitButton;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final FloatingActionMenu fabMenu;
    @NonNull
    public final FloatingActionButton fabAction;
    /**
     * Nothing in this class links tabs to pager; any syncing between them is done elsewhere.
     */
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ToolbarBinding4 toolbar;
    @NonNull
    public final ViewPager pager;

    @Bindable
    protected HelpViewModel viewModel;

    /**
     * Several parameters share a type, so a swapped argument compiles; the subclass must keep this
     * order.
     */
    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppBarLayout appBar, FloatingActionButton addButton, CustomButton submitButton, RelativeLayout layout, FloatingActionMenu fabMenu,
                              FloatingActionButton fabAction, TabLayout tabs, ToolbarBinding4 toolbar, ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.addButton = addButton;
        this.submitButton = submitButton;
        this.layout = layout;
        this.fabMenu = fabMenu;
        this.fabAction = fabAction;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable HelpViewModel viewModel);

    @Nullable
    public HelpViewModel getViewModel() {
        return viewModel;
    }
}
