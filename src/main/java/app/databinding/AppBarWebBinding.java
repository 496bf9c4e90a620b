/*
 * Holds an app bar and an included toolbar binding, with a FingerprintSetupController slot.
 * getViewModel returns the field named presenter, and a subclass implements setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.branch.FingerprintSetupController;

public abstract class AppBarWebBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes this field, so any value it has comes from a subclass.
   */
  protected FingerprintSetupController presenter;

  public final AppBarLayout appBar;

  public final ToolbarBinding4 includedToolbar;

  protected AppBarWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ToolbarBinding4 includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includedToolbar = includedToolbar;
  }

  public abstract void setViewModel(FingerprintSetupController viewModel);

  @Nullable
  public FingerprintSetupController getViewModel() {
      return presenter;
  }
}
