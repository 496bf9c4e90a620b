/*
 * Holds a single SwitchCompat toggle, paired with a BeneficiaryCardViewModel. The constructor
 * stores the toggle. A subclass implements setViewModel, and getViewModel returns the protected
 * field, which may be null. This class does not read or set the switch state.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.beneficiary2.BeneficiaryCardViewModel;

public abstract class SwitchBinding extends ViewDataBinding {
  protected BeneficiaryCardViewModel viewModel;

  public final SwitchCompat toggle;

  protected SwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
  }

  public abstract void setViewModel(BeneficiaryCardViewModel viewModel);

  @Nullable
  public BeneficiaryCardViewModel getViewModel() {
      return viewModel;
  }
}
