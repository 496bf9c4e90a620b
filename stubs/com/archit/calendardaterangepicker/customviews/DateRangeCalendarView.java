// Stand-in for awesome-calendar (com.archit.calendar:awesome-calendar, not served here): a month calendar
// on which the user taps a start date and then an end date; the listener hears both picks.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import datepicker.CalendarListener;

public class DateRangeCalendarView extends LinearLayout {

    private static final int WEEKS = 6;
    private static final int SELECTED = Color.rgb(0x1e, 0x88, 0xe5);
    private static final int IN_RANGE = Color.rgb(0xbb, 0xde, 0xfb);

    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final TextView[] cells = new TextView[WEEKS * 7];
    private Calendar startDate;
    private Calendar endDate;
    private CalendarListener listener;

    public DateRangeCalendarView(Context context) {
        this(context, null);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        // The attributes reach only LinearLayout here: this stub reads none of the library's own
        // XML attributes, such as its colours, which the real awesome-calendar view applies.
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        clearTime(month);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(v -> showMonth(-1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(v -> showMonth(1));
        header.addView(previous);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(next);
        addView(header);

        for (int week = 0; week < WEEKS; week++) {
            LinearLayout row = new LinearLayout(context);
            for (int day = 0; day < 7; day++) {
                TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 16, 0, 16);
                final int index = week * 7 + day;
                cell.setOnClickListener(v -> onCellClicked(index));
                cells[index] = cell;
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(row);
        }
        render();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    private void showMonth(int offset) {
        month.add(Calendar.MONTH, offset);
        render();
    }

    /** The date shown in the given cell: the grid starts on the week day of the month's first day. */
    private Calendar dateAt(int index) {
        Calendar date = (Calendar) month.clone();
        date.add(Calendar.DAY_OF_MONTH, index - (month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        return date;
    }

    /**
     * A first tap, a tap after a finished range, or a tap before the start begins a new range; any
     * other tap ends the range there.
     */
    private void onCellClicked(int index) {
        Calendar date = dateAt(index);
        if (date.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            return;
        }
        if (startDate == null || endDate != null || date.before(startDate)) {
            startDate = date;
            endDate = null;
            render();
            if (listener != null) {
                listener.onDateSelected((Calendar) startDate.clone());
            }
        } else {
            endDate = date;
            render();
            if (listener != null) {
                listener.onDateRangeSelected((Calendar) startDate.clone(), (Calendar) endDate.clone());
            }
        }
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        for (int i = 0; i < cells.length; i++) {
            Calendar date = dateAt(i);
            TextView cell = cells[i];
            boolean inMonth = date.get(Calendar.MONTH) == month.get(Calendar.MONTH);
            cell.setText(inMonth ? String.valueOf(date.get(Calendar.DAY_OF_MONTH)) : "");
            cell.setVisibility(inMonth ? View.VISIBLE : View.INVISIBLE);
            boolean isEnd = date.equals(startDate) || date.equals(endDate);
            boolean between = startDate != null && endDate != null && date.after(startDate) && date.before(endDate);
            cell.setBackgroundColor(isEnd ? SELECTED : between ? IN_RANGE : Color.TRANSPARENT);
            cell.setTextColor(isEnd ? Color.WHITE : Color.BLACK);
        }
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
