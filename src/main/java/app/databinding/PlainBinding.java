/*
 * A binding with no view fields, paired with an ActionButtonViewModel. A subclass implements
 * setViewModel, and getViewModel returns the protected field, which may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.ActionButtonViewModel;

public abstract class PlainBinding extends ViewDataBinding {
  protected ActionButtonViewModel viewModel;

  protected PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ActionButtonViewModel viewModel);

  @Nullable
  public ActionButtonViewModel getViewModel() {
      return viewModel;
  }
}
