/*
 * Holds the views of a camera screen inside one LinearLayout: a CameraView, an overlay, a divider,
 * a captured photo image, a caption, a progress bar and a close image. It declares no @Bindable
 * variables, only the views.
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

public abstract class CameraScreenBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final CustomTextView captionText;
    @NonNull
    public final CustomImageView closeImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final CustomView overlay;
    @NonNull
    public final CustomImageView photoImage;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The parameter order differs from the field order. A subclass must pass views in exactly this
     * order, because swapping two of the same type, such as photoImage2 and closeImage2, still
     * compiles but wires the wrong view.
     */
    protected CameraScreenBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout container2, CustomView overlay2, View divider2, CameraView cameraView2, CustomImageView photoImage2, CustomTextView captionText2, ProgressBar progressBar2, CustomImageView closeImage2) {
        super(bindingComponent, root, localFieldCount);
        this.container = container2;
        this.overlay = overlay2;
        this.divider = divider2;
        this.cameraView = cameraView2;
        this.photoImage = photoImage2;
        this.captionText = captionText2;
        this.progressBar = progressBar2;
        this.closeImage = closeImage2;
    }
}
