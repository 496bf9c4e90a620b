/*
 * Creates one main-looper Handler lazily on first use and returns that same handler to every
 * caller.
 */
package utils

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler that SDK callbacks are posted to.
 */
object HandlerProvider {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getHandler(): Handler = mainHandler
}
