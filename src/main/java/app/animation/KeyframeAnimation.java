/*
 * Ties the value type to the keyframe type, so a subclass names one type for both.
 */
package app.animation;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * A keyframe animation whose values have the same type as its keyframes.
 */
public abstract class KeyframeAnimation<T> extends BaseAnimation<T, T> {

    KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
