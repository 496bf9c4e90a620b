/*
 * Joins the parts of each received SMS into one text and passes it to the one listener kept in the
 * companion object. That shared field is what links the receiver instance made for each broadcast
 * to the screen that set the listener.
 */
package com.evvato.amxremit

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony

/**
 * Reads incoming SMS so that a verification code can fill the OTP field by itself. The screen that
 * waits for a code registers its listener with [setSmsListener]; each received message's text
 * (the parts of a long message joined) is handed to it.
 */
class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        // A null message array ends handling without calling the listener.
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        val body = StringBuilder()
        for (message in messages) {
            if (message != null) body.append(message.messageBody ?: "")
        }
        // A message with no text is dropped, and so is any message that arrives while no listener
        // is set.
        if (body.isNotEmpty()) {
            listener?.invoke(body.toString())
        }
    }

    companion object {
        private var listener: ((String?) -> Unit)? = null

        /** The listener told of every received message; a new one replaces the previous one. */
        @JvmStatic
        fun setSmsListener(smsListener: ((String?) -> Unit)?) {
            listener = smsListener
        }
    }
}
