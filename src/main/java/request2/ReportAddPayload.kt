/*
 * Holds batched report data and query parameters as two JSON objects.
 */
package request2

import org.json.JSONObject

data class ReportAddPayload(val batchData: JSONObject, val queryParams: JSONObject)
