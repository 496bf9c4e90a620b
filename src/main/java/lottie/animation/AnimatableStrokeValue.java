/*
 * Holds integer keyframes for stroke opacity and turns them into an integer animation. Each call
 * to createAnimation returns a new animation object on the same list.
 */
package lottie.animation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.animation.IntegerKeyframeAnimation;

/**
 * Integer keyframes of a content's stroke opacity (0..100).
 */
public class AnimatableStrokeValue extends KeyframesValue<Integer, IntegerKeyframeAnimation> {

    public AnimatableStrokeValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public IntegerKeyframeAnimation createAnimation() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
