/*
 * Moves each Timer tick onto the handler's thread by posting the runnable instead of running it on
 * the timer thread.
 */
package com.evvato.amxremit.dashboard

import android.os.Handler
import java.util.TimerTask

class PostingTimerTask internal constructor(private val handler: Handler, private val runnable: Runnable) : TimerTask() {

    override fun run() {
        handler.post(runnable)
    }
}
