/*
 * A binding with no views of its own, plus a protected TextActionViewModel field with no setter or
 * getter here, so only subclasses can reach it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.kyc.dialogs.TextActionViewModel;

public abstract class HolderBinding extends ViewDataBinding {
  protected TextActionViewModel viewModel;

  protected HolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
