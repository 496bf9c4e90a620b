/*
 * Abstract binding base that exposes an icon, a title text and an action button, all supplied by a
 * subclass through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

import app.common.AccountLockViewModel;

public abstract class ImageTextButtonBinding extends ViewDataBinding {
  public final CustomImageView icon;

  public final CustomTextView title;

  public final CustomButton actionButton;

  /**
   * This class declares no setter or getter for the field, so only subclasses and classes in this
   * package can read or assign it.
   */
  protected AccountLockViewModel viewModel;

  protected ImageTextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView icon, CustomTextView title, CustomButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.actionButton = actionButton;
  }
}
