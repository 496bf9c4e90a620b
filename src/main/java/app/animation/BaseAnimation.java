/*
 * Base of the keyframe animations. setProgress clamps and stores an overall progress, and
 * getCurrentKeyframe finds the keyframe that holds it. The linear and interpolated progress inside
 * that keyframe feed the subclass's getValue(keyframe, progress). Keyframes are expected in start
 * order, and the list is kept as passed, not copied.
 */
package app.animation;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * A value animated over keyframes: progress (0..1) picks the keyframe and the progress inside it,
 * and each subclass turns those into a value. A value callback, once set, supplies the value
 * instead. Listeners hear of every progress change.
 *
 * @param <K> type of the keyframe values
 * @param <A> type of the animated value
 */
public abstract class BaseAnimation<K, A> {

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Called in the order added on each notify; a listener added twice is called twice.
     */
    private final List<AnimationListener> listeners = new ArrayList<>(1);
    private final List<? extends Keyframe<K>> keyframes;
    /**
     * Protected so SplitPositionAnimation can set it without the clamp.
     */
    protected float progress = 0f;
    protected LottieValueCallback<A> valueCallback;

    BaseAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void addUpdateListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /**
     * Progress is kept inside the keyframes' range; listeners are told only of a real change.
     */
    public void setProgress(float progress) {
        // Example: keyframes spanning 0.2 to 0.8 turn 0.9 into 0.8; with no keyframes the range is
        // 0 to 1.
        if (progress < getStartProgress()) {
            progress = getStartProgress();
        } else if (progress > getEndProgress()) {
            progress = getEndProgress();
        }
        // An unchanged value reaches no listener, so repeated frames at one progress trigger no
        // updates.
        if (progress == this.progress) {
            return;
        }
        this.progress = progress;
        notifyListeners();
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /**
     * The keyframe that holds the current progress: the last one whose start is not after it.
     */
    protected Keyframe<K> getCurrentKeyframe() {
        // No keyframes gives null, and getValue() then returns null.
        if (keyframes.isEmpty()) {
            return null;
        }
        Keyframe<K> current = keyframes.get(0);
        for (int i = 1; i < keyframes.size(); i++) {
            Keyframe<K> keyframe = keyframes.get(i);
            // Example: starts 0 and 0.5 with progress 0.5 pick the second keyframe; progress 0.49
            // stays on the first.
            if (keyframe.getStartProgress() > progress) {
                break;
            }
            current = keyframe;
        }
        return current;
    }

    /**
     * How far the progress has gone through the current keyframe, from 0 to 1, before any
     * interpolator; a static keyframe gives 0.
     */
    float getLinearCurrentProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        float span = keyframe.getEndProgress() - start;
        // A zero-length keyframe counts as finished.
        if (span <= 0f) {
            return 1f;
        }
        // Example: start 0.5, end 0.75 and progress 0.6 give 0.1 / 0.25 = 0.4; results are held to
        // 0..1.
        float value = (progress - start) / span;
        return value < 0f ? 0f : (value > 1f ? 1f : value);
    }

    /**
     * The linear progress through the current keyframe passed through its interpolator, if any.
     */
    protected float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getLinearCurrentProgress();
        // With no interpolator the linear progress is used as it is.
        if (keyframe == null || keyframe.interpolator == null) {
            return linear;
        }
        return keyframe.interpolator.getInterpolation(linear);
    }

    float getStartProgress() {
        return keyframes.isEmpty() ? 0f : keyframes.get(0).getStartProgress();
    }

    float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    /**
     * Does not read valueCallback itself; each subclass's getValue(keyframe, progress) decides how
     * the callback applies.
     */
    public A getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe == null) {
            return null;
        }
        return getValue(keyframe, getInterpolatedCurrentKeyframeProgress());
    }

    public float getProgress() {
        return progress;
    }

    public void setValueCallback(LottieValueCallback<A> valueCallback) {
        this.valueCallback = valueCallback;
    }

    /**
     * The value at keyframeProgress (0..1, interpolated) inside the given keyframe.
     */
    abstract A getValue(Keyframe<K> keyframe, float keyframeProgress);
}
