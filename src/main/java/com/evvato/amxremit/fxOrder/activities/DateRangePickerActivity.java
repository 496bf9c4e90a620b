/*
 * Shows a date-range calendar and returns the chosen range to the launching screen as an activity
 * result. Picking a single date does nothing; once a full range is picked, both Calendar ends are
 * added as extras and the screen closes with RESULT_OK.
 */
package com.evvato.amxremit.fxOrder.activities;

import android.content.Intent;
import android.os.Bundle;

import com.evvato.amxremit.R;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import datepicker.CalendarListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

public class DateRangePickerActivity extends AppCompatActivity {

    private DateRangeCalendarView calendarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_range_picker);
        calendarView = (DateRangeCalendarView) findViewById(R.id.calendar);


        calendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateSelected(Calendar date) {

            }

            @Override
            public void onDateRangeSelected(Calendar startDate,
                                            Calendar endDate) {
                // The launching Intent is reused, so any extras the caller sent come back
                // alongside startDate and endDate.
                Intent intent = getIntent();
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
