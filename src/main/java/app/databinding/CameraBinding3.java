/*
 * Holds final references to an overlay view, a CameraView and a capture button, each assigned once
 * in the constructor. The layout binds no variables, so it only exposes these views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.cameraview.CameraView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class CameraBinding3 extends ViewDataBinding {

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View overlayView;
    public final CameraView cameraView;
    public final FloatingActionButton captureButton;

    protected CameraBinding3(Object bindingComponent, View root, int localFieldCount, View overlayView,
                             CameraView cameraView, FloatingActionButton captureButton) {
        super(bindingComponent, root, localFieldCount);
        this.overlayView = overlayView;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
    }
}
