/*
 * Keeps one process-wide holder for the fetched customer record. Both address getters return that
 * same record, so callers read their section from it themselves. Java callers reach the one
 * instance through the static getInstance or through the sessionAccessor field, and both lead to
 * the same object.
 */
package app.session

import org.json.JSONObject

/**
 * Holds, for the running app only, the onboarding record fetched for a civil ID (personal details,
 * home and local addresses, stage, eKYC data). The partial-registration screens read the saved
 * addresses from it to prefill their forms.
 */
class AppSessionHolder private constructor() {

    /** The whole customer-details response; null until a record has been fetched. */
    var sessionData: JSONObject? = null

    /** The record read for its "homeAddressDetails"; null until a record has been fetched. */
    val addresses: JSONObject?
        get() = sessionData

    /** The record read for its "localAddressDetails"; null until a record has been fetched. */
    val localAddressJson: JSONObject?
        get() = sessionData

    /** Gives callers that hold only the accessor the one session. */
    class SessionAccessor {
        /**
         * Each call returns the companion's single instance, so every accessor shares one session.
         */
        fun getSession(): AppSessionHolder = getInstance()
    }

    companion object {
        /**
         * Built once, when the companion is first used, and never replaced. Only sessionData
         * changes over the app's run.
         */
        private val instance = AppSessionHolder()

        /**
         * JvmField exposes the accessor to Java as a plain static field, with no getter in
         * between.
         */
        @JvmField
        val sessionAccessor = SessionAccessor()

        @JvmStatic
        fun getInstance(): AppSessionHolder = instance
    }
}
