/*
 * Decides whether one log level passes a single configuration; Logger writes a line when any of
 * its configs accepts it.
 */
package logging

import setup.LogConfig

/**
 * Where a [Logger] writes and up to which level, taken from the instance's [LogConfig].
 */
class LoggerConfig(private val logConfig: LogConfig) {

    fun accepts(logLevel: Int): Boolean = logConfig.isEnabled && logLevel <= logConfig.level
}
