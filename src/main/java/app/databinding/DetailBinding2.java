/*
 * Abstract base that receives six views from a subclass constructor, four CustomTextViews and two
 * LinearLayouts, and exposes them as public final fields, alongside a CartItemViewModel2 in mModel
 * for subclasses to bind. It adds no binding logic of its own and passes the local field count
 * straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.viewmodel.CartItemViewModel2;

public abstract class DetailBinding2 extends ViewDataBinding {
  public final CustomTextView labelText;

  public final CustomTextView valueText;

  public final LinearLayout rowLayout;

  public final CustomTextView detailText;

  public final LinearLayout buttonRow;

  public final CustomTextView totalText;

  protected CartItemViewModel2 mModel;

  protected DetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView labelText, CustomTextView valueText, LinearLayout rowLayout,
      CustomTextView detailText, LinearLayout buttonRow, CustomTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.rowLayout = rowLayout;
    this.detailText = detailText;
    this.buttonRow = buttonRow;
    this.totalText = totalText;
  }
}
