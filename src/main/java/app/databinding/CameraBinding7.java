/*
 * Base binding for a camera capture screen. It keeps final references to a preview container, an
 * overlay, a divider, the camera view, capture and close images, a hint text and a loading bar. A
 * subclass supplies the views once through the constructor. There is no bindable model, so callers
 * reach the views directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomImageView;
import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.CustomView;
import com.evvato.amxremit.widgets.cameraview.CameraView;

public abstract class CameraBinding7 extends ViewDataBinding {
  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final CustomView overlayView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CustomImageView captureImage;

  @NonNull
  public final CustomTextView hintText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CustomImageView closeImage;

  /**
   * Arguments are stored in the order received. captureImage and closeImage share a type, so a
   * subclass that passes them swapped still compiles but wires the wrong views.
   */
  protected CameraBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout previewContainer, CustomView overlayView, View dividerView, CameraView cameraView,
      CustomImageView captureImage, CustomTextView hintText, ProgressBar loadingBar,
      CustomImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.overlayView = overlayView;
    this.dividerView = dividerView;
    this.cameraView = cameraView;
    this.captureImage = captureImage;
    this.hintText = hintText;
    this.loadingBar = loadingBar;
    this.closeImage = closeImage;
  }
}
