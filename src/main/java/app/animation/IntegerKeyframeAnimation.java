/*
 * Same scheme as the float animation, for Integer keyframes: a non-null callback result wins,
 * otherwise start and end are blended.
 */
package app.animation;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Integer keyframes (opacity 0..100), blended linearly; a value callback replaces the blend.
 */
public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {

    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        int start = keyframe.startValue == null ? 0 : keyframe.startValue;
        int end = keyframe.endValue == null ? start : keyframe.endValue;
        // Start and end are resolved before the callback, so it sees 0 and the repeated start,
        // never nulls.
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame,
                    keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
                    start, end, keyframeProgress, getLinearCurrentProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Example: 0 to 100 at progress 0.5 gives 50.
        return MiscUtils.lerp(start, end, keyframeProgress);
    }
}
