/*
 * A FrameLayout that paints a white panel whose bottom edge is a row of teeth pointing down.
 * onSizeChanged rebuilds the outline path for the new size. onDraw fills the path before
 * super.onDraw, so the children draw on top of it. The constructor adds the tooth height to the
 * bottom padding, which keeps the children above the teeth.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A receipt-like card: a filled panel whose bottom edge is cut into a zigzag. Children are laid
 * out as in a FrameLayout, above the zigzag strip.
 */
public class ZigzagView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float toothHeight;
    private final float toothWidth;

    public ZigzagView(Context context) {
        this(context, null);
    }

    public ZigzagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        toothHeight = 6 * density;
        toothWidth = 12 * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // ViewGroups skip onDraw by default; without this call the panel would never be painted.
        setWillNotDraw(false);
        // Keep the content clear of the teeth.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) toothHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // The teeth start on this line and their tips reach the full height h.
        float bottom = h - toothHeight;
        path.moveTo(0, 0);
        path.lineTo(w, 0);
        path.lineTo(w, bottom);
        // Walk back along the bottom edge, one tooth at a time.
        int teeth = Math.max(1, Math.round(w / toothWidth));
        // The tooth count is rounded so whole teeth span the width exactly. For example, w = 1000
        // and toothWidth = 24 (density 2) gives 41.67, rounded to 42 teeth of about 23.8 px each.
        // The max keeps one tooth on very narrow views.
        float step = (float) w / teeth;
        // Walks from right to left starting at (w, bottom). Each pass goes down to a tip at the
        // middle of the tooth, then up to its left edge, so the walk ends at (0, bottom) before
        // close returns to (0, 0).
        for (int i = teeth; i > 0; i--) {
            float right = i * step;
            path.lineTo(right - step / 2f, h);
            path.lineTo(right - step, bottom);
        }
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
