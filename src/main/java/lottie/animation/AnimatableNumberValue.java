/*
 * Holds float keyframes and turns them into a float animation. Each call to createAnimation
 * returns a new animation object built on the same keyframe list.
 */
package lottie.animation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.animation.FloatKeyframeAnimation;

/**
 * Float keyframes (rotation, skew, trim, opacity in percent).
 */
public class AnimatableNumberValue extends KeyframesValue<Float, FloatKeyframeAnimation> {

    public AnimatableNumberValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
