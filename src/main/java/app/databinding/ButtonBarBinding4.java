/*
 * Base for a generated dialog button-bar binding. It holds final references to three buttons, an
 * icon, a button container and title and message texts, all handed in once through the
 * constructor. It also has a bindable dialog model, which a concrete subclass stores through
 * setDialogModel and getDialogModel reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pricing.OnlineApplicationPaymentHandler;

import com.evvato.amxremit.widgets.CustomButton;
import com.evvato.amxremit.widgets.CustomTextView;

public abstract class ButtonBarBinding4 extends ViewDataBinding {
  @NonNull
  public final CustomButton positiveButton;

  @NonNull
  public final CustomButton negativeButton;

  @NonNull
  public final CustomButton neutralButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CustomTextView titleText;

  @NonNull
  public final CustomTextView messageText;

  /**
   * Only the subclass's setDialogModel writes this field, so getDialogModel returns null until a
   * model has been set.
   */
  @Bindable
  protected OnlineApplicationPaymentHandler mDialogModel;

  /**
   * Each view argument is stored as given. The local field count tells the superclass how many
   * observable fields the subclass may register.
   */
  protected ButtonBarBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton positiveButton, CustomButton negativeButton, CustomButton neutralButton,
      AppCompatImageView iconView, LinearLayout buttonContainer, CustomTextView titleText,
      CustomTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.iconView = iconView;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setDialogModel(@Nullable OnlineApplicationPaymentHandler mDialogModel);

  @Nullable
  public OnlineApplicationPaymentHandler getDialogModel() {
      return mDialogModel;
  }
}
