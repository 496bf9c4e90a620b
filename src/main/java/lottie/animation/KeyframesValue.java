/*
 * Base class for the parsed animatable properties. It keeps the keyframe list as given and leaves
 * each subclass to turn that list into its own animation type. The constructor is package-private,
 * so only classes in this package can extend it.
 */
package lottie.animation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animatable property as parsed: its keyframes, from which each user makes its own animation.
 *
 * @param <V> type of the keyframe values
 * @param <A> type of the animation made from them
 */
public abstract class KeyframesValue<V, A> {
    /**
     * Holds the list as passed in, not a copy, so later changes to that list show up here too.
     */
    protected final List<Keyframe<V>> keyframes;

    KeyframesValue(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public List<Keyframe<V>> getKeyframes() {
        return keyframes;
    }

    public abstract A createAnimation();
}
