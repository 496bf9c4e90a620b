package core

import org.json.JSONObject
import utils.DateHelper
import java.util.Date
import java.util.UUID

/**
 * Helpers the SDK's modules share when they build their requests.
 */
object CoreUtils {

    /**
     * The metadata a request carries beside its payload: a new request id and the time it was made
     * (ISO-8601, UTC), e.g. {"request_id": "3f2c…", "request_time": "2024-01-31T10:15:30.000Z"}.
     */
    @JvmStatic
    fun requestMetadata(): JSONObject = JSONObject()
        .put("request_id", UUID.randomUUID().toString())
        .put("request_time", DateHelper.format(Date()))
}
