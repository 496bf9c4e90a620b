package analytics.data

/**
 * The remote SDK configuration as read from the server, fields under their wire names
 * (app.config.ConfigMapper fills and reads it). States are "allowed" or "blocked".
 */
class ConfigPayload(
    val aState: String,
    val iState: String,
    val gState: String,
    val inState: String,
    val dtState: String,
    val miPState: String,
    val pfState: String,
    val sLog: String,
    val dsri: Long,
    val pft: Long,
    val ebc: Int,
    val cidEx: Long,
    val msT: Long,
    val bE: Set<String>,
    val fE: Set<String>,
    val uact: Long,
    val dtwe: Set<String>,
    val buidr: Set<String>,
    val dtst: Long,
    val sid: Long,
    val srcExt: Set<String>,
    val logLevel: String,
    val bua: Set<String>,
    val cState: String,
    val inStState: String,
    val ptwo: Set<String>,
    val we: Set<String>,
    val bmdsi: Long
)
