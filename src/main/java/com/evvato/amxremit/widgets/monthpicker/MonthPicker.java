/*
 * Shows a month-and-year dialog made of two NumberPickers placed side by side. The builder
 * collects the callback, the year and month ranges and the starting values. The private
 * constructor puts those in order, clamps them and creates the dialog once, so show can be called
 * at any later time. Only OK calls the callback, with the pickers' values at that moment; Cancel
 * just closes the dialog.
 */
package com.evvato.amxremit.widgets.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * A dialog for picking a month and a year (no day). Built with {@link MonthPickerBuilder}; the
 * callback gets the month (0 = January) and the year when OK is pressed.
 */
public class MonthPicker {

    /** Told the picked month (0..11) and year. */
    public interface MonthSelectCallback {
        void onMonthSelected(int month, int year);
    }

    private final AlertDialog dialog;

    private MonthPicker(MonthPickerBuilder builder) {
        Context context = builder.context;
        // Years may be given in either order: startYear 2030 with endYear 2020 offers 2020 to
        // 2030.
        int firstYear = Math.min(builder.startYear, builder.endYear);
        int lastYear = Math.max(builder.startYear, builder.endYear);
        // Month bounds are swapped if reversed and clamped to 0..11: min -3 and max 14 become
        // 0..11.
        int minMonth = Math.max(Calendar.JANUARY, Math.min(builder.minMonth, builder.maxMonth));
        int maxMonth = Math.min(Calendar.DECEMBER, Math.max(builder.minMonth, builder.maxMonth));

        // Short names in the default locale, cut to the offered range so their count matches the
        // picker's values. With min 3 and max 5, values 3..5 show names 3 to 5, and the callback
        // still gets the 0-based month index.
        String[] names = Arrays.copyOfRange(new DateFormatSymbols().getShortMonths(), minMonth, maxMonth + 1);
        final NumberPicker monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(maxMonth);
        monthPicker.setDisplayedValues(names);
        // The starting month is clamped into range: an active month of 1 with range 3..5 opens on
        // 3.
        monthPicker.setValue(Math.max(minMonth, Math.min(maxMonth, builder.activeMonth)));
        // Wrapping is off so the wheels stop at the range ends instead of looping.
        monthPicker.setWrapSelectorWheel(false);

        final NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(firstYear);
        yearPicker.setMaxValue(lastYear);
        // Clamped like the month: an active year outside the range opens on the nearest end.
        yearPicker.setValue(Math.max(firstYear, Math.min(lastYear, builder.activeYear)));
        yearPicker.setWrapSelectorWheel(false);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);

        final MonthSelectCallback callback = builder.callback;
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        callback.onMonthSelected(monthPicker.getValue(), yearPicker.getValue()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void show() {
        dialog.show();
    }

    /** Sets up a {@link MonthPicker}: the years and months offered and the month shown first. */
    public static class MonthPickerBuilder {
        private final Context context;
        private final MonthSelectCallback callback;
        private int activeMonth;
        private int activeYear;
        private int startYear;
        private int endYear;
        /**
         * By default all twelve months are offered.
         */
        private int minMonth = Calendar.JANUARY;
        private int maxMonth = Calendar.DECEMBER;

        public MonthPickerBuilder(Context context, MonthSelectCallback callback) {
            this.context = context;
            this.callback = callback;
            // By default the dialog opens on the current month and year, and offers only the
            // current year.
            Calendar now = Calendar.getInstance();
            activeMonth = now.get(Calendar.MONTH);
            activeYear = now.get(Calendar.YEAR);
            startYear = activeYear;
            endYear = activeYear;
        }

        /** Opens on the given year and month (0..11) instead of the current ones. */
        public MonthPickerBuilder(Context context, MonthSelectCallback callback, int year, int month) {
            this(context, callback);
            activeYear = year;
            activeMonth = month;
            // This constructor also narrows the year range to the given year; call startYear or
            // endYear to widen it.
            startYear = year;
            endYear = year;
        }

        /** The month (0..11) shown when the dialog opens. */
        public MonthPickerBuilder activeMonth(int month) {
            activeMonth = month;
            return this;
        }

        public MonthPickerBuilder startYear(int year) {
            startYear = year;
            return this;
        }

        public MonthPickerBuilder endYear(int year) {
            endYear = year;
            return this;
        }

        /** The first month (0..11) offered. */
        public MonthPickerBuilder minMonth(int month) {
            minMonth = month;
            return this;
        }

        /** The last month (0..11) offered. */
        public MonthPickerBuilder maxMonth(int month) {
            maxMonth = month;
            return this;
        }

        public MonthPicker build() {
            return new MonthPicker(this);
        }
    }
}
