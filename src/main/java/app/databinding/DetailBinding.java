/*
 * Holds three text labels and two image views of a detail layout, plus a protected
 * TransactionHistoryViewModel field. There is no setViewModel or getViewModel here, so only
 * subclasses can read or write that field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;

import app.pricing.TransactionHistoryViewModel;

public abstract class DetailBinding extends ViewDataBinding {
  protected TransactionHistoryViewModel viewModel;

  public final CustomTextView label1;

  public final CustomTextView label2;

  public final AppCompatImageView icon1;

  public final CustomTextView label3;

  public final AppCompatImageView icon2;

  /**
   * The labels and icons share types across several parameters, so the argument order alone
   * decides which view each field refers to.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView label1, CustomTextView label2, AppCompatImageView icon1,
      CustomTextView label3, AppCompatImageView icon2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label1 = label1;
    this.label2 = label2;
    this.icon1 = icon1;
    this.label3 = label3;
    this.icon2 = icon2;
  }
}
