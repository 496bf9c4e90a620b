/*
 * Base binding for a bills summary layout. It holds final references to the root, header, body and
 * footer layouts, two labels and five value texts, all set once by the constructor. It also has a
 * bindable BillsItemViewModel field that this class neither sets nor reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bills.BillsItemViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

public abstract class SummaryBinding5 extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final CustomTextView labelOne;

  @NonNull
  public final CustomTextView labelTwo;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final CustomTextView valueOne;

  @NonNull
  public final CustomTextView valueTwo;

  @NonNull
  public final CustomTextView valueThree;

  @NonNull
  public final CustomTextView valueFour;

  @NonNull
  public final CustomTextView valueFive;

  /**
   * No setter or getter is declared here, so only a subclass can assign or read this field.
   */
  @Bindable
  protected BillsItemViewModel viewModel;

  /**
   * Seven CustomTextView and three LinearLayout parameters share types, so their order must match
   * the caller's; a swap compiles without error.
   */
  protected SummaryBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RelativeLayout headerLayout, LinearLayout bodyLayout,
      CustomTextView labelOne, CustomTextView labelTwo, LinearLayout footerLayout,
      CustomTextView valueOne, CustomTextView valueTwo, CustomTextView valueThree,
      CustomTextView valueFour, CustomTextView valueFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.footerLayout = footerLayout;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.valueFive = valueFive;
  }
}
