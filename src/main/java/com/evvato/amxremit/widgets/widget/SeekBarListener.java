/*
 * A callback for IndicatorSeekBar in which every move goes through onSeeking, and by default on to
 * an empty onProgressChanged, so a subclass must implement only the two touch callbacks.
 */
package com.evvato.amxremit.widgets.widget;

/**
 * Listener of an {@link IndicatorSeekBar}. The bar calls {@link #onSeeking} on every move; a
 * listener overrides either that or {@link #onProgressChanged}, which onSeeking hands the move on
 * to.
 */
public abstract class SeekBarListener {

    /** The thumb moved (by the user or by setProgress). */
    public void onSeeking(SeekBarProgress seekParams) {
        onProgressChanged(seekParams);
    }

    /** The value changed; called from {@link #onSeeking} unless that is overridden. */
    public void onProgressChanged(SeekBarProgress seekBarProgress) {
    }

    /**
     * Receives the IndicatorSeekBar itself rather than the platform SeekBar.
     */
    public abstract void onStartTrackingTouch(IndicatorSeekBar seekBar);

    public abstract void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
