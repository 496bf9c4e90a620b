/*
 * An immutable snapshot that IndicatorSeekBar builds for each move and passes to its listener.
 */
package com.evvato.amxremit.widgets.widget;

/**
 * Where an {@link IndicatorSeekBar} stands: {@code position} is the tick the thumb is on (or the
 * raw step when the bar has no ticks), {@code progress} the value rounded to a whole number and
 * {@code progressFloat} the value itself.
 */
public class SeekBarProgress {
    public final IndicatorSeekBar seekBar;
    public final int position;
    public final int progress;
    public final float progressFloat;
    /**
     * This is false when the move came from code, such as setProgress, setMax or setTickCount.
     */
    public final boolean fromUser;

    public SeekBarProgress(IndicatorSeekBar seekBar, int position, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.position = position;
        this.progressFloat = progressFloat;
        // Rounds half up, so a value of 7.5 gives a progress of 8.
        this.progress = Math.round(progressFloat);
        this.fromUser = fromUser;
    }
}
