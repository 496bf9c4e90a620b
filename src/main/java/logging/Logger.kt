/*
 * Filters log lines by level against an instance's configs and writes them to the platform log.
 * The instance methods check the configs before building the message and put the sub-tag in front
 * when there is one. The companion methods write under the default tag without any level check.
 * Every path ends in write, which picks the platform call that matches the level.
 */
package logging

import android.util.Log

/**
 * The SDK's logger. Levels follow [SettingsLookup]: 1 error, 2 warn, 3 info, 4 debug, 5 verbose. A
 * line is written when its level is at or below the level of one of the logger's configs; the
 * message lambda is only evaluated then.
 */
class Logger private constructor(
    private val tag: String,
    private val subTag: String?,
    private val configs: Set<LoggerConfig>
) {

    fun log(logLevel: Int = LEVEL_VERBOSE, throwable: Throwable? = null, message: () -> String) {
        // An empty config set means nothing is written. With configs up to levels 2 and 4, a
        // level-3 line passes because the second config accepts it.
        if (configs.none { it.accepts(logLevel) }) {
            return
        }
        // The message lambda runs only after the filter passes. A null or empty subTag leaves the
        // message as it is; otherwise the two are joined with one space.
        write(tag, logLevel, if (subTag.isNullOrEmpty()) message() else "$subTag ${message()}", throwable)
    }

    /** Same as [log]; the inbox code calls it by this name. */
    fun print(logLevel: Int = LEVEL_VERBOSE, throwable: Throwable? = null, message: () -> String) {
        log(logLevel, throwable, message)
    }

    companion object {
        const val LEVEL_ERROR = 1
        const val LEVEL_WARN = 2
        const val LEVEL_INFO = 3
        const val LEVEL_DEBUG = 4
        const val LEVEL_VERBOSE = 5

        private const val DEFAULT_TAG = "MoEngage"

        /** A logger for one SDK instance, tagged with its id, writing per the given configs. */
        @JvmStatic
        fun create(tag: String, subTag: String?, configs: Set<LoggerConfig>): Logger =
            Logger(tag, subTag, configs)

        /** Logs outside any SDK instance, under the default tag. */
        fun print(logLevel: Int = LEVEL_VERBOSE, throwable: Throwable? = null, message: () -> String) {
            // There is no config check here, so the lambda always runs and lines of every level
            // are written.
            write(DEFAULT_TAG, logLevel, message(), throwable)
        }

        /** Same as [print]. */
        fun log(logLevel: Int = LEVEL_VERBOSE, throwable: Throwable? = null, message: () -> String) {
            write(DEFAULT_TAG, logLevel, message(), throwable)
        }

        @JvmStatic
        fun log(message: String) {
            // Always written at debug level.
            write(DEFAULT_TAG, LEVEL_DEBUG, message, null)
        }

        @JvmStatic
        fun log(throwable: Throwable) {
            // Uses the exception's class name when it has no message.
            write(DEFAULT_TAG, LEVEL_ERROR, throwable.message ?: throwable.javaClass.name, throwable)
        }

        private fun write(tag: String, logLevel: Int, message: String, throwable: Throwable?) {
            // Levels outside 1 to 4, such as 0 or 6, fall through to verbose.
            when (logLevel) {
                LEVEL_ERROR -> Log.e(tag, message, throwable)
                LEVEL_WARN -> Log.w(tag, message, throwable)
                LEVEL_INFO -> Log.i(tag, message, throwable)
                LEVEL_DEBUG -> Log.d(tag, message, throwable)
                else -> Log.v(tag, message, throwable)
            }
        }
    }
}
