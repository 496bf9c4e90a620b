package app.animation;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Keyframe animation over DocumentData values that never blends: it holds the start value and
 * switches to the end value only at progress 1.
 */
public class PathKeyframeAnimation extends KeyframeAnimation {

	public PathKeyframeAnimation(List keyFrames) {
		super(keyFrames);
	}

	@Override
	DocumentData getValue(Keyframe keyframe, float keyframeProgress) {

		// A registered callback replaces the keyframe lookup. A missing end frame is passed as
		// Float.MAX_VALUE and a missing end value falls back to the start value, so neither
		// reaches the callback as null.
		if (valueCallback != null) {
			return (DocumentData) valueCallback.getValueInternal(keyframe.startFrame,
										  keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame,
										  keyframe.startValue,
										  keyframe.endValue == null ? keyframe.startValue : keyframe.endValue,
										  keyframeProgress, getLinearCurrentProgress(), getProgress());
		}

		// The end value is used only at exactly 1, so a progress of 0.999 still yields the start
		// value.
		if (keyframeProgress == 1f && keyframe.endValue != null) {
			return (DocumentData) keyframe.endValue;
		}

		return (DocumentData) keyframe.startValue;
	}

	/**
	 * Wraps a callback that supplies only the text; the remaining fields are copied
	 * from the end data once progress reaches 1, otherwise from the start data.
	 * The same data object is reused for every call.
	 */
	public void setPathValueCallback(final LottieValueCallback<String> callback) {
		final LottieFrameInfo<String> keyframeCallback = new LottieFrameInfo<>();
		final DocumentData shapeData = new DocumentData();

		super.setValueCallback(new LottieValueCallback<DocumentData>() {
			@Override
			public DocumentData getValue(LottieFrameInfo<DocumentData> data) {

				// Only the text of each endpoint reaches the wrapped callback.
				keyframeCallback.set(data.getStartFrame(), data.getEndFrame(),
									 data.getStartValue().text, data.getEndValue().text,
									 data.getLinearKeyframeProgress(),
									 data.getInterpolatedKeyframeProgress(), data.getOverallProgress());

				String callbackValue = callback.getValue(keyframeCallback);

				DocumentData originalShapeData =
						(data.getInterpolatedKeyframeProgress()==1 ? data.getEndValue():data.getStartValue());

				shapeData.set(callbackValue,
						originalShapeData.fontName,
						originalShapeData.size,
						originalShapeData.justification,
						originalShapeData.tracking,
						originalShapeData.lineHeight,
						originalShapeData.baselineShift,
						originalShapeData.color,
						originalShapeData.strokeColor,
						originalShapeData.strokeWidth,
						originalShapeData.strokeOverFill,
						originalShapeData.boxPosition,
						originalShapeData.boxSize);

				return shapeData;
			}
		});
	}
}
