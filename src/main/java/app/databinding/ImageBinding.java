/*
 * Holds a single image view, plus a protected GovernorateItemViewModel field. This class declares
 * no accessor for it, so only subclasses set or read it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

import app.bank.branch.GovernorateItemViewModel;

public abstract class ImageBinding extends ViewDataBinding {
  protected GovernorateItemViewModel viewModel;

  public final CustomImageView image;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
