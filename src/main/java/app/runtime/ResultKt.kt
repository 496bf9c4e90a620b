/*
 * Builds the failure wrapper used by Result and rethrows the throwable from such a wrapper.
 */
package app.runtime

fun createFailure(exception: Throwable): Any = `Result`.Exception(
    exception
)

fun throwOnFailure(value: Any?) {
    if (value is Result.Exception) {
        throw value.exception
    }
}
