/*
 * A binding with no view fields, paired with a ServiceProviderListViewModel. A subclass implements
 * setViewModel, and getViewModel returns the protected field, which may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.bank.branch.ServiceProviderListViewModel;

public abstract class ItemBinding extends ViewDataBinding {
  protected ServiceProviderListViewModel viewModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ServiceProviderListViewModel viewModel);

  @Nullable
  public ServiceProviderListViewModel getViewModel() {
      return viewModel;
  }
}
