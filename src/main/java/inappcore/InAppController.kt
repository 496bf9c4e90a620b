/*
 * A lazily created singleton holds a volatile test-mode flag, so a change made through setTestMode
 * is seen by every thread at once.
 */
package inappcore

/**
 * Settings shared by all in-app controllers: in test mode campaigns are shown without their
 * delivery limits.
 */
class InAppController private constructor() {

    @Volatile
    var isTestMode: Boolean = false
        private set

    fun setTestMode(testMode: Boolean) {
        isTestMode = testMode
    }

    companion object {
        private val sharedController by lazy { InAppController() }

        @JvmStatic
        fun getInstance(): InAppController = sharedController
    }
}
