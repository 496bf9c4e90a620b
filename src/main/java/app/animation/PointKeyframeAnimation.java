/*
 * Blends point keyframes per axis into one PointF owned by the animation, so each call overwrites
 * the point that a caller got before.
 */
package app.animation;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Point keyframes, blended linearly on each axis into one reused point; a value callback replaces
 * the blend.
 */
public class PointKeyframeAnimation extends KeyframeAnimation<PointF> {
    private final PointF point = new PointF();

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        PointF start = keyframe.startValue;
        // A missing end repeats the start, giving a still point across the keyframe.
        PointF end = keyframe.endValue == null ? start : keyframe.endValue;
        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                    start, end, keyframeProgress, getLinearCurrentProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // With no start value and no callback result there is no point to return.
        if (start == null) {
            return null;
        }
        // Example: (0, 0) to (10, 20) at 0.5 gives (5, 10).
        point.set(start.x + keyframeProgress * (end.x - start.x),
                start.y + keyframeProgress * (end.y - start.y));
        return point;
    }
}
