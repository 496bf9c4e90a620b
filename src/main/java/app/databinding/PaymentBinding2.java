/*
 * Abstract binding base with no view fields that carries a PayModeDialogController. Subclasses
 * implement setViewModel, and getViewModel returns the field, which stays null until a subclass
 * assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.pricing.PayModeDialogController;

public abstract class PaymentBinding2 extends ViewDataBinding {
  protected PayModeDialogController viewModel;

  protected PaymentBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PayModeDialogController viewModel);

  @Nullable
  public PayModeDialogController getViewModel() {
      return viewModel;
  }
}
