/*
 * Converts trigger campaigns between rows of the campaign table and TriggerCampaign objects.
 * Payload columns are decrypted on read and encrypted on write, using the helper bound to this
 * context and sdkInstance. cursorToCampaign reads one row by fixed column position,
 * cursorToCampaigns walks a whole cursor with it, and campaignToContentValues builds a row by
 * column name. The two directions must agree: boolean controls are written as 1 or 0 and read back
 * as true only for 1. A campaign read from a row also carries its _id, so writing it again targets
 * the same row.
 */
package app.campaign.storage

import analytics.data.SdkInstance
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.sync.CampaignState
import app.sync.DeliveryControls
import app.sync.TriggerCampaign
import app.sync.TriggerCondition
import encryption.EncryptionHelper
import logging.Logger
import org.json.JSONObject

internal class CampaignMarshaller(
    private val context: Context,
    private val sdkInstance: SdkInstance,
) {
    private val TAG = "RTT_2.4.0_MarshallingHelper"

    /**
     * Builds one campaign from the cursor's current row without moving the cursor, reading values
     * by position from a query that used the full column list. Any exception thrown while reading,
     * decrypting or parsing is logged, and null is returned instead of the exception.
     */
    fun cursorToCampaign(cursor: Cursor): TriggerCampaign? {
        return try {
            //need to populate campaign id, status, and payload
            val campaignId = cursor.getString(1)
            val status = cursor.getString(15)
            val campaignPayloadString = cursor.getString(4)
            val decryptCampaignPayload = EncryptionHelper
                .decrypt(context, sdkInstance, campaignPayloadString)
            val campaignPayload = JSONObject(decryptCampaignPayload)

            val triggerCampaign = TriggerCampaign(
                campaignId = campaignId,
                status = status,
                campaignPayload = campaignPayload
            )

            triggerCampaign.id = cursor.getLong(0)
            //need to populate campaign type
            triggerCampaign.campaignType = cursor.getString(5)

            //need to populate trigger condition
            val eventName = cursor.getString(2)
            // The condition lives inside the campaign payload under "condition". getString also
            // returns the text of a nested object, which is then parsed again, and a payload
            // without the key gets an empty condition.
            val conditionPayload =
                if (triggerCampaign.campaignPayload.has("condition")) {
                    JSONObject(triggerCampaign.campaignPayload.getString("condition"))
                } else JSONObject()

            triggerCampaign.triggerCondition = TriggerCondition(eventName, conditionPayload)

            //Find all the campaign controls stored
            val maxCount = cursor.getLong(6)
            val maxSyncDelay = cursor.getLong(17)
            val priority = cursor.getLong(7)
            // Flags are stored as integers and only 1 reads as true, matching the 1 or 0 written
            // by campaignToContentValues; a stored 2 would read as false.
            val shouldShowOffline = cursor.getLong(8) == 1L
            val minimumDelay = cursor.getLong(9)
            val delayBeforeShowing = cursor.getLong(11)
            val shouldIgnoreDnd = cursor.getLong(16) == 1L
            triggerCampaign.deliveryControls = DeliveryControls(
                maxCount,
                maxSyncDelay,
                priority,
                shouldShowOffline,
                minimumDelay,
                delayBeforeShowing,
                shouldIgnoreDnd
            )
            //Need to populate last updated time
            triggerCampaign.lastUpdatedTime = cursor.getLong(14)
            val lastShowTime = cursor.getLong(12)
            val showCount = cursor.getLong(13)
            triggerCampaign.campaignState = CampaignState(lastShowTime, showCount)
            //need to populate expiry
            triggerCampaign.expiry = cursor.getLong(10)
            val notificationPayloadString = cursor.getString(3)
            val decryptNotificationPayload = EncryptionHelper
                .decrypt(context, sdkInstance, notificationPayloadString)
            // An empty decrypted string gives an empty JSON object rather than a parse failure, so
            // a row without a notification payload still loads.
            triggerCampaign.notificationPayload =
                if (decryptNotificationPayload.isNotEmpty()) JSONObject(decryptNotificationPayload) else JSONObject()

            return triggerCampaign
        } catch (exception: Exception) {
            Logger.print(Logger.LEVEL_ERROR, exception) { "$TAG campaignFromCursor() : " }
            null
        }
    }

    /**
     * Rewinds to the first row itself, so the caller's cursor position does not matter, and
     * returns an empty list for an empty cursor. Rows that cursorToCampaign cannot decode are
     * skipped: with three rows and one bad payload, the list holds two campaigns in cursor order.
     * The cursor is left open for the caller to close.
     */
    fun cursorToCampaigns(cursor: Cursor): List<TriggerCampaign> {
        if (!cursor.moveToFirst()) {
            return emptyList()
        }
        val campaigns = ArrayList<TriggerCampaign>(cursor.count)
        do {
            val campaign = cursorToCampaign(cursor)

            campaign?.let {
                campaigns.add(it)
            }
        } while (cursor.moveToNext())

        return campaigns
    }

    /**
     * Builds the column values for either an insert or an update, encrypting both payloads with
     * this instance's sdkInstance.
     */
    fun campaignToContentValues(campaign: TriggerCampaign): ContentValues {
        return ContentValues().apply {
            // -1 marks a campaign with no stored row, so leaving _id out lets the database assign
            // one on insert. A known id keeps the row identity, as during migration or an update
            // by _id.
            if (campaign.id != -1L) {
                put("_id", campaign.id)
            }
            put("campaign_id", campaign.campaignId)
            put("campaign_type", campaign.campaignType)
            put("event_name", campaign.triggerCondition.eventName)
            // A null notification payload puts no payload column, so an update leaves the stored
            // value as it was and an insert leaves the column unset.
            if (campaign.notificationPayload != null) {
                put(
                    "payload",
                    EncryptionHelper.encrypt(context, sdkInstance, campaign.notificationPayload.toString())
                )
            }
            put(
                "campaign_payload",
                EncryptionHelper.encrypt(context, sdkInstance, campaign.campaignPayload.toString())
            )
            put(
                "max_count",
                campaign.deliveryControls.getMaxCount()
            )
            put(
                "minimum_delay",
                campaign.deliveryControls.getMinimumDelay()
            )
            put(
                "should_show_offline",
                if (campaign.deliveryControls.shouldShowOffline()) 1 else 0
            )
            put(
                "max_sync_delay_time",
                campaign.deliveryControls.getMaxSyncDelayTime()
            )
            put("expiry_time", campaign.expiry)
            put("priority", campaign.deliveryControls.getPriority())
            put(
                "should_ignore_dnd",
                if (campaign.deliveryControls.shouldIgnoreDnd()) 1 else 0
            )
            put(
                "delay_before_showing",
                campaign.deliveryControls.getDelayBeforeShowing()
            )
            put("status", campaign.status)
            put("last_updated_time", campaign.lastUpdatedTime)
            put(
                "show_count",
                campaign.campaignState.getShowCount()
            )
            put(
                "last_show_time",
                campaign.campaignState.getLastShowTime()
            )
        }
    }
}
