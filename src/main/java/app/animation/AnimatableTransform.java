/*
 * Holds the animated parts of one transform and folds their current values into a single Matrix.
 * The constructor builds each part from the content object; any part the content lacks stays null
 * until applyValueCallback creates a callback-driven one for it. setProgress pushes one progress
 * value to every existing part, and getMatrix or getMatrixForRepeater then reads those parts'
 * current values. Both matrix methods reset and return the same matrix object, so the result of
 * one call is overwritten by the next call to either.
 */
package app.animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import lottie.animation.AnimatableContent;
import com.airbnb.lottie.LottieProperty;
import app.layer.AnimationLayer;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import java.util.Collections;

public class AnimatableTransform {
    private BaseAnimation anchorPoint;
    private BaseAnimation position;
    private BaseAnimation scale;
    private BaseAnimation rotation;
    private BaseAnimation opacity;
    private BaseAnimation startOpacity;
    private BaseAnimation endOpacity;
    private FloatKeyframeAnimation skew;
    private FloatKeyframeAnimation skewAngle;
    /**
     * Shared output of getMatrix and getMatrixForRepeater; each of them resets it before building,
     * so nothing carries over between calls.
     */
    private final Matrix matrix = new Matrix();

    /**
     * When true, getMatrix takes its rotation from the direction the position animation is moving
     * and ignores the rotation animation.
     */
    private final boolean autoOrient;

    /**
     * Scratch matrices for the rotate, shear, rotate-back product that getMatrix builds when skew
     * is present.
     */
    private final Matrix skewMatrix1;
    private final Matrix skewMatrix2;
    private final Matrix skewMatrix3;
    /**
     * Nine entries in the row-major order of Matrix.setValues: index 0 scaleX, 1 skewX, 3 skewY, 4
     * scaleY, 8 the last perspective term.
     */
    private final float[] matrixValues;

    /**
     * Each part is built only when the matching content getter returns non-null; otherwise the
     * field stays null and the transform treats that part as absent.
     */
    public AnimatableTransform(AnimatableContent content) {
        anchorPoint =content.getShape() == null ? null : content.getShape().createAnimation();
        position = content.getPosition() == null ? null : content.getPosition().createAnimation();
        scale = content.getFill() == null ? null : content.getFill().createAnimation();
        rotation = content.getOpacity() == null ? null : content.getOpacity().createAnimation();
        skew = content.getTrim()==null?null:content.getTrim().createAnimation();
        autoOrient = content.isHidden();
        // The skew scratch matrices and value array are allocated once here, so getMatrix does not
        // allocate per frame, even if a skew animation is added later by a value callback.
        skewMatrix1 = new Matrix();
        skewMatrix2 = new Matrix();
        skewMatrix3 = new Matrix();
        matrixValues = new float[9];
        skewAngle = content.getAnchor()==null?null:content.getAnchor().createAnimation();
        // With no else branch, opacity keeps Java's default null here, which has the same effect
        // as the explicit null assignments below.
        if (content.getStroke() != null) {
            opacity = content.getStroke().createAnimation();

        }
        if (content.getRotation() != null) {
            startOpacity =  content.getRotation().createAnimation();
        }else{
            startOpacity = null;
        }
        if (content.getScale() != null) {
            endOpacity = content.getScale().createAnimation();
        }else{
            endOpacity = null;
        }
    }

    /**
     * Zeroes all nine entries so that each skew matrix only needs its nonzero entries written
     * afterwards.
     */
    private void resetSkewValues() {
        for (int i = 0; i < 9; i++) {
            matrixValues[i] = 0f;
        }
    }

