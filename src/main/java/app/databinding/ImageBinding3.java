/*
 * Abstract binding base that holds one final CustomImageView reference, supplied by a subclass
 * through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;

public abstract class ImageBinding3 extends ViewDataBinding {
  public final CustomImageView image;

  protected ImageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
