/*
 * Abstract binding that exposes an app bar, a FloatingActionMenu, two floating action buttons, a
 * container and an included toolbar, and holds a VerificationViewModel. Subclasses supply the
 * views through the protected constructor and must implement setViewModel, while getViewModel
 * returns the stored field, which is null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;

import app.kyc.dialogs.VerificationViewModel;

public abstract class FabMenuBinding5 extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final FloatingActionButton addButton;

  public final RelativeLayout container;

  public final FloatingActionMenu actionMenu;

  public final FloatingActionButton fabSecondary;

  /**
   * This is a nested binding for an included layout rather than a view, so that layout's own views
   * are reached through this object.
   */
  public final ToolbarBinding4 toolbarIncluded;

  protected VerificationViewModel viewModel;

  protected FabMenuBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FloatingActionButton addButton, RelativeLayout container,
      FloatingActionMenu actionMenu, FloatingActionButton fabSecondary,
      ToolbarBinding4 toolbarIncluded) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.addButton = addButton;
    this.container = container;
    this.actionMenu = actionMenu;
    this.fabSecondary = fabSecondary;
    this.toolbarIncluded = toolbarIncluded;
  }

  public abstract void setViewModel(VerificationViewModel viewModel);

  @Nullable
  public VerificationViewModel getViewModel() {
      return viewModel;
  }
}
