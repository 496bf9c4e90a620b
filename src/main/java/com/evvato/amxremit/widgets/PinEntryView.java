/*
 * Turns a numeric EditText into a row of PIN boxes. The typed digits stay the field's real text,
 * but onDraw never calls super, so it paints mDigits rounded squares and one dot per character
 * instead of the text. A length filter keeps the text to mDigits characters, and the watcher added
 * in the constructor calls the listener whenever the length reaches exactly mDigits.
 * onSelectionChanged holds the caret at the end, so digits are only added or removed at the end.
 * Subclasses can outline the leading boxes in another colour through setBoxColors.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A PIN / OTP field: collects up to {@link #getmDigits()} digits, draws one box per digit (a dot
 * in each filled box) and reports the PIN once every box is filled.
 */
public class PinEntryView extends AppCompatEditText {

    /** Told once the last box is filled, with the digits entered. */
    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    /**
     * Box count used when the view is a PinEntryBoxView.
     */
    private static final int DEFAULT_DIGITS = 4;

    /** The MPIN boxes ({@link PinEntryBoxView}) take 4 digits; the OTP fields the app's 6-digit codes. */
    private int mDigits = this instanceof PinEntryBoxView ? DEFAULT_DIGITS : app.common.PinViewModel.OTP_LENGTH;
    /**
     * When null, a full entry is reported to no one.
     */
    private OnPinEnteredListener pinEnteredListener;
    /**
     * Only the watcher added by setTextWatcher, kept so the next call can remove it; the watcher
     * added in the constructor is separate and is never removed.
     */
    private TextWatcher boundWatcher;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * How many leading boxes use highlightPaint; at 0, the default, every box uses boxPaint.
     */
    private int highlightCount;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One rect reused for every box, so onDraw creates no RectF per box.
     */
    private final RectF box = new RectF();
    private final float boxSpacing;
    private final float cornerRadius;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes in dp turned into pixels: at density 2 the spacing is 24 px and the corner radius
        // 12 px.
        boxSpacing = 12 * density;
        cornerRadius = 6 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);
        boxPaint.setColor(Color.GRAY);
        // Copies boxPaint's stroke style and width; setBoxColors later changes only the colour.
        highlightPaint.set(boxPaint);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.BLACK);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // mDigits already holds its field value here, because field initializers run before the
        // constructor body.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDigits)});
        setCursorVisible(false);
        setLongClickable(false);
        setGravity(Gravity.CENTER);
        setBackground(null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including setText, so deleting a digit and typing it
                // again reports the PIN a second time.
                if (pinEnteredListener != null && s.length() == mDigits) {
                    pinEnteredListener.onPinEntered(s.toString());
                }
            }
        });
    }

    /** The number of digits (boxes) of the PIN. */
    public int getmDigits() {
        return mDigits;
    }

    /** Sets the number of digits (boxes) of the PIN; no more than that can be typed. */
    public void setmDigits(int digits) {
        mDigits = digits;
        // setFilters replaces every filter set before, including any from the layout.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(digits)});
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        pinEnteredListener = listener;
    }

    /** The watcher a layout binds to the field; it replaces the one bound before. */
    public void setTextWatcher(TextWatcher watcher) {
        // Removes the old watcher before adding the new one, so at most one bound watcher is
        // attached; passing null only detaches.
        if (boundWatcher != null) {
            removeTextChangedListener(boundWatcher);
        }
        boundWatcher = watcher;
        if (watcher != null) {
            addTextChangedListener(watcher);
        }
    }

    /** Empties every box. */
    public void clear() {
        setText("");
    }

    /** Outlines the first {@code count} boxes in {@code color} and the others in {@code restColor}. */
    protected void setBoxColors(int color, int count, int restColor) {
        // For example, setBoxColors(Color.RED, 2, Color.GRAY) with 4 digits outlines boxes 0 and 1
        // in red and boxes 2 and 3 in gray.
        highlightPaint.setColor(color);
        highlightCount = count;
        boxPaint.setColor(restColor);
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit, so digits are entered and removed in order.
        CharSequence text = getText();
        int end = text == null ? 0 : text.length();
        // A tap in the middle moves the caret back to the end; setSelection calls this method
        // again with end and end, and that call reaches super.
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        float available = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        // Boxes are square, with the smaller of the inner height and one width share as their
        // side: 400 px wide, 24 px spacing, 4 digits gives (400 - 72) / 4 = 82, so a 60 px height
        // gives 60 px boxes.
        float size = Math.min(height, (available - boxSpacing * (mDigits - 1)) / mDigits);
        // Nothing is drawn when there is no room, such as at zero width before layout.
        if (size <= 0) {
            return;
        }
        // Centres the row horizontally. Adding the scroll offsets keeps the boxes fixed in the
        // view even if the EditText scrolls its content.
        float startX = getScrollX() + left + (available - (size * mDigits + boxSpacing * (mDigits - 1))) / 2f;
        float startY = getScrollY() + top + (height - size) / 2f;
        CharSequence text = getText();
        int filled = text == null ? 0 : text.length();
        // Insetting by half the stroke keeps each outline inside its square instead of spilling
        // over it.
        float inset = boxPaint.getStrokeWidth() / 2f;
        for (int i = 0; i < mDigits; i++) {
            float x = startX + i * (size + boxSpacing);
            box.set(x + inset, startY + inset, x + size - inset, startY + size - inset);
            canvas.drawRoundRect(box, cornerRadius, cornerRadius, i < highlightCount ? highlightPaint : boxPaint);
            if (i < filled) {
                // The dot radius is an eighth of the box side, so a 60 px box gets a 7.5 px dot.
                canvas.drawCircle(box.centerX(), box.centerY(), size / 8f, dotPaint);
            }
        }
    }
}
