/*
 * Runs under Robolectric and reads each event back from the captured "Tracker" log lines rather
 * than from any server.
 */
package app.analytics

import com.evvato.amxremit.AppController
import com.evvato.amxremit.AppSessionPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The analytics a screen sends: a login-success event carries the account status and the way
 * the user signed in, and the time of the previous login (none on the first).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class AnalyticsTrackerTest {

    /**
     * The trailing space stops a longer event name that starts with the same text from matching.
     * last throws when no matching line was logged.
     */
    private fun lastEvent(name: String): String =
        ShadowLog.getLogsForTag("Tracker").map { it.msg }.last { it.startsWith("event=$name ") }

    @Test
    fun loginSuccessCarriesStatusSignInWayAndThePreviousLoginTime() {
        val context = RuntimeEnvironment.getApplication()

        // A call with (true, true) is expected to report an Active account, Biometric sign-in and
        // no previous login time.
        AnalyticsTracker.trackLoginSuccess(context, true, true)
        val first = lastEvent("LOGIN_SUCCESS")
        assertTrue(first, first.contains("Account Status=Active"))
        assertTrue(first, first.contains("Authentication Type=Biometric"))
        assertTrue(first, first.contains("Last Login Time=null"))
        assertTrue(first, first.contains("Current Language=English"))

        // The first login must have stored a login time, which the second call must report as the
        // previous one, so the two calls only work in this order.
        val previous = AppSessionPrefs.initialize(context).lastLoginTime
        assertFalse(previous.isNullOrEmpty())
        AnalyticsTracker.trackLoginSuccess(context, false, false)
        val second = lastEvent("LOGIN_SUCCESS")
        assertTrue(second, second.contains("Account Status=Suspended"))
        assertTrue(second, second.contains("Authentication Type=Password"))
        assertTrue(second, second.contains("Last Login Time=$previous"))
    }
}