    /**
     * Hands all nine fields to the layer in a fixed order; fields that are null are passed as they
     * are.
     */
    public void addAnimationsToLayer(AnimationLayer layer) {
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    /**
     * Subscribes one listener to every part that exists at call time; a part that
     * applyValueCallback creates afterwards is not subscribed by this call.
     */
    public void addListeners(BaseAnimation.AnimationListener listener) {
        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }
        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }
        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }
        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }

        if (position != null) {
            position.addUpdateListener(listener);
        }
        if (scale != null) {
            scale.addUpdateListener(listener);
        }
        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }
        if (skew != null) {
            skew.addUpdateListener(listener);
        }
        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }
    }

    /**
     * Returns true when the property key is handled. For most keys a missing part is replaced by a
     * StaticValueAnimation around a default value, and an existing part only gets the new
     * callback. The X and Y position keys are handled only when position is a
     * SplitPositionAnimation; for any other position they match no branch and the method returns
     * false.
     */
    public boolean applyValueCallback(Object property, LottieValueCallback callback) {
        if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
            if (anchorPoint == null) {
                anchorPoint = new StaticValueAnimation(callback, new PointF());
            } else {
                anchorPoint.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION) {
            if (position == null) {
                position = new StaticValueAnimation(callback, new PointF());
            } else {
                position.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_POSITION_X && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation) position).setXValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_POSITION_Y && position instanceof SplitPositionAnimation) {
            ((SplitPositionAnimation) position).setYValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_SCALE) {
            if (scale == null) {
                scale = new StaticValueAnimation(callback, new ScaleXY());
            } else {
                scale.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_ROTATION) {
            if (rotation == null) {
                rotation = new StaticValueAnimation(callback, 0f);
            } else {
                rotation.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_OPACITY) {
            if (opacity == null) {
                // The opacity default is the int 100, while the start and end opacity defaults
                // below are the float 100f, so the boxed static values differ in type.
                opacity = new StaticValueAnimation(callback, 100);
            } else {
                opacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_START_OPACITY) {
            if (startOpacity == null) {
                startOpacity = new StaticValueAnimation(callback, 100f);
            } else {
                startOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_END_OPACITY) {
            if (endOpacity == null) {
                endOpacity = new StaticValueAnimation(callback, 100f);
            } else {
                endOpacity.setValueCallback(callback);
            }
        } else if (property == LottieProperty.TRANSFORM_SKEW) {
            // getMatrix reads skew and skew angle through getFloatValue, so a one-keyframe
            // FloatKeyframeAnimation at 0 is created when needed, and the callback is then set in
            // both the new and the existing case.
            if (skew == null) {
                skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback(callback);
        } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE) {
            if (skewAngle == null) {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }

            skewAngle.setValueCallback(callback);
        } else {
            return false;
        }

        return true;
    }

    /**
     * Returns null when the content had no value for this part and no callback has been applied.
     */
    public BaseAnimation getStartOpacity() {
        return startOpacity;
    }

    public BaseAnimation getEndOpacity() {
        return endOpacity;
    }

    /**
     * Pre-operations run in the order position, rotation, skew, scale, minus anchor. Because each
     * pre call acts before the earlier ones, a point is first moved by minus the anchor, then
     * scaled, skewed, rotated and finally moved to the position. With anchor (10,10), scale (2,2)
     * and position (100,0), the point (11,10) goes to (1,0), then (2,0), then (102,0).
     */
    public Matrix getMatrix() {
        matrix.reset();

        if (position != null) {
            PointF p = (PointF) position.getValue();
            // A zero offset is skipped because translating by (0,0) would not change the matrix.
            if (p != null && (p.x != 0 || p.y != 0)) {
                matrix.preTranslate(p.x, p.y);
            }
        }

        if (autoOrient){
            if (position != null){
                // Orient along the path by sampling the position slightly ahead.
                float prevProgress = position.getProgress();
                PointF currentPoint = (PointF) position.getValue();
                float xPosition = currentPoint.x;
                float yPosition = currentPoint.y;
                // The position is read at a slightly later progress and then set back, so the
                // animation's own progress is the same after this block as before it.
                position.setProgress(prevProgress + 0.0001f);
                PointF nextPoint = (PointF) position.getValue();
                position.setProgress(prevProgress);
                // atan2 of the step gives the heading in degrees: a step of (1,1) gives 45, and a
                // step of (0,-1) gives -90.
                double angle = Math.toDegrees(Math.atan2(nextPoint.y - yPosition, nextPoint.x - xPosition));
                matrix.preRotate((float)angle);
            }

        } else if (rotation != null){
            float rotationValue;
            // A StaticValueAnimation returns a boxed value, while any other rotation part is read
            // through FloatKeyframeAnimation.getFloatValue.
            if (rotation instanceof StaticValueAnimation) {
                rotationValue = (float)rotation.getValue();
            } else {
                rotationValue = ((FloatKeyframeAnimation)rotation).getFloatValue();
            }
            if (rotationValue != 0f) {
                matrix.preRotate(rotationValue);
            }
        }
        if (skew != null) {
            // With no skew angle part, cos is 0 and sin is 1, which equals a skew angle of 0,
            // since the formula uses -0 + 90 = 90 degrees.
            float mCos = skewAngle == null ? 0f : (float) Math.cos(Math.toRadians(-skewAngle.getFloatValue() + 90f));
            float mSin = skewAngle == null ? 1f : (float) Math.sin(Math.toRadians(-skewAngle.getFloatValue() + 90f));
            // Shear factor: a skew of 45 degrees gives tan 45 = 1, and a skew of 0 gives 0, which
            // leaves the shear matrix as the identity.
            float aTan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            resetSkewValues();
            // Matrix 1 is a rotation built from mCos and mSin; matrix 3 below has the signs of its
            // sin terms swapped, which makes it the inverse rotation.
            matrixValues[0] = mCos;
            matrixValues[1] = mSin;
            matrixValues[3] = -mSin;
            matrixValues[4] = mCos;
            matrixValues[8] = 1f;
            skewMatrix1.setValues(matrixValues);

            resetSkewValues();
            // Matrix 2 is the identity plus aTan in the skewY slot, so it maps a point to x' = x
            // and y' = aTan·x + y.
            matrixValues[0] = 1f;
            matrixValues[3] = aTan;
            matrixValues[4] = 1f;
            matrixValues[8] = 1f;
            skewMatrix2.setValues(matrixValues);

            resetSkewValues();
            matrixValues[0] = mCos;
            matrixValues[1] = -mSin;
            matrixValues[3] = mSin;
            matrixValues[4] = mCos;
            matrixValues[8] = 1f;
            skewMatrix3.setValues(matrixValues);

            // preConcat builds the product M3·M2·M1, so a point is rotated by matrix 1, sheared,
            // then rotated back by matrix 3. The result is a shear along the axis set by the skew
            // angle.
            skewMatrix2.preConcat(skewMatrix1);
            skewMatrix3.preConcat(skewMatrix2);

            matrix.preConcat(skewMatrix3);
        }

        if (scale != null) {
            ScaleXY scaleTransform = (ScaleXY) scale.getValue();
            // A scale of exactly (1,1) is skipped as a no-op; (2,1) doubles x only.
            if (scaleTransform != null && (scaleTransform.getScaleX() != 1f || scaleTransform.getScaleY() != 1f)) {
                matrix.preScale(scaleTransform.getScaleX(), scaleTransform.getScaleY());
            }
        }
        if (anchorPoint != null) {
            PointF a = (PointF) anchorPoint.getValue();
            // Called last, the anchor translation is applied to a point first, which moves the
            // anchor to the origin before scale, skew and rotation act on it.
            if (a != null && (a.x != 0 || a.y != 0)) {
                matrix.preTranslate(-a.x, -a.y);
            }
        }
        return matrix;
    }

    /**
     * Scales this transform by amount. Translation is multiplied by amount, scale is raised to the
     * power amount, and rotation is multiplied by amount. For example, amount 2 with position
     * (5,0), scale 1.5 and rotation 30 gives translate (10,0), scale 2.25 and rotate 60. Amount 0
     * gives the identity. Skew and autoOrient play no part here.
     */
    public Matrix getMatrixForRepeater(float amount) {
        PointF p = position == null ? null : (PointF) position.getValue();
        ScaleXY s = scale == null ? null : (ScaleXY) scale.getValue();
        matrix.reset();
        if (p != null) {
            matrix.preTranslate(p.x * amount, p.y * amount);
        }
        if (s != null) {
            double scaleX = Math.pow(s.getScaleX(), amount);
            double scaleY = Math.pow(s.getScaleY(), amount);
            matrix.preScale((float)scaleX, (float)scaleY);
        }
        if (rotation != null) {
            float r = (float) rotation.getValue();
            PointF anchor = anchorPoint == null ? null : (PointF) anchorPoint.getValue();
            // Rotation pivots on the anchor, or on the origin when there is no anchor; unlike
            // getMatrix, no anchor translation is applied.
            matrix.preRotate(r * amount, anchor == null ? 0f : anchor.x, anchor == null ? 0f : anchor.y);
        }
        return matrix;
    }

    /**
     * Returns null when the content had no value for this part and no callback has been applied.
     */
    public BaseAnimation getOpacity() {
        return opacity ;
    }

    /**
     * The values that getMatrix reads are those at the last progress set here, so this call comes
     * before building the matrix for a frame.
     */
    public void setProgress(float progress) {
        if (opacity != null) {
            opacity.setProgress(progress);
        }
        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }

        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }
        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }

        if (position != null) {
            position.setProgress(progress);
        }
        if (scale != null) {
            scale.setProgress(progress);
        }
        if (rotation != null) {
            rotation.setProgress(progress);
        }
        if (skew != null) {
            skew.setProgress(progress);
        }
        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }
    }
}
