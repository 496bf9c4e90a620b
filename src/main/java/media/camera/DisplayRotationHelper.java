/*
 * Reports two kinds of rotation to a RotationListener. One is the device's physical orientation
 * from the sensor, rounded to 0, 90, 180 or 270. The other is the display's rotation in degrees.
 * Both are checked on each sensor event and reported only when they change. The display check runs
 * only between enable, which also reports the current display rotation at once, and disable.
 */
package media.camera;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.WindowManager;

public class DisplayRotationHelper {
    /**
     * Maps Surface rotation constants to degrees.
     */
    private static final SparseIntArray degreesByRotation = new SparseIntArray();
    private final RotationListener listener;
    final OrientationEventListener orientationListener;
    Display display;
    int lastOrientation = -1;
    int lastRotation = -1;

    static {
        degreesByRotation.put(Surface.ROTATION_0, 0);
        degreesByRotation.put(Surface.ROTATION_90, 90);
        degreesByRotation.put(Surface.ROTATION_180, 180);
        degreesByRotation.put(Surface.ROTATION_270, 270);
    }

    public DisplayRotationHelper(Context context, RotationListener listener) {
        this.listener = listener;
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                int degrees = 0;
                // Angles from 45 up to but not including 315 fall into 90-degree buckets; 315 to
                // 359, 0 to 44 and the unknown value all count as 0. For example, 30 gives 0 and
                // 100 gives 90.
                if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN && orientation < 315 && orientation >= 45) {
                    if (orientation >= 45 && orientation < 135) {
                        degrees = 90;
                    } else if (orientation >= 135 && orientation < 225) {
                        degrees = 180;
                    } else if (orientation >= 225 && orientation < 315) {
                        degrees = 270;
                    }
                }
                // Only a change of bucket is forwarded, so small movements within one bucket
                // produce no call.
                if (degrees != DisplayRotationHelper.this.lastOrientation) {
                    DisplayRotationHelper.this.lastOrientation = degrees;
                    DisplayRotationHelper.this.listener.onOrientationChanged2(DisplayRotationHelper.this.lastOrientation);
                }
                // display is null before enable and after disable, so the display rotation is not
                // reported during those times.
                Display currentDisplay = DisplayRotationHelper.this.display;
                if (currentDisplay != null) {
                    int rotation = currentDisplay.getRotation();
                    if (DisplayRotationHelper.this.lastRotation != rotation) {
                        DisplayRotationHelper.this.lastRotation = rotation;
                        DisplayRotationHelper.this.listener.onDisplayRotated(degreesByRotation.get(DisplayRotationHelper.this.lastRotation));
                    }
                }
            }
        };
    }

    public void enable(Context context) {
        // The default display is stored before the sensor listener starts, so the listener's
        // display check has a display to read.
        this.display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        this.orientationListener.enable();
        this.lastRotation = degreesByRotation.get(this.display.getRotation());
        this.listener.onDisplayRotated(this.lastRotation);
    }

    public void disable() {
        this.orientationListener.disable();
        this.display = null;
    }

    public interface RotationListener {
        void onDisplayRotated(int degrees);

        void onOrientationChanged2(int degrees);
    }
}
