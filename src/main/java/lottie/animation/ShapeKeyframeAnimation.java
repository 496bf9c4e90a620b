/*
 * Builds a gradient-color keyframe animation from a raw keyframe list. Before the list reaches
 * KeyframesValue, any keyframe whose start and end GradientColor values have different numbers of
 * positions is replaced by a copy in which both use the merged, deduplicated position set. The
 * constructor rewrites the caller's list in place. createAnimation then wraps the stored keyframes
 * in Lottie's GradientColorKeyframeAnimation.
 */
package lottie.animation;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.GradientColorKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

public class ShapeKeyframeAnimation extends KeyframesValue {

  public ShapeKeyframeAnimation(List list) {
    // Normalizing runs before the superclass stores the list, so every keyframe kept by
    // KeyframesValue already has matching position counts.
    super(normalizeKeyframes(list));
  }

  /**
   * When the start and end shapes have a different number of times, gives both the merged times.
   */
  private static Keyframe normalizeKeyframe(Keyframe keyframe) {
    // Each keyframe value must be a GradientColor; any other type throws ClassCastException.
    GradientColor startValue = (GradientColor) keyframe.startValue;
    GradientColor endValue = (GradientColor) keyframe.endValue;

    // Keyframes with a missing end or with equal position counts are returned unchanged, so only
    // mismatched pairs are copied.
    if (startValue == null || endValue == null
            || startValue.getPositions().length == endValue.getPositions().length) {
      return keyframe;
    }

    float[] unionTimes = unionTimes(startValue.getPositions(),
            endValue.getPositions());

    return keyframe
            .copyWith(startValue.copyWithPositions(unionTimes), endValue.copyWithPositions(unionTimes));
  }

  private static List normalizeKeyframes(List keyframes) {
    // Writes each result back into the same list, so the list must be mutable, and the caller sees
    // the changes.
    for (int i = 0; i < keyframes.size(); i++) {
      Keyframe keyframe = (Keyframe) keyframes.get(i);
      keyframes.set(i, normalizeKeyframe(keyframe));
    }
    return keyframes;
  }

  // Sorted union of both arrays, without duplicates.
  static float[] unionTimes(float[] times1, float[] times2) {
    int newLength = times1.length + times2.length;
    float[] unionedTimes = new float[newLength];
    System.arraycopy(times1, 0, unionedTimes, 0, times1.length);
    System.arraycopy(times2, 0, unionedTimes, times1.length, times2.length);

    // Sorting puts equal times next to each other, so the single pass below needs to compare each
    // time only with the last time it kept.
    Arrays.sort(unionedTimes);
    // NaN compares unequal to every float, so the first sorted time is always kept. Example: [0,
    // 0.5, 1] and [0, 1] sort to [0, 0, 0.5, 1, 1] and compact to [0, 0.5, 1].
    float lastT = Float.NaN;
    int uniqueLength = 0;
    for (int i = 0; i < newLength; i++) {
      float t = unionedTimes[i];
      if (t != lastT) {
        unionedTimes[uniqueLength] = t;
        uniqueLength++;
        lastT = unionedTimes[i];
      }
    }

    // Trims the unused tail left by compaction in place.
    return Arrays.copyOfRange(unionedTimes, 0, uniqueLength);
  }

  @Override
  public BaseKeyframeAnimation createAnimation() {
    return new GradientColorKeyframeAnimation(keyframes);
  }
}
