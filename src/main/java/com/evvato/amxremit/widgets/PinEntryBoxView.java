/*
 * Maps PIN entry progress and results to box colours through PinEntryView's setBoxColors. Every
 * state setter first cancels any pending resetToDefault, so a late delayed reset cannot overwrite
 * a newer state; restoreState clears the digits and schedules that reset after ERROR_DISPLAY_MS.
 * showErrorState adds a horizontal shake on top of the error colours.
 */
package com.evvato.amxremit.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * The MPIN field: a {@link PinEntryView} whose boxes show how far the entry has got (grey when
 * empty, green as digits come in) and whether it was accepted (green) or refused (red).
 */
public class PinEntryBoxView extends PinEntryView {

    static final int COLOR_DEFAULT = Color.rgb(0xBD, 0xBD, 0xBD);
    static final int COLOR_VALID = Color.rgb(0x2E, 0x7D, 0x32);
    static final int COLOR_ERROR = Color.rgb(0xD3, 0x2F, 0x2F);
    /** How long a refused entry stays red before the boxes are ready again. */
    private static final long ERROR_DISPLAY_MS = 800;

    /**
     * A single instance is kept so that removeCallbacks can find and cancel the exact Runnable
     * that postDelayed queued.
     */
    private final Runnable resetToDefault = this::setDefaultState;

    public PinEntryBoxView(Context context) {
        super(context);
        setDefaultState();
    }

    public PinEntryBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDefaultState();
    }

    /** Adds a watcher of the entered digits. */
    public void addTextWatcher(TextWatcher watcher) {
        addTextChangedListener(watcher);
    }

    /** Nothing entered yet: grey boxes. */
    public void setDefaultState() {
        removeCallbacks(resetToDefault);
        setBoxColors(COLOR_DEFAULT, getmDigits(), COLOR_DEFAULT);
    }

    /** A complete and accepted entry: green boxes. */
    public void setValidState() {
        removeCallbacks(resetToDefault);
        setBoxColors(COLOR_VALID, getmDigits(), COLOR_VALID);
    }

    /** A complete entry that does not match: red boxes. */
    public void setErrorState() {
        removeCallbacks(resetToDefault);
        setBoxColors(COLOR_ERROR, getmDigits(), COLOR_ERROR);
    }

    /** An entry in progress with {@code length} digits: that many boxes green, the rest grey. */
    public void setBackgroundGreen(int length) {
        removeCallbacks(resetToDefault);
        setBoxColors(COLOR_VALID, length, COLOR_DEFAULT);
    }

    /** A refused MPIN: red boxes and a short shake. */
    public void showErrorState() {
        setErrorState();
        // The shift is 8 dp in pixels, e.g. 16 px at density 2.0; the view jumps right by that
        // much and slides back to 0.
        float shift = 8 * getResources().getDisplayMetrics().density;
        setTranslationX(shift);
        // The slide takes half of ERROR_DISPLAY_MS, which is 400 ms.
        animate().translationX(0).setDuration(ERROR_DISPLAY_MS / 2).start();
    }

    /** Empties the boxes for the next try; a red error state turns grey again after a moment. */
    public void restoreState() {
        clear();
        removeCallbacks(resetToDefault);
        // If another state setter runs within 800 ms, its removeCallbacks cancels this reset and
        // its colours stay.
        postDelayed(resetToDefault, ERROR_DISPLAY_MS);
    }
}
