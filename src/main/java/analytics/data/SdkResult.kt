/*
 * Callers branch on the subtype; a failure's message defaults to an empty string.
 */
package analytics.data

/**
 * The outcome of an SDK operation: [SuccessResult] with its data, or [FailureResult].
 */
sealed class SdkResult

class SuccessResult(val data: Any) : SdkResult()

class FailureResult(val message: String = "") : SdkResult()
