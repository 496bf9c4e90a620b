/*
 * Holds a button and a text view, paired with an ErrorDialogViewModel. The constructor stores both
 * views. A subclass implements setViewModel, and getViewModel returns the protected field, which
 * may be null until that subclass assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

import app.common.ErrorDialogViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
  protected ErrorDialogViewModel viewModel;

  public final CustomButton button;

  public final CustomTextView text;

  protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton button, CustomTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.text = text;
  }

  public abstract void setViewModel(ErrorDialogViewModel viewModel);

  @Nullable
  public ErrorDialogViewModel getViewModel() {
      return viewModel;
  }
}
