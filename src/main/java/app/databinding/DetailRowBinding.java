/*
 * Base binding for a detail row with nested layouts and title and subtitle texts. A subclass
 * passes the views in once and may hold a bindable view model in the protected field, which this
 * class neither sets nor reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pricing.OnlineApplicationViewModel;

import com.evvato.amxremit.widgets.CustomTextView;

public abstract class DetailRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final RelativeLayout textLayout;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView subtitleText;

  /**
   * No setter or getter is declared here, so only a subclass can assign or read this field.
   */
  @Bindable
  protected OnlineApplicationViewModel viewModel;

  protected DetailRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowLayout, LinearLayout iconLayout, RelativeLayout textLayout,
      CustomTextView titleText, CustomTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.iconLayout = iconLayout;
    this.textLayout = textLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
