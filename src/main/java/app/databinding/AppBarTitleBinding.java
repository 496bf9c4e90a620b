/*
 * Holds the views of a layout with an app bar and an included toolbar binding, paired with a
 * FormButtonsViewModel. The constructor only stores the two views. A subclass implements
 * setViewModel, and getViewModel returns the protected field, which may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.formbuttons.FormButtonsViewModel;

public abstract class AppBarTitleBinding extends ViewDataBinding {
  protected FormButtonsViewModel viewModel;

  public final AppBarLayout appBar;

  public final ToolbarBinding4 includedToolbar;

  protected AppBarTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ToolbarBinding4 includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.includedToolbar = includedToolbar;
  }

  public abstract void setViewModel(FormButtonsViewModel viewModel);

  @Nullable
  public FormButtonsViewModel getViewModel() {
      return viewModel;
  }
}
