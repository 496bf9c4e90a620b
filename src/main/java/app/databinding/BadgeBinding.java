/*
 * Abstract binding base that keeps final references to one CustomTextView and one CustomImageView.
 * Its protected constructor lets only subclasses supply those views, along with the binding
 * component, root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class BadgeBinding extends ViewDataBinding {
  public final CustomTextView badgeText;

  public final CustomImageView badgeIcon;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView badgeText, CustomImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.badgeIcon = badgeIcon;
  }
}
