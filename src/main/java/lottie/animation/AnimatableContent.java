/*
 * Groups the animatable values that describe one piece of shape content with a mutable hidden
 * flag. The value references are fixed by the constructor, and callers read them back through
 * getters. createContent passes this object to a new AnimatableTransform. The ContentModel hook,
 * toContent, returns null here, so no Lottie Content is built from this model.
 */
package lottie.animation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.animation.AnimatableTransform;

/**
 * Every value reference is final, so the content can only be changed through the hidden flag.
 */
public class AnimatableContent
        implements ContentModel
{
    private final AnimatableShapeValue shape;
    private final AnimatableNumberValue anchor;
    private final AnimatableNumberValue rotation;
    private final AnimatableNumberValue opacity;
    private final AnimatableNumberValue scale;
    private final AnimatableFillValue fill;
    private final AnimatableNumberValue trim;
    private final AnimatablePositionValue position;
    private final AnimatableStrokeValue stroke;
    /**
     * Starts false for every instance, whichever constructor built it, and only setHidden changes
     * it.
     */
    private boolean hidden;

    /**
     * Every value is null, so each getter returns null until a caller uses the full constructor
     * instead.
     */
    public AnimatableContent()
    {
        this(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    /**
     * The parameter order differs from the field order, so positional arguments must follow this
     * list: shape, position, fill, opacity, stroke, rotation, scale, trim, anchor.
     */
    public AnimatableContent(
            AnimatableShapeValue shape,
            AnimatablePositionValue position,
            AnimatableFillValue fill,
            AnimatableNumberValue opacity,
            AnimatableStrokeValue stroke,
            AnimatableNumberValue rotation,
            AnimatableNumberValue scale,
            AnimatableNumberValue trim,
            AnimatableNumberValue anchor
    )
    {
        hidden = false;
        this.shape = shape;
        this.position = position;
        this.fill = fill;
        this.opacity = opacity;
        this.stroke = stroke;
        this.rotation = rotation;
        this.scale = scale;
        this.trim = trim;
        this.anchor = anchor;
    }

    @Override
    public Content toContent(
            LottieDrawable drawable,
            LottieComposition composition,
            BaseLayer layer
    )
    {
        return null;
    }

    /**
     * Builds a new transform around this object on every call; the transform shares the same value
     * references and hidden flag rather than a snapshot of them.
     */
    public AnimatableTransform createContent() {
       return new AnimatableTransform(this);
    }

    public AnimatableShapeValue getShape()
    {
        return shape;
    }

    public AnimatableNumberValue getOpacity()
    {
        return opacity;
    }

    public AnimatableStrokeValue getStroke()
    {
        return stroke;
    }

    public AnimatablePositionValue getPosition()
    {
        return position;
    }

    public AnimatableNumberValue getScale()
    {
        return scale;
    }

    public AnimatableFillValue getFill()
    {
        return fill;
    }

    public AnimatableNumberValue getTrim()
    {
        return trim;
    }

    public AnimatableNumberValue getAnchor()
    {
        return anchor;
    }

    public AnimatableNumberValue getRotation()
    {
        return rotation;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public void setHidden(boolean flag)
    {
        hidden = flag;
    }
}
