/*
 * Holds the views of a list with a header: an icon and title, a container, a RecyclerView, two
 * rows, a footer and four labels. It has no view model. The constructor only assigns each argument
 * to its field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ListHeaderBinding extends ViewDataBinding {
  public final CustomImageView icon;

  public final CustomTextView title;

  public final RelativeLayout container;

  public final RecyclerView recyclerView;

  public final RelativeLayout firstRow;

  public final RelativeLayout secondRow;

  public final LinearLayout footer;

  public final CustomTextView labelOne;

  public final CustomTextView labelTwo;

  public final CustomTextView labelThree;

  public final CustomTextView labelFour;

  /**
   * Parameter order fixes which view each field gets. The three RelativeLayouts (container,
   * firstRow, secondRow) and the five CustomTextViews (title and the four labels) share types, so
   * a swap compiles but shows text or rows in the wrong place.
   */
  protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImageView icon, CustomTextView title, RelativeLayout container,
      RecyclerView recyclerView, RelativeLayout firstRow, RelativeLayout secondRow,
      LinearLayout footer, CustomTextView labelOne, CustomTextView labelTwo,
      CustomTextView labelThree, CustomTextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.recyclerView = recyclerView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.footer = footer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }
}
