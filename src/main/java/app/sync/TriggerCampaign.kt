/*
 * Holds one campaign's id, status and raw JSON payload, which are fixed at construction. The other
 * fields can be set later and start as placeholders: id and expiry at -1, an empty type and
 * condition, and zeroed delivery controls and state. toString prints every field, including both
 * JSON payloads.
 */
package app.sync

import org.json.JSONObject

class TriggerCampaign(
    val campaignId: String,
    val status: String,
    val campaignPayload: JSONObject,

    ) {
    var id = -1L
    var campaignType = ""
    var triggerCondition = TriggerCondition("", JSONObject())
    var deliveryControls = DeliveryControls(0L, 0L, 0L, false, 0L, 0L, false)
    var lastUpdatedTime: Long = 0
    var campaignState = CampaignState(0L, 0L)
    var expiry: Long = -1L
    var notificationPayload: JSONObject? = null

    override fun toString(): String {
        return "TriggerCampaign(campaignId='$campaignId', status='$status', campaignPayload=$campaignPayload, id=$id" +
            ", campaignType='$campaignType', triggerCondition=$triggerCondition, deliveryControls=$deliveryControls" +
            ", lastUpdatedTime=$lastUpdatedTime, campaignState=$campaignState, expiry=$expiry" +
            ", notificationPayload=$notificationPayload)"
    }
}
