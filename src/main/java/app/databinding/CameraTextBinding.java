/*
 * Gives callers direct, final access to a CameraView and the CustomTextView beside it, both
 * assigned once when the binding is built. The layout binds no variables, so the status text is
 * filled by callers.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.widgets.CustomTextView;
import com.evvato.amxremit.widgets.cameraview.CameraView;

public abstract class CameraTextBinding extends ViewDataBinding {

    // views
    public final CameraView cameraView;
    public final CustomTextView statusText;

    protected CameraTextBinding(Object bindingComponent, View root, int localFieldCount, CameraView cameraView,
                                CustomTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.cameraView = cameraView;
        this.statusText = statusText;
    }
}
