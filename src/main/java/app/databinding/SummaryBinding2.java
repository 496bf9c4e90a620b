/*
 * Abstract base that keeps four views passed in by a subclass, a container layout, a header layout
 * and two text views, as public final fields, along with a BeneficiaryItemViewModel in the
 * presenter field for subclasses to bind; it adds no binding logic itself.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.pricing.BeneficiaryItemViewModel;

public abstract class SummaryBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final CustomTextView titleText;

  public final RelativeLayout headerLayout;

  public final CustomTextView valueText;

  protected BeneficiaryItemViewModel presenter;

  protected SummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CustomTextView titleText, RelativeLayout headerLayout,
      CustomTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.valueText = valueText;
  }
}
