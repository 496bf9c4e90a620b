/*
 * Holds a content's position keyframes and turns them into a point animation. Each call to
 * createAnimation returns a new animation object built on the same keyframe list.
 */
package lottie.animation;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

import app.animation.PointKeyframeAnimation;

/**
 * Point keyframes of a content's position.
 */
public class AnimatablePositionValue extends KeyframesValue<PointF, PointKeyframeAnimation> {

    public AnimatablePositionValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointKeyframeAnimation createAnimation() {
        return new PointKeyframeAnimation(keyframes);
    }
}
