/*
 * Base binding for a flash bar view with an icon, two progress views, message and title texts,
 * three buttons and two button rows. The static inflate methods create the layout through
 * ViewDataBinding, and the concrete binding that comes back fills these final fields through the
 * constructor. Callers without a component use the three-argument overload, which delegates to the
 * four-argument one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.R;
import com.andrognito.flashbar.view.FbButton;
import com.andrognito.flashbar.view.FbProgress;

public abstract class FlashBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FbProgress progressView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FbButton primaryButton;

  @NonNull
  public final FbButton secondaryButton;

  @NonNull
  public final FbButton tertiaryButton;

  @NonNull
  public final FbProgress timerProgress;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final TextView titleText;

  /**
   * The three FbButton and the two FbProgress parameters share types, so the subclass must pass
   * them in this exact order; a swap would still compile.
   */
  protected FlashBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView iconView, FbProgress progressView, TextView messageText,
      FbButton primaryButton, FbButton secondaryButton, FbButton tertiaryButton,
      FbProgress timerProgress, LinearLayout buttonRow, LinearLayout actionRow, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.progressView = progressView;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.timerProgress = timerProgress;
    this.buttonRow = buttonRow;
    this.actionRow = actionRow;
    this.titleText = titleText;
  }

  /**
   * Inflates with the default binding component, which is passed on to the inflation.
   */
  @NonNull
  public static FlashBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return FlashBarBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates flash_bar_view, adding it to root when attachToRoot is true. The generic return of
   * inflateInternal is inferred as FlashBarBinding.
   */
  @NonNull
  public static FlashBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.flash_bar_view, root, attachToRoot, component);
  }
}
