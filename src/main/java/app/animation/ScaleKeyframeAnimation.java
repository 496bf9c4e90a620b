/*
 * Blends ScaleXY keyframes axis by axis into one ScaleXY held by the animation; each call
 * overwrites it, so a value a caller kept changes on the next call.
 */
package app.animation;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;

import java.util.List;

/**
 * Scale keyframes, blended linearly on each axis into one reused scale; a value callback replaces
 * the blend.
 */
public class ScaleKeyframeAnimation extends KeyframeAnimation<ScaleXY> {
    private final ScaleXY scale = new ScaleXY();

    public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
        ScaleXY start = keyframe.startValue;
        // A missing end value holds the start scale across the keyframe.
        ScaleXY end = keyframe.endValue == null ? start : keyframe.endValue;
        if (valueCallback != null) {
            ScaleXY value = valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                    start, end, keyframeProgress, getLinearCurrentProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // No start value and no callback result gives null.
        if (start == null) {
            return null;
        }
        // Example: scale 1 to 2 on both axes at 0.25 gives 1.25 on each axis.
        scale.set(MiscUtils.lerp(start.getScaleX(), end.getScaleX(), keyframeProgress),
                MiscUtils.lerp(start.getScaleY(), end.getScaleY(), keyframeProgress));
        return scale;
    }
}
