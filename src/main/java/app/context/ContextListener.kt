/*
 * A fun interface, so a Kotlin lambda can be passed wherever this listener is expected.
 */
package app.context

import android.content.Context

/**
 * Told each time [ContextHolder] is given a new context.
 */
fun interface ContextListener {
    fun onContextChanged(context: Context)
}
