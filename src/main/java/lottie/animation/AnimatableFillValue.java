/*
 * Holds a fill area's scale keyframes and turns them into a scale animation. Each call to
 * createAnimation returns a new animation object built on the same keyframe list.
 */
package lottie.animation;

import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.animation.ScaleKeyframeAnimation;

/**
 * Scale keyframes of a content's fill area.
 */
public class AnimatableFillValue extends KeyframesValue<ScaleXY, ScaleKeyframeAnimation> {

    public AnimatableFillValue(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public ScaleKeyframeAnimation createAnimation() {
        return new ScaleKeyframeAnimation(keyframes);
    }
}
