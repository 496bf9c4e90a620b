/*
 * Turns a config JSON object into a ConfigPayload of raw strings, numbers and sets, then maps that
 * payload into an SdkModuleConfig. parseConfig fills each absent key with a default and does not
 * check values. Checking happens in toModuleConfig, where each state string goes through
 * parseState and some intervals are scaled by 1000. The payload is the only link between the two
 * steps.
 */
package app.config

import analytics.data.ConfigPayload
import jsonutil.parseSet
import logging.SettingsLookup
import org.json.JSONObject
import moduleconfig.BatchSettings
import moduleconfig.FeatureToggle
import moduleconfig.LimitSettings
import moduleconfig.SyncConfig
import moduleconfig.SyncSettings
import moduleconfig.TimeoutSettings
import moduleconfig.TrackingSettings

class ConfigMapper {

    /**
     * Accepts only "allowed" (true) and "blocked" (false); any other text throws, so one bad state
     * value aborts the whole toModuleConfig call.
     */
    private fun parseState(state: String) = when (state) {
        "allowed" -> true
        "blocked" -> false
        else -> {
            // unknown state
            throw IllegalStateException("Invalid State")
        }
    }

    fun parseConfig(configJson: JSONObject): ConfigPayload {
        // Defaults differ per key and mix allowed and blocked; an unexpected string is stored as
        // is here and fails only later in parseState.
        val aState = configJson.optString("a_s", "allowed")
        val iState = configJson.optString("i_s", "allowed")
        val gState = configJson.optString("g_s", "allowed")
        val inState = configJson.optString("in_s", "blocked")
        val dtState = configJson.optString("d_t", "blocked")
        val miPState = configJson.optString("mi_p_s", "blocked")
        val pfState = configJson.optString("p_f_s", "allowed")
        val sLog = configJson.optString("s_log", "blocked")

        // optLong returns the default when the key is absent or its value is not numeric; for
        // example, 30L * 60L evaluates to 1800.
        val dsri = configJson.optLong("d_s_r_i", 30L * 60L)
        val pft = configJson.optLong("p_f_t", 60L)
        val ebc = configJson.optInt("e_b_c", 30)
        // Default is in seconds: 28 days = 2,419,200 seconds; toModuleConfig
        // multiplies it by 1000 to get milliseconds.
        val cidEx = configJson.optLong("cid_ex", 28L * 24L * 60L * 60L)
        val msT = configJson.optLong("m_s_t", 3L * 60L * 60L)
        val bE = parseSet(configJson.optJSONArray("b_e"))
        val fE = parseSet(configJson.optJSONArray("f_e"))
        val uact = configJson.optLong("u_a_c_t", 30L * 60L)
        val dtwe = parseSet(configJson.optJSONArray("d_t_w_e"))
        val buidr = parseSet(configJson.optJSONArray("b_uid_r"))
        val dtst = configJson.optLong("dt_s_t", 3L * 60L * 60L)
        val sid = configJson.optLong("s_i_d", 30L * 60L)
        val srcExt = parseSet(configJson.optJSONArray("src_ext"))
        val logLevel = configJson.optString("log_level", "no_log")
        val bua = parseSet(configJson.optJSONArray("b_ua"))


        val cState = configJson.optString("c_s", "blocked")
        val inStState = configJson.optString("in_st_s", "blocked")
        val ptwo = parseSet(configJson.optJSONArray("pt_w_o"), true)
        val we = parseSet(configJson.optJSONArray("w_e"))

        val bmdsi = configJson.optLong("b_m_d_s_i", 12L * 60L * 60L)

        // The arguments are positional, so they must follow the ConfigPayload constructor order,
        // and swapping two values of the same type would still compile.
        return ConfigPayload(
            aState, iState, gState, inState, dtState, miPState, pfState, sLog,
            dsri, pft, ebc, cidEx, msT, bE, fE,
            uact, dtwe, buidr, dtst, sid, srcExt, logLevel, bua,
            cState, inStState, ptwo, we, bmdsi
        )
    }

    fun toModuleConfig(configPayload: ConfigPayload): SdkModuleConfig {
        // The server's entries are added to a HashSet copy, which leaves the set returned by
        // headers() unchanged; duplicates collapse into one.
        val defaultHeaders = HashSet(DefaultConfigSets.headers())
        defaultHeaders.addAll(configPayload.bE)

        val defaultPayloadHeaders = HashSet(DefaultConfigSets.payloadHeaders())
        defaultPayloadHeaders.addAll(configPayload.fE)


        // msT, uact, sid and cidEx are multiplied by 1000 (the cidEx default 2,419,200 becomes
        // 2,419,200,000), while dsri, pft, dtst and bmdsi pass through unchanged; a log level
        // missing from SettingsLookup maps to 0 instead of failing.
        return SdkModuleConfig(
            eState = parseState(configPayload.aState),
            trackingSettings = TrackingSettings(
                parseState(configPayload.iState),
                parseState(configPayload.gState),
                parseState(configPayload.inState),
                parseState(configPayload.miPState),
                parseState(configPayload.pfState),
                parseState(configPayload.sLog)
            ),
            syncConfig = SyncConfig(
                configPayload.dsri,
                configPayload.pft,
                configPayload.ebc,
                configPayload.srcExt,
                defaultHeaders,
                configPayload.msT * 1000L,
                defaultPayloadHeaders,
                configPayload.bua,
                configPayload.ptwo,
                parseState(configPayload.cState),
                HashSet(configPayload.we),
                configPayload.bmdsi
            ),
            batchSettings = BatchSettings(1000L * configPayload.uact, configPayload.dtwe),
            fetchSettings = SyncSettings(configPayload.dtst, 1000L * configPayload.sid, configPayload.buidr),
            logLimitSettings = LimitSettings(
                SettingsLookup.lookup()[configPayload.logLevel] ?: 0, parseState(configPayload.inStState)
            ),
            timeoutSettings = TimeoutSettings(configPayload.cidEx * 1000L),
            featureToggle = FeatureToggle(parseState(configPayload.dtState))
        )
    }
}
