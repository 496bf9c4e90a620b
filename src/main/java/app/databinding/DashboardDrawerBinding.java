/*
 * Holds the views of a drawer screen: an app bar with an included toolbar binding, side panels,
 * floating action buttons and menu, a navigation view, a scroll area, a bottom navigation bar and
 * a non-scrolling pager. A DashboardPresenter slot is read through getViewModel and set by a
 * subclass's setViewModel. The constructor only assigns each argument to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evvato.amxremit.utils.spaceItemBar.SpaceNavigationView;
import com.evvato.amxremit.widgets.CustomViewPagerNoScroll;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

import app.pricing.DashboardPresenter;

public abstract class DashboardDrawerBinding extends ViewDataBinding {
  protected DashboardPresenter viewModel;

  public final AppBarLayout appBar;

  public final FloatingActionButton fab;

  public final DrawerLayout drawerLayout;

  public final RelativeLayout leftPanel;

  public final RelativeLayout rightPanel;

  public final FloatingActionMenu fabMenu;

  public final NavigationView navigationView;

  public final NestedScrollView scrollContent;

  public final FloatingActionButton secondaryFab;

  public final SpaceNavigationView bottomNavigation;

  /**
   * This is a nested binding object rather than a view, so its own bindings are driven through
   * that binding.
   */
  public final ToolbarBinding4 includedToolbar;

  public final CustomViewPagerNoScroll viewPager;

  /**
   * A subclass must pass the views in exactly this order. Two FloatingActionButtons (fab,
   * secondaryFab) and two RelativeLayouts (leftPanel, rightPanel) share types, so a swapped pair
   * still compiles but binds the wrong view.
   */
  protected DashboardDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton fab, DrawerLayout drawerLayout,
      RelativeLayout leftPanel, RelativeLayout rightPanel, FloatingActionMenu fabMenu,
      NavigationView navigationView, NestedScrollView scrollContent,
      FloatingActionButton secondaryFab, SpaceNavigationView bottomNavigation,
      ToolbarBinding4 includedToolbar, CustomViewPagerNoScroll viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.drawerLayout = drawerLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.fabMenu = fabMenu;
    this.navigationView = navigationView;
    this.scrollContent = scrollContent;
    this.secondaryFab = secondaryFab;
    this.bottomNavigation = bottomNavigation;
    this.includedToolbar = includedToolbar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(DashboardPresenter viewModel);

  /**
   * Returns the field as it stands, which is null until a subclass's setViewModel assigns it.
   */
  @Nullable
  public DashboardPresenter getViewModel() {
      return viewModel;
  }
}
