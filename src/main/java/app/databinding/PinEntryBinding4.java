/*
 * Base binding for a PIN entry layout with three PinEntryView fields in one container. A subclass
 * passes the views once and implements setViewModel to hold the bindable PinViewModel, which
 * getViewModel returns and which is null until set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.common.PinViewModel;

import com.evvato.amxremit.widgets.PinEntryView;

public abstract class PinEntryBinding4 extends ViewDataBinding {
  @NonNull
  public final PinEntryView pinField;

  @NonNull
  public final PinEntryView confirmField;

  @NonNull
  public final LinearLayout pinContainer;

  @NonNull
  public final PinEntryView hintField;

  @Bindable
  protected PinViewModel viewModel;

  /**
   * pinField, confirmField and hintField share a type, so passing them in the wrong order compiles
   * but binds the wrong views.
   */
  protected PinEntryBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      PinEntryView pinField, PinEntryView confirmField, LinearLayout pinContainer,
      PinEntryView hintField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinField = pinField;
    this.confirmField = confirmField;
    this.pinContainer = pinContainer;
    this.hintField = hintField;
  }

  public abstract void setViewModel(@Nullable PinViewModel viewModel);

  @Nullable
  public PinViewModel getViewModel() {
      return viewModel;
  }
}
