/*
 * Abstract binding base with a protected DynamicPricingViewModel field and no setter or getter;
 * the constructor only forwards its arguments.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DynamicPricingViewModel;

public abstract class RateBinding2 extends ViewDataBinding {
  protected DynamicPricingViewModel viewModel;

  protected RateBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
