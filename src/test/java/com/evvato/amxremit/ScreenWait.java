/*
 * Helpers shared by the screen tests: build the server's JSON reply envelope, run the main looper
 * until a condition holds, and search a view tree for a text.
 */
package com.evvato.amxremit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What the job tests share: the server's envelope, waiting for Volley's replies, finding a shown text. */
public final class ScreenWait {
    private ScreenWait() { }

    /**
     * status is always "200", statusKey doubles as messageKey, and data is spliced in raw, so it
     * must be valid JSON; the other arguments go between quotes unchanged.
     */
    public static String envelope(String statusKey, String message, String redirectUrl, String data) {
        return "{\"status\":\"200\",\"statusKey\":\"" + statusKey + "\",\"message\":\"" + message + "\","
                + "\"messageKey\":\"" + statusKey + "\",\"timestamp\":\"1\",\"redirectUrl\":\"" + redirectUrl + "\",\"data\":" + data + "}";
    }

    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 150 rounds of idle plus 20 ms, about 3 s; it returns without error on timeout, so
        // callers assert afterwards.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Whether the view or one below it shows exactly this text (snackbars are added to the decor view). */
    public static boolean shows(View view, String text) {
        // contentEquals compares characters, so styled or spanned text matches the plain string.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            // Depth-first over the children, stopping at the first match.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
