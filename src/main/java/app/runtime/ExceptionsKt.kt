package app.runtime

import platform.PlatformSupport

/**
 * Java's addSuppressed throws IllegalArgumentException when an exception suppresses itself, so
 * that case is skipped.
 */
fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        PlatformSupport.implementation.addSuppressed(this, exception)
    }
}
