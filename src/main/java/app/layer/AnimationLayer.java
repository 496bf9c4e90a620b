/*
 * Holds the animations of one drawing layer and passes the layer's progress to each of them in the
 * order they were added. When no animation was added, setProgress does nothing.
 */
package app.layer;

import app.animation.BaseAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawing layer's set of animations: every animation added here follows the layer's progress.
 */
public class AnimationLayer {
    private final List<BaseAnimation<?, ?>> animations = new ArrayList<>();

    /**
     * A null animation (a property the content does not animate) is ignored.
     */
    public void addAnimation(BaseAnimation<?, ?> animation) {
        if (animation == null) {
            return;
        }
        animations.add(animation);
    }

    public void setProgress(float progress) {
        for (int i = 0; i < animations.size(); i++) {
            animations.get(i).setProgress(progress);
        }
    }
}
