/*
 * Turns MESSAGES rows into InboxEntity or InboxMessage objects. Column 2 holds a payload that is
 * decrypted with the SdkInstance given at construction and then parsed as JSON. Every other field
 * is read by fixed column index, so any query feeding these methods must keep that column order.
 * Navigation and image are derived from payload keys, and a row that fails to convert is logged
 * and returned as null, which callers skip.
 */
package app.inbox.data

import android.content.Context
import android.database.Cursor
import analytics.data.SdkInstance
import action.Action
import action.NavigationAction
import types.ActionCategory
import types.MediaType
import types.NavigationType
import encryption.EncryptionHelper
import utils.DateHelper
import utils.JsonHelper
import utils.TimeHelper
import logging.Logger
import org.json.JSONObject
import entity.InboxEntity
import model.InboxImage
import model.InboxMessage
import model.MessageContent
import java.util.ArrayList
import java.util.Date

internal class MarshallingHelper(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    /**
     * Builds a single NavigationAction holding the URL or screen name plus the whole payload as a
     * map. getString throws when a required key is missing, and the calling cursorTo method turns
     * that into a null row.
     */
    private fun parseNavigation(payload: JSONObject): List<Action> {
        // Web notifications open as deep links, a web URL opens a rich landing page, anything else a screen
        val navigationType: NavigationType = if ("gcm_webNotification" == payload
                .getString("gcm_notificationType")
        ) {
            NavigationType.DEEP_LINK
        } else if (payload.has("gcm_webUrl")) {
            NavigationType.RICH_LANDING
        } else {
            NavigationType.SCREEN_NAME
        }

        val navigationUrl: String = when (navigationType) {
            NavigationType.DEEP_LINK -> {
                // For deep links, moe_webUrl wins over gcm_webUrl; a web notification carrying
                // both keys navigates to the moe_webUrl value.
                if (payload.has("moe_webUrl")) {
                    payload.getString("moe_webUrl")
                } else {
                    payload.getString("gcm_webUrl")
                }
            }
            // Screen navigation reads gcm_activityName. RICH_LANDING falls to the else branch,
            // whose gcm_webUrl key the type check above already found.
            NavigationType.SCREEN_NAME -> payload.getString("gcm_activityName")
            else -> payload.getString("gcm_webUrl")
        }
        return listOf(NavigationAction(ActionCategory.NAVIGATION, navigationType, navigationUrl, JsonHelper.jsonToMap(payload)))
    }

    /**
     * Media is optional: without gcm_image_url the message gets no image.
     */
    private fun parseImage(payload: JSONObject): InboxImage? {
        if (payload.has("gcm_image_url")) {
            return InboxImage(MediaType.IMAGE, payload.getString("gcm_image_url"))
        }
        return null
    }


    /**
     * Keeps the decrypted payload as a string and the times as millis, which is the entity shape
     * DatabaseMigrationHelper passes to ContentMapper.
     */
    fun cursorToInboxEntity(cursor: Cursor): InboxEntity? {
        try {
            val payload = JSONObject(
                EncryptionHelper.decrypt(
                    context, sdkInstance,
                    cursor.getString(2)
                )
            )
            // A null or blank campaign id column falls back to gcm_campaign_id in the payload,
            // which throws if that key is absent too.
            val storedCampaignId = cursor.getString(6)
            val campaignId = if (storedCampaignId
                    .isNullOrBlank()
            ) payload.getString("gcm_campaign_id") else storedCampaignId
            // Column 1 is receive time and column 4 is expiry. Each is read as epoch millis into a
            // Date, formatted by DateHelper, then converted back by TimeHelper.toMillis.
            return InboxEntity(
                id = cursor.getLong(0),
                campaignId = campaignId,
                isClicked = cursor.getInt(3),
                messageTag = cursor.getString(5),
                campaignReceiveTime = TimeHelper.toMillis(DateHelper.format(Date(cursor.getLong(1)))),
                expiryTime = TimeHelper.toMillis(DateHelper.format(Date(cursor.getLong(4)))),
                payload = payload.toString()
            )
        } catch (e: Exception) {
            // Logs through the static Logger.print rather than the instance logger, and the row
            // then yields null.
            Logger.print(
                Logger.LEVEL_ERROR,
                e
            ) { "${tag} cursorToInboxEntity() : " }
        }
        return null
    }

    fun cursorToMessage(cursor: Cursor): InboxMessage? {
        try {
            val payload = JSONObject(
                EncryptionHelper.decrypt(
                    context, sdkInstance,
                    cursor.getString(2)
                )
            )
            val storedCampaignId = cursor.getString(6)
            val campaignId =
                if (storedCampaignId.isNullOrBlank())
                    payload.getString("gcm_campaign_id") else storedCampaignId
            return InboxMessage(
                id = cursor.getLong(0),
                campaignId = campaignId,
                content = MessageContent(
                    title = payload.getString("gcm_title"),
                    text = payload.getString("gcm_alert"),
                    subText = payload.optString("gcm_subtext", "")
                ),
                primaryActions = parseNavigation(payload),
                visibility = cursor.getInt(3) == 1,
                tag = cursor.getString(5),
                receivedTime = DateHelper.format(Date(cursor.getLong(1))),
                expiryTime = DateHelper.format(Date(cursor.getLong(4))),
                media = parseImage(payload),
                extraPayload = payload
            )
        } catch (e: Exception) {
            Logger.print(
                Logger.LEVEL_ERROR,
                e
            ) { "${tag} cursorToMessage() : " }
        }
        return null
    }

    /**
     * The cursor must already sit on its first row, because the do-while converts the current row
     * before calling moveToNext.
     */
    fun cursorToMessages(cursor: Cursor): List<InboxMessage> {
        // Capacity is the full row count, but rows that fail conversion are dropped, so the list
        // can be shorter than that count.
        val result = ArrayList<InboxMessage>(cursor.count)
        do {
            cursorToMessage(cursor)?.let {
                result.add(it)
            }
        } while (cursor.moveToNext())
        return result
    }

    private val tag = "InboxCore_2.4.0_MarshallingHelper"
}
