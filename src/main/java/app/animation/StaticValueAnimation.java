/*
 * Animation with no keyframes whose value always comes from its value callback, which gets the
 * fixed static value as both start and end. Progress is only stored and passed along to the
 * callback, and listeners are notified only while a callback is set.
 */
package app.animation;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class StaticValueAnimation extends BaseAnimation {
    public StaticValueAnimation(LottieValueCallback valueCallback) {
        this(valueCallback, null);
    }

    @SuppressWarnings("unchecked")
    public StaticValueAnimation(LottieValueCallback valueCallback, Object staticValue) {
        super(Collections.emptyList());
        setValueCallback(valueCallback);
        this.staticValue = staticValue;
    }

    private final Object staticValue;

    @Override
    public void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    float getStartProgress() {
        return 1.0f;
    }

    @Override
    public Object getValue() {
        // Start and end frames are given as 0, and the one progress value fills the linear,
        // interpolated and overall slots alike.
        return valueCallback.getValueInternal(0f, 0f, staticValue, staticValue, getProgress(), getProgress(), getProgress());
    }

    @Override
    public void notifyListeners() {
        if (valueCallback != null) {
            super.notifyListeners();
        }
    }

    @Override
    Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getValue();
    }
}
