/*
 * Both public functions normalise the category the same way and test it against the same success
 * and pending sets, so the status and the message always agree. A success gives an empty message
 * and a pending category gives the processing note. Anything else is FAILED, with one of several
 * reasons.
 */
package app.pricing

import java.util.Locale

/**
 * Reads the payment outcome of a remittance from the "category" of its responseCodeDetail: the
 * screen status (SUCCESS, PENDING or FAILED) and the reason shown beside the error code.
 */
object TransactionStatusUtils {

    const val SUCCESS = "SUCCESS"
    const val PENDING = "PENDING"
    const val FAILED = "FAILED"

    private val successCategories = setOf("SUCCESS", "SUCCESSFUL", "CAPTURED", "APPROVED", "PAID", "COMPLETED")
    private val pendingCategories = setOf("PENDING", "IN_PROGRESS", "INPROGRESS", "INITIATED", "PROCESSING", "HOLD", "ON_HOLD")

    /** SUCCESS, PENDING or FAILED; an unknown or empty category counts as FAILED. */
    @JvmStatic
    fun getTransactionStatus(category: String?): String {
        val key = normalise(category)
        return when {
            key in successCategories -> SUCCESS
            key in pendingCategories -> PENDING
            else -> FAILED
        }
    }

    /** The reason shown for [category]; empty for a successful payment. */
    @JvmStatic
    fun getTransactionErrorMessage(category: String?): String {
        val key = normalise(category)
        return when {
            key in successCategories -> ""
            key in pendingCategories -> "The payment is being processed"
            key == "CANCELLED" || key == "CANCELED" -> "The payment was cancelled"
            key == "TIMEOUT" || key == "TIMED_OUT" || key == "EXPIRED" -> "The payment session expired"
            key == "DECLINED" || key == "REJECTED" || key == "DENIED" -> "The payment was declined by the bank"
            key == "INSUFFICIENT_FUNDS" -> "The account has insufficient funds"
            else -> "The payment could not be completed"
        }
    }

    /**
     * Example: " in-progress " becomes "IN_PROGRESS", which is a pending category. A null category
     * becomes "" and so counts as FAILED. Locale.ENGLISH keeps the upper-casing independent of the
     * device language.
     */
    private fun normalise(category: String?): String =
        (category ?: "").trim().uppercase(Locale.ENGLISH).replace(' ', '_').replace('-', '_')
}
