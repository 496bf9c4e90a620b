/*
 * Creates a lazy value that is computed once, under a lock, on first read.
 */
package app.runtime

fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
