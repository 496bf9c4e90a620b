/*
 * Callback interface that receives either one chosen day or a chosen from/to span.
 */
package app.calendar;

import java.util.Calendar;

public interface DateRangeListener {

    void onDateSelected(Calendar day);

    void onRangeSelected(Calendar from,Calendar to);
}
