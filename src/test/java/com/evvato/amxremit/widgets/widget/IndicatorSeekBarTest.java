package com.evvato.amxremit.widgets.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The income-range slider of the employment details: with one tick per range and max = ranges - 1,
 * the position and progress it reports index the range list.
 */
@RunWith(RobolectricTestRunner.class)
public class IndicatorSeekBarTest {

    @Test
    public void ticksSnapAndReportTheRangeIndex() {
        IndicatorSeekBar seekBar = new IndicatorSeekBar(RuntimeEnvironment.getApplication());
        final List<SeekBarProgress> moves = new ArrayList<>();
        seekBar.setOnSeekChangeListener(new SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBarProgress seekBarProgress) {
                moves.add(seekBarProgress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar bar) {
            }
        });
        seekBar.setMax(4f);
        seekBar.setTickCount(5);
        seekBar.setProgress(2.4f);
        SeekBarProgress last = moves.get(moves.size() - 1);
        assertEquals(2, last.position);
        assertEquals(2, last.progress);

        // Values beyond the range stay on the last tick.
        seekBar.setProgress(9f);
        assertEquals(4, moves.get(moves.size() - 1).progress);

        // With ticks over a wider range the tick index and the value differ.
        seekBar.setMax(100f);
        seekBar.setProgress(50f);
        last = moves.get(moves.size() - 1);
        assertEquals(2, last.position);
        assertEquals(50, last.progress);
    }
}
