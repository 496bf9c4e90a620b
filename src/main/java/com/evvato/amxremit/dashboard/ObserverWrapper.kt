/*
 * Adapts a Kotlin function of DialogState into a LiveData Observer. Each onChanged value is
 * forwarded to the wrapped function, and FunctionAdapter exposes that function so equality and
 * hashing follow it.
 */
package com.evvato.amxremit.dashboard

import androidx.lifecycle.Observer
import app.common.DialogState
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper internal constructor(private val function: (DialogState) -> Unit): Observer<DialogState>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // two wrappers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // The other object need not be an ObserverWrapper: any Observer that is also a
        // FunctionAdapter with an equal delegate matches, so two separate wrappers around the same
        // function compare equal.
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the delegate, so wrappers that are equal also hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(ds: DialogState) {
        this.function.invoke(ds)
    }
}
