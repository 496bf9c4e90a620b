package setup

/**
 * The settings an SDK instance is initialised with: its app id, the host of its data centre (given
 * by the app; empty until set), logging, the cards UI and whether stored data is encrypted.
 */
class InitConfig(
    val appId: String,
    val dataCenterHost: String = "",
    val logConfig: LogConfig = LogConfig(),
    val cardConfig: CardConfig = CardConfig(),
    val isStorageEncryptionEnabled: Boolean = false
)

/** Logging: off unless enabled; [level] as in logging.SettingsLookup (1 error .. 5 verbose). */
class LogConfig(val level: Int = 3, val isEnabled: Boolean = false)

/** The cards UI: the image shown while a card image loads, -1 for the bundled one. */
class CardConfig(val placeholderImage: Int = -1)
