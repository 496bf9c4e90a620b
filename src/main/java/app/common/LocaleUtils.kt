/*
 * Wraps the JVM default locale with a setter that ignores null, three getters that all return
 * Locale.getDefault(), and a hook that puts a given locale back once a chosen dialog fragment is
 * destroyed. The default is process-wide, so a change here reaches every later call that formats
 * with the default locale, until it is set again.
 */
package app.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.util.Locale

/**
 * Reads and switches the process-wide default locale, which number and date formatting follow
 * (e.g. English digits while a receipt or a request body is being formatted).
 */
object LocaleUtils {

    /** A null locale (nothing was saved) leaves the current one in place. */
    @JvmStatic
    fun setLocale(locale: Locale?) {
        if (locale != null) {
            Locale.setDefault(locale)
        }
    }

    @JvmStatic
    fun getCurrentLocale(): Locale = Locale.getDefault()

    /** Sets [locale] again when [dialog] is destroyed, also when it closes without a pick. */
    @JvmStatic
    fun restoreWhenClosed(fragmentManager: FragmentManager, dialog: Fragment, locale: Locale?) {
        // The callback outlives this call. Passing false listens only to fragments of this
        // manager, not to those of its child managers.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                // This is an identity comparison, so only this dialog instance triggers the
                // restore, not another fragment of the same class.
                if (f === dialog) {
                    // Unregistering first makes the callback fire once and drops it with the
                    // dialog. A null locale then leaves the current default in place.
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    setLocale(locale)
                }
            }
        }, false)
    }

    /**
     * Returns exactly what getCurrentLocale and getLocale return.
     */
    @JvmStatic
    fun currentLocale(): Locale = Locale.getDefault()

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()
}
