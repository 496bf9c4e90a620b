/*
 * Abstract binding base with no view fields that carries a BeneficiaryScreenHelper view model.
 * Subclasses must implement setViewModel, and getViewModel returns the stored field, which stays
 * null until a subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.BeneficiaryScreenHelper;

public abstract class DetailBinding4 extends ViewDataBinding {
  protected BeneficiaryScreenHelper viewModel;

  protected DetailBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(BeneficiaryScreenHelper viewModel);

  @Nullable
  public BeneficiaryScreenHelper getViewModel() {
      return viewModel;
  }
}
