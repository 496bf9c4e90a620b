/*
 * A binding with no view fields, paired with a CopyShareViewModel. A subclass implements
 * setViewModel, and getViewModel returns the protected field, which may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.invite.CopyShareViewModel;

public abstract class SingleViewModelBinding extends ViewDataBinding {
  protected CopyShareViewModel viewModel;

  protected SingleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(CopyShareViewModel viewModel);

  @Nullable
  public CopyShareViewModel getViewModel() {
      return viewModel;
  }
}
