/*
 * Adds a suppressed exception but skips it when it is the receiver itself.
 */
package app.runtime

import kotlin.addSuppressed as addSuppressedTo

fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        this.addSuppressedTo(exception)
    }
}
