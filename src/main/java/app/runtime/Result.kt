/*
 * Holds either a plain success value or a failure that wraps a throwable in the nested Exception
 * class. isFailure, isSuccess and exceptionOrNull all test for that wrapper.
 */
package app.runtime

import java.io.Serializable

@JvmInline
value class `Result`<out T>(val value: Any?) : Serializable {
    val isFailure: Boolean
        get() = value is Exception

    val isSuccess: Boolean
        get() = value !is Exception

    fun exceptionOrNull(): Throwable? = when (value) {
        is Exception -> (value as Exception).exception
        else -> null
    }

    companion object

    class Exception(@JvmField val exception: Throwable) : Serializable {
        /**
         * Two wrappers are equal when their throwables are equal, and they hash the same way.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            else -> when {
                other !is Exception -> false
                else -> exception == other.exception
            }
        }

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }
}
