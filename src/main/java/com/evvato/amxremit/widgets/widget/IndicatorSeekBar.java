/*
 * Maps a float range 0..max onto the integer progress of the platform seek bar, either as evenly
 * spaced ticks or as whole-number steps. The constructor installs its own platform listener, which
 * turns each integer step into a value and hands it to the SeekBarListener set later. setMax and
 * setTickCount read the current value first, change the mapping, then put the thumb back on the
 * nearest step through updateSteps. stepCount, valueOf and stepOf together define the mapping.
 */
package com.evvato.amxremit.widgets.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar over a float range 0..max that can be divided into ticks: with a tick count of n
 * (n >= 2) the thumb snaps to n evenly spaced values, and the listener is told the tick index and
 * the value.
 */
public class IndicatorSeekBar extends AppCompatSeekBar {

    private float max = 100f;
    private int tickCount;
    private SeekBarListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener field is read on every event, so it can be set after construction or
        // cleared with null.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int step, boolean fromUser) {
                if (listener != null) {
                    // Example: max 10 with 5 ticks gives 4 steps, so step 3 reports the value 10 *
                    // 3 / 4 = 7.5.
                    listener.onSeeking(new SeekBarProgress(IndicatorSeekBar.this, step, valueOf(step), fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
        // With the defaults (max 100, no ticks) the base bar gets 100 steps and the thumb starts
        // at 0.
        updateSteps(0f);
    }

    /** The top of the range (the bottom is 0); the value is kept where it was, within the range. */
    public void setMax(float max) {
        // Read before the mapping changes, because afterwards the same integer progress would
        // stand for a different value.
        float value = getProgressFloat();
        // A negative max becomes 0, and with max 0 every value reads as 0.
        this.max = Math.max(0f, max);
        updateSteps(value);
    }

    /** Moves the thumb to the step nearest {@code value}. */
    public void setProgress(float value) {
        // Values outside 0..max are clamped to the nearest end.
        setProgress(stepOf(value));
    }

    /** The value the thumb is on. */
    public float getProgressFloat() {
        return valueOf(getProgress());
    }

    /** Divides the range into {@code tickCount} values (0 or 1: no ticks, whole-number steps). */
    public void setTickCount(int tickCount) {
        float value = getProgressFloat();
        this.tickCount = Math.max(0, tickCount);
        updateSteps(value);
    }

    public void setOnSeekChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    private int stepCount() {
        // With n ticks there are n - 1 gaps between them; without ticks there is one step per
        // whole unit, e.g. max 10 gives 10 steps.
        return tickCount >= 2 ? tickCount - 1 : Math.round(max);
    }

    private float valueOf(int step) {
        int steps = stepCount();
        if (steps == 0) {
            return 0f;
        }
        // In whole-number mode the step itself is the value.
        return tickCount >= 2 ? max * step / steps : step;
    }

    private int stepOf(float value) {
        int steps = stepCount();
        // The max check keeps the tick division below from dividing by zero.
        if (steps == 0 || max == 0f) {
            return 0;
        }
        float clamped = Math.max(0f, Math.min(max, value));
        // Example: max 10, 5 ticks, value 6.4 gives round(0.64 * 4) = 3, i.e. 7.5; without ticks
        // 6.4 gives step 6.
        return tickCount >= 2 ? Math.round(clamped / max * steps) : Math.round(clamped);
    }

    private void updateSteps(float value) {
        // SeekBar.setMax works on whole steps; the float range is mapped onto them.
        super.setMax(stepCount());
        // If the step changes, the platform listener fires with fromUser false.
        setProgress(stepOf(value));
    }
}
