/*
 * A binding with no view fields, paired with an HtmlTextViewModel. A subclass implements
 * setViewModel, and getViewModel returns the protected field, which may be null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.flex.HtmlTextViewModel;

public abstract class SimpleViewModelBinding extends ViewDataBinding {
  protected HtmlTextViewModel viewModel;

  protected SimpleViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(HtmlTextViewModel viewModel);

  @Nullable
  public HtmlTextViewModel getViewModel() {
      return viewModel;
  }
}
