/*
 * Holds a list screen's container, RecyclerView and floating action buttons and menu, paired with
 * a BeneficiaryDashboardController. The constructor only stores the views it is given. A subclass
 * implements setViewModel, and getViewModel returns the protected field, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.dashboard.BeneficiaryDashboardController;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

public abstract class DashboardListBinding extends ViewDataBinding {
  protected BeneficiaryDashboardController viewModel;

  public final FloatingActionButton fab;

  public final RelativeLayout container;

  public final FloatingActionMenu fabMenu;

  public final FloatingActionButton secondaryFab;

  public final RecyclerView recyclerView;

  /**
   * fab and secondaryFab have the same type, so their order in the call decides which field each
   * view lands in. A swap compiles without error.
   */
  protected DashboardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RelativeLayout container, FloatingActionMenu fabMenu,
      FloatingActionButton secondaryFab, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.container = container;
    this.fabMenu = fabMenu;
    this.secondaryFab = secondaryFab;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(BeneficiaryDashboardController viewModel);

  @Nullable
  public BeneficiaryDashboardController getViewModel() {
      return viewModel;
  }
}
