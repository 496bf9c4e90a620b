/*
 * Request that adds the last sync time and a forced flag to the base request data.
 */
package app.campaign.request

import request2.BaseRequest

internal class SyncRequest(
    baseRequest: BaseRequest,
    val lastSyncTime: Long,
    val forced: Boolean
) : BaseRequest(baseRequest)
