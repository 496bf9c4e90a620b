/*
 * Abstract binding that stores one CameraView and three CustomTextViews given by a subclass
 * constructor; it keeps no model and has no setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.cameraview.CameraView;

public abstract class CameraBinding5 extends ViewDataBinding {

    public final CameraView cameraView;
    public final CustomTextView captureText;
    public final CustomTextView hintText;
    public final CustomTextView statusText;

    /**
     * The views are matched by position: camera, capture, hint, status.
     */
    protected CameraBinding5(final Object bindingComponent, final View view, int localFieldCount,
                             CameraView camera, CustomTextView capture,
                             CustomTextView hint, CustomTextView status) {
        super(bindingComponent, view, localFieldCount);
        this.cameraView = camera;
        this.captureText = capture;
        this.hintText = hint;
        this.statusText = status;
    }


}
