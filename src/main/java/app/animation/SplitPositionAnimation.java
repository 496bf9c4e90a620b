/*
 * Drives two float animations, x and y, with one progress: setProgress passes the value to both,
 * and getValue reads each axis into one reused PointF. The base keyframe list is empty, so the
 * base keyframe lookup is not used, and each axis clamps progress to its own range.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

/**
 * A position animated as two separate float animations, one per axis; each axis may get its own
 * value callback.
 */
public class SplitPositionAnimation extends BaseAnimation<PointF, PointF> {
    private final PointF point = new PointF();
    private final BaseAnimation<Float, Float> xAnimation;
    private final BaseAnimation<Float, Float> yAnimation;
    protected LottieValueCallback<Float> xValueCallback;
    protected LottieValueCallback<Float> yValueCallback;

    public SplitPositionAnimation(BaseAnimation<Float, Float> xAnimation, BaseAnimation<Float, Float> yAnimation) {
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Pushes the start progress to both axes so they match before the first frame; the axis
        // fields must be set first because the overridden setProgress uses them.
        setProgress(getProgress());
    }

    public void setXValueCallback(LottieValueCallback<Float> xValueCallback) {
        this.xValueCallback = xValueCallback;
    }

    public void setYValueCallback(LottieValueCallback<Float> yValueCallback) {
        this.yValueCallback = yValueCallback;
    }

    @Override
    public void setProgress(float progress) {
        xAnimation.setProgress(progress);
        yAnimation.setProgress(progress);
        // Stored unclamped and always notified, even when unchanged, since each axis does its own
        // clamping.
        this.progress = progress;
        notifyListeners();
    }

    @Override
    public PointF getValue() {
        // Overridden because the base getValue() returns null when there are no keyframes.
        return getValue(null, 0f);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        Float x = axisValue(xAnimation, xValueCallback);
        Float y = axisValue(yAnimation, yValueCallback);
        // A null axis value becomes 0.
        point.set(x == null ? 0f : x, y == null ? 0f : y);
        return point;
    }

    private static Float axisValue(BaseAnimation<Float, Float> animation, LottieValueCallback<Float> callback) {
        Float value = animation.getValue();
        if (callback == null) {
            return value;
        }
        Keyframe<Float> keyframe = animation.getCurrentKeyframe();
        // With no keyframe on the axis, the callback is skipped.
        if (keyframe == null) {
            return value;
        }
        Float end = keyframe.endValue == null ? keyframe.startValue : keyframe.endValue;
        // The callback's result replaces the axis value, even when it is null; here an open-ended
        // keyframe's end frame is its start frame.
        return callback.getValueInternal(keyframe.startFrame,
                keyframe.endFrame == null ? keyframe.startFrame : keyframe.endFrame,
                keyframe.startValue, end, animation.getInterpolatedCurrentKeyframeProgress(),
                animation.getLinearCurrentProgress(), animation.getProgress());
    }
}
