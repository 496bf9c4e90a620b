/*
 * Holds one instance's metadata, init settings and replaceable module config. From these it builds
 * a logger tagged with the instance id, and an event tracker that writes through that logger.
 */
package analytics.data

import app.config.SdkModuleConfig
import logging.Logger
import logging.LoggerConfig
import setup.InitConfig
import analytics.tracking.EventTracker

class SdkInstance(
    val instanceMeta: InstanceMeta,
    val initConfig: InitConfig,
    var config: SdkModuleConfig
) {

    @JvmField
    val logger: Logger = Logger.create(
        "MoEngage", instanceMeta.instanceId, setOf(
            LoggerConfig(
                initConfig.logConfig
            )
        )
    )

    val controller = EventTracker(logger)

}
