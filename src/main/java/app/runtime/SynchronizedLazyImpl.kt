/*
 * Computes a value once using double-checked locking. A volatile read returns the value if it is
 * already set. Otherwise the lock is taken and the value is checked again before the initializer
 * runs.
 */
package app.runtime

import java.io.Serializable

internal class SynchronizedLazyImpl<out T>(
    initializer: () -> T,
    lock: Any? = null
) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    /**
     * When no lock is supplied, the instance itself is used as the lock.
     */
    private val lock = lock ?: this

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                return _v1 as T
            }

            return synchronized(
                lock
            ) {
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    _v2 as T
                } else {
                    // If the initializer throws, _value stays unset, so a later read runs the
                    // initializer again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Clearing the initializer releases whatever it captured. It cannot run again
                    // because _value is now set.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** Marks a lazy value that has not been computed yet. */
internal object UNINITIALIZED_VALUE
