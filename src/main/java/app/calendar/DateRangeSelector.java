/*
 * Contract for a calendar selection with a start date and a last date. It can list and test the
 * selected days, clear or set the range, and use SelectionType to classify any given day against
 * that range.
 */
package app.calendar;

import java.util.Calendar;
import java.util.List;

public interface DateRangeSelector {
    Calendar getStartDate();

    Calendar getLastDate();

    List getSelectedDates();

    boolean isSelected(Calendar day);

    void clearSelection();

    void setSelectedRange(Calendar startDate, Calendar endDate);

    SelectionType getDateType(Calendar day);

    enum SelectionType{
        UNKNOWN,
        START_DATE,
        LAST_DATE,
        START_END_SAME,
        IN_SELECTED_RANGE

    }
}
