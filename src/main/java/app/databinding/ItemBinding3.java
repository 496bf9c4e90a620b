/*
 * Abstract binding base with no view fields that carries a GovernerateListViewModel. Subclasses
 * implement setViewModel, and getViewModel returns the field, which stays null until a subclass
 * assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.branch.GovernerateListViewModel;

public abstract class ItemBinding3 extends ViewDataBinding {
  protected GovernerateListViewModel viewModel;

  protected ItemBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(GovernerateListViewModel viewModel);

  @Nullable
  public GovernerateListViewModel getViewModel() {
      return viewModel;
  }
}
