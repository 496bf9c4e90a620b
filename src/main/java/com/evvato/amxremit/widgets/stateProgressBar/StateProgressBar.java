/*
 * Draws one numbered circle per step, spread evenly across the width and joined by lines. The
 * counts come from layout attributes or the setters, and clampCurrent keeps them in range: at
 * least one step, and a current step from 0 up to the maximum. onDraw picks each line's and
 * circle's paint by comparing its index with currentStateNumber. It switches the shared paints
 * between fill and stroke for each circle, then resets them.
 */
package com.evvato.amxremit.widgets.stateProgressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The step indicator at the top of the multi-step forms: one numbered circle per step, joined by
 * a line; the steps up to the current one are filled, the later ones only outlined. The layout
 * may give the counts as {@code app:spb_maxStateNumber} and {@code app:spb_currentStateNumber}.
 */
public class StateProgressBar extends View {

    /**
     * Namespace under which the layout's app attributes are read.
     */
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static final int DEFAULT_STATES = 4;

    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint doneTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pendingTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int maxStateNumber;
    private int currentStateNumber;

    public StateProgressBar(Context context) {
        this(context, null);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 12 * density;
        donePaint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        donePaint.setStrokeWidth(2 * density);
        pendingPaint.setColor(Color.rgb(0xBD, 0xBD, 0xBD));
        pendingPaint.setStrokeWidth(2 * density);
        doneTextPaint.setColor(Color.WHITE);
        doneTextPaint.setTextAlign(Paint.Align.CENTER);
        doneTextPaint.setTextSize(12 * density);
        pendingTextPaint.set(doneTextPaint);
        pendingTextPaint.setColor(Color.GRAY);
        // A missing attribute falls back to 4 steps and a current step of 1.
        maxStateNumber = attrs == null ? DEFAULT_STATES : attrs.getAttributeIntValue(APP_NS, "spb_maxStateNumber", DEFAULT_STATES);
        currentStateNumber = attrs == null ? 1 : attrs.getAttributeIntValue(APP_NS, "spb_currentStateNumber", 1);
        clampCurrent();
    }

    public void setMaxStateNumber(int maxStateNumber) {
        // At least one step is kept, and the current step is clamped to the new maximum.
        this.maxStateNumber = Math.max(1, maxStateNumber);
        clampCurrent();
        invalidate();
    }

    /** Marks steps 1..{@code currentStateNumber} as reached. */
    public void setCurrentStateNumber(int currentStateNumber) {
        // 0 leaves every step pending; values above the maximum are clamped to it.
        this.currentStateNumber = currentStateNumber;
        clampCurrent();
        invalidate();
    }

    private void clampCurrent() {
        maxStateNumber = Math.max(1, maxStateNumber);
        // With max 4, a current step of 7 becomes 4 and -2 becomes 0.
        currentStateNumber = Math.max(0, Math.min(maxStateNumber, currentStateNumber));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stroke width is added so the half of each outline that lies outside its circle isn't
        // clipped. The width is whatever the parent offers, through getDefaultSize.
        int height = (int) (2 * radius + donePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circle centres are inset by one radius, so the end circles touch the padding.
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // With width 300, no padding and radius 24 (density 2): left 24, right 276, and 4 steps
        // gives a spacing of 252 / 3 = 84.
        float step = maxStateNumber > 1 ? (right - left) / (maxStateNumber - 1) : 0f;
        // Lines first, so the circles sit on top of them.
        for (int i = 1; i < maxStateNumber; i++) {
            // Line i joins steps i and i + 1 (counted from 1), shortened by one radius at each
            // end.
            float x0 = left + (i - 1) * step;
            // A line is done only when both of its ends are reached: with current 2, only the
            // first line is done.
            canvas.drawLine(x0 + radius, y, x0 + step - radius, y, i < currentStateNumber ? donePaint : pendingPaint);
        }
        // The ascent is negative, so this offset centres the digits vertically on y.
        float textOffset = (doneTextPaint.descent() + doneTextPaint.ascent()) / 2f;
        for (int i = 0; i < maxStateNumber; i++) {
            // A single step sits in the horizontal centre, since step is 0.
            float x = maxStateNumber > 1 ? left + i * step : getWidth() / 2f;
            boolean done = i < currentStateNumber;
            Paint circle = done ? donePaint : pendingPaint;
            // Reached steps are filled; pending ones are only outlined.
            circle.setStyle(done ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, radius, circle);
            canvas.drawText(String.valueOf(i + 1), x, y - textOffset, done ? doneTextPaint : pendingTextPaint);
        }
        // Puts both paints back to FILL, so every frame starts with the same styles.
        donePaint.setStyle(Paint.Style.FILL);
        pendingPaint.setStyle(Paint.Style.FILL);
    }
}
