/*
 * Abstract binding base that exposes left and right RelativeLayout containers, a left text, and a
 * bottom LinearLayout with its own text, and holds an OrderItemViewModel field. Subclasses supply
 * the views through the protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.viewmodel.OrderItemViewModel;

public abstract class SplitHeaderBinding extends ViewDataBinding {
  public final RelativeLayout leftContainer;

  public final CustomTextView leftText;

  public final RelativeLayout rightContainer;

  public final LinearLayout bottomLayout;

  public final CustomTextView bottomText;

  /**
   * This class has no setter or getter for the field, so subclasses or classes in this package
   * must assign and read it directly.
   */
  protected OrderItemViewModel mViewModel;

  protected SplitHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leftContainer, CustomTextView leftText, RelativeLayout rightContainer,
      LinearLayout bottomLayout, CustomTextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.leftText = leftText;
    this.rightContainer = rightContainer;
    this.bottomLayout = bottomLayout;
    this.bottomText = bottomText;
  }
}
