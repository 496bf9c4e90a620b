/*
 * Abstract binding base that exposes thirteen views: a submit button, two icons, a nested
 * RecyclerView, seven text views and two ConstraintLayout sections. It declares no view model, so
 * a subclass only supplies the views through the protected constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ListItemBinding2 extends ViewDataBinding {
  public final CustomButton submitButton;

  public final AppCompatImageView iconStart;

  public final AppCompatImageView iconEnd;

  public final ConstraintLayout detailLayout;

  /**
   * This class does not set an adapter or a layout manager on this RecyclerView.
   */
  public final RecyclerView itemList;

  public final CustomTextView titleText;

  public final CustomTextView subtitleText;

  public final CustomTextView amountText;

  public final CustomTextView dateText;

  public final CustomTextView statusText;

  public final CustomTextView referenceText;

  public final CustomTextView noteText;

  public final ConstraintLayout summaryLayout;

  /**
   * Views are assigned by position. Seven parameters are CustomTextView and two are
   * ConstraintLayout, so a subclass call that swaps, for example, amountText and dateText still
   * compiles but binds each field to the other view.
   */
  protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton submitButton, AppCompatImageView iconStart, AppCompatImageView iconEnd,
      ConstraintLayout detailLayout, RecyclerView itemList, CustomTextView titleText,
      CustomTextView subtitleText, CustomTextView amountText, CustomTextView dateText,
      CustomTextView statusText, CustomTextView referenceText, CustomTextView noteText,
      ConstraintLayout summaryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.detailLayout = detailLayout;
    this.itemList = itemList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.referenceText = referenceText;
    this.noteText = noteText;
    this.summaryLayout = summaryLayout;
  }
}
