// Stand-in for awesome-calendar (com.archit.calendar:awesome-calendar, not served here): the listener
// that DateRangeCalendarView tells about the user's picks, under the name the project imports it by.
package datepicker;

import java.util.Calendar;

public interface CalendarListener {

    /** The first date of a range was picked; the range has no end yet. */
    void onDateSelected(Calendar date);

    /** Both ends of a range were picked; startDate is never after endDate. */
    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
