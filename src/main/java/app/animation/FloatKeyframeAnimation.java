/*
 * Turns float keyframes into values. Both getValue and the unboxed getFloatValue() go through
 * getFloatValue(keyframe, progress). That method asks the value callback first, and blends start
 * to end when there is no callback or it returns null.
 */
package app.animation;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Float keyframes, blended linearly; a value callback replaces the blend.
 */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }

    float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
        if (valueCallback != null) {
            // For an open-ended keyframe the callback gets Float.MAX_VALUE as the end frame, and
            // the start value in place of a missing end value.
            Float value = valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                    keyframe.startValue, keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
                    keyframeProgress, getLinearCurrentProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        float start = keyframe.startValue == null ? 0f : keyframe.startValue;
        float end = keyframe.endValue == null ? start : keyframe.endValue;
        // Example: start 10, end 20 and progress 0.25 give 12.5; a missing start is 0, and a
        // missing end repeats the start.
        return MiscUtils.lerp(start, end, keyframeProgress);
    }

    /**
     * The current value as a plain float; 0 when there are no keyframes.
     */
    public float getFloatValue() {
        Keyframe<Float> keyframe = getCurrentKeyframe();
        return keyframe == null ? 0f : getFloatValue(keyframe, getInterpolatedCurrentKeyframeProgress());
    }
}
