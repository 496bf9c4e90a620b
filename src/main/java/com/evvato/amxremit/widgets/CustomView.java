/*
 * onSizeChanged computes a card-shaped window and onDraw draws it: maskPath holds the full view
 * rectangle plus the window, and the even-odd fill paints only what lies outside the window. The
 * window keeps the card ratio, fits within 90% of both width and height, and is centred, with its
 * frame stroked on top of the mask.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The overlay drawn over the camera preview when a civil ID is captured: the screen is dimmed
 * except for a centred card-shaped window, outlined, into which the user fits the card.
 */
public class CustomView extends View {

    /** Width to height of an ID-1 card (85.6 mm x 54 mm). */
    private static final float CARD_RATIO = 85.6f / 54f;
    /** Share of the view's width that the window takes. */
    private static final float WIDTH_SHARE = 0.9f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF window = new RectF();

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Alpha 150 of 255 lets the preview show through the dimmed area.
        maskPaint.setColor(Color.argb(150, 0, 0, 0));
        maskPaint.setStyle(Paint.Style.FILL);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The window is first fitted to the width: in a 1000 x 1800 view it is 900 wide and 900 /
        // 1.585 ≈ 568 high, well within 1620.
        float windowWidth = w * WIDTH_SHARE;
        float windowHeight = windowWidth / CARD_RATIO;
        // In a wide view the height limit wins instead: a 2000 x 1000 view gives 1800 wide and
        // about 1136 high, which is over 900, so the height becomes 900 and the width 900 x 1.585
        // ≈ 1427.
        if (windowHeight > h * WIDTH_SHARE) {
            windowHeight = h * WIDTH_SHARE;
            windowWidth = windowHeight * CARD_RATIO;
        }
        float left = (w - windowWidth) / 2f;
        float top = (h - windowHeight) / 2f;
        window.set(left, top, left + windowWidth, top + windowHeight);
        float radius = 12 * getResources().getDisplayMetrics().density;
        maskPath.reset();
        // With even-odd filling, the window lies inside both shapes and is left unfilled, which
        // cuts a hole through the dimming.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, w, h, Path.Direction.CW);
        maskPath.addRoundRect(window, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(maskPath, maskPaint);
        float radius = 12 * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(window, radius, radius, framePaint);
    }
}
