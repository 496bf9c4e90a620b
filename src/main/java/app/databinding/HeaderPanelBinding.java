/*
 * Holds a header panel with a title and left and right containers, plus a protected
 * PlaceOrderItemViewModel field that has no accessor here. The three RelativeLayout parameters
 * share a type, so their order decides which view is panel, left and right.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.form.model.PlaceOrderItemViewModel;

public abstract class HeaderPanelBinding extends ViewDataBinding {
  protected PlaceOrderItemViewModel viewModel;

  public final RelativeLayout panel;

  public final CustomTextView title;

  public final RelativeLayout left;

  public final RelativeLayout right;

  protected HeaderPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout panel, CustomTextView title, RelativeLayout left, RelativeLayout right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.panel = panel;
    this.title = title;
    this.left = left;
    this.right = right;
  }
}
