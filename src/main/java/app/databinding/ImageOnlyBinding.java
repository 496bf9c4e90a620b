/*
 * Holds one image view and no view model. Its constructor stores the view and forwards the rest to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  public final CustomImageView image;

  protected ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
