/*
 * Callback delivering the chosen date and time slot as strings.
 */
package com.evvato.amxremit.interfaces;

public interface DateTimeSelectionListener {
    void onDateTimeSelected(String date, String timeSlot);
}
