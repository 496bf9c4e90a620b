/*
 * Stores trigger campaigns in the DEVICE_TRIGGERS table and keeps sync time, show time, minimum
 * delay and DND values in key-value storage, both reached through dataAccessor. Rows pass to and
 * from TriggerCampaign objects only through one CampaignMarshaller, which encrypts payloads with
 * this sdkInstance. Queries for active campaigns order by priority, then last_updated_time, both
 * descending. addOrUpdateCampaigns reads every stored row, merges each incoming campaign with its
 * stored match by campaign id, then updates or inserts it. The database query methods log failures
 * and return null, empty or partial results instead of throwing.
 */
package app.campaign.storage

import analytics.data.SdkInstance
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.sync.DndTime
import app.sync.TriggerCampaign
import storage.DataAccessor
import storage.QueryParams
import storage.WhereClause
import request2.BaseRequest
import rest.RequestBuilder
import schema.ColumnsProvider
import state.SdkStateHelper
import logging.Logger

class LocalRepositoryImpl internal constructor(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance,
) : CampaignRepository {
    private val TAG = "RTT_2.4.0_LocalRepositoryImpl"

    /**
     * Shared by every read and write here, so payloads are encrypted and decrypted with the same
     * sdkInstance.
     */
    private val marshallingHelper: CampaignMarshaller =
        CampaignMarshaller(context, sdkInstance)

    override fun isEnabled(): Boolean {
        return SdkStateHelper.isSdkEnabled(
            context,
            sdkInstance
        )
    }

    override fun isSyncEnabled(): Boolean {
        return SdkStateHelper.getSyncState(
            context,
            sdkInstance
        ).isEnabled
    }

    /**
     * Resets the repository by removing the stored sync time, last show time and DND window, then
     * deleting every campaign row, since the where clause is null. The minimum delay key is not
     * among the removed keys.
     */
    override fun clearMetaData() {
        dataAccessor.storage().apply {
            remove("dt_last_sync_time")
            remove("dt_last_show_time")
            remove("dt_dnd_end")
            remove("dt_dnd_start")
        }
        dataAccessor.dbAdapter().delete("DEVICE_TRIGGERS", null)
    }

    override fun getBaseRequest(): BaseRequest {
        return RequestBuilder.build(context, sdkInstance)
    }

    /**
     * Returns 0 when no sync time has been stored yet.
     */
    override fun getLastSyncTime(): Long {
        return dataAccessor.storage().getLong("dt_last_sync_time", 0L)
    }

    override fun setLastSyncTime(lastSyncTime: Long) {
        dataAccessor.storage().putLong("dt_last_sync_time", lastSyncTime)
    }

    /**
     * Returns the active row with this campaign id; if several match, the ordering puts first the
     * highest priority, with ties going to the most recently updated. Null comes back when nothing
     * matches, the query fails or that row cannot be decoded.
     */
    override fun getCampaignById(campaignId: String): TriggerCampaign? {
        var cursor: Cursor? = null
        try {

            val queryParams = QueryParams(
                ColumnsProvider.getColumns(),
                WhereClause(
                    "campaign_id = ? AND status = ?",
                    arrayOf(campaignId, "active")
                ),
                null,
                null,
                "priority DESC, last_updated_time DESC"
            )


            cursor = dataAccessor.dbAdapter().query("DEVICE_TRIGGERS", queryParams)
            if (cursor != null && cursor.moveToFirst()) {
                return marshallingHelper.cursorToCampaign(cursor)
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                exception,
                message = { "$TAG getCampaignById() : " })
        } finally {
            cursor?.close()
        }
        return null
    }

    override fun setMinimumDelay(minimumDelay: Long) {
        dataAccessor.storage().putLong("dt_minimum_delay", minimumDelay)
    }

    override fun getLastShowTime(): Long {
        return dataAccessor.storage().getLong("dt_last_show_time", 0L)
    }

    /**
     * Returns the active campaigns for this event in priority order, newest update first within a
     * priority. For example, priorities 5, 5, 2 come back with the two 5s ordered by
     * last_updated_time. Undecodable rows are skipped, and a failure gives an empty list.
     */
    override fun getCampaignsForEvent(eventName: String): List<TriggerCampaign> {
        var cursor: Cursor? = null
        try {
            val queryParams = QueryParams(
                ColumnsProvider.getColumns(),
                WhereClause(
                    "event_name = ? AND status = ?",
                    arrayOf(eventName, "active")
                ),
                null,
                null,
                "priority DESC, last_updated_time DESC"
            )

            cursor = dataAccessor.dbAdapter().query("DEVICE_TRIGGERS", queryParams)
            if (cursor != null) {
                return marshallingHelper.cursorToCampaigns(cursor)
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                exception,
                message = { "$TAG getCampaignsForEvent() : " })
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    override fun setDndTime(dndTime: DndTime) {

        dataAccessor.storage().apply {
            putLong("dt_dnd_start", dndTime.getStart())
            putLong("dt_dnd_end", dndTime.getEnd())
        }
    }

    /**
     * Deletes rows whose expiry_time is strictly below expiryTime or whose status is "expired".
     * With expiryTime 1000, a row expiring at 999 goes and one at 1000 stays, and a stored expiry
     * of -1 is below any non-negative expiryTime. Returns the adapter's deleted count, or 0 after
     * a logged failure.
     */
    override fun deleteExpiredCampaigns(expiryTime: Long): Int {

        var deletedCampaigns = 0

        try {
            val whereClause = WhereClause(
                "expiry_time < ? OR status = ?"
                , arrayOf(expiryTime.toString(), "expired")
            )

            deletedCampaigns = dataAccessor.dbAdapter().delete("DEVICE_TRIGGERS", whereClause)
            sdkInstance.logger.log { "$TAG deleteExpiredCampaigns() : Deleted $deletedCampaigns campaigns" }
        } catch (exception: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                exception,
                message = { "$TAG deleteExpiredCampaigns() : " })
        }
        return deletedCampaigns
    }

    /**
     * Writes only last_show_time and show_count, leaving payloads and controls untouched. The row
     * is found by campaign.id, so the campaign must carry a stored row id, as one read through
     * this repository does.
     */
    override fun updateCampaignShowCount(campaign: TriggerCampaign): Int {
        val updateData = ContentValues().apply {
            put("last_show_time", campaign.campaignState.getLastShowTime())
            put("show_count", campaign.campaignState.getShowCount())
        }

        val whereClause =
            WhereClause("_id = ? ", arrayOf(campaign.id.toString()))

        return dataAccessor.dbAdapter().update(
            "DEVICE_TRIGGERS",
            updateData,
            whereClause
        )
    }

    /**
     * Defaults to 0 when no minimum delay was stored.
     */
    override fun getMinimumDelay(): Long {
        return dataAccessor.storage().getLong("dt_minimum_delay", 0)
    }

    /**
     * A newly returned cursor sits before the first row, so moveToNext alone visits every row. The
     * LinkedHashSet drops duplicate ids while keeping query order, and null or blank ids are
     * skipped. A failure returns whatever ids were collected before it.
     */
    override fun getActiveCampaignIds(): Set<String> {
        val campaignIds = LinkedHashSet<String>()
        var cursor: Cursor? = null

        try {
            val queryParams = QueryParams(
                arrayOf("campaign_id"),
                WhereClause(
                    "status = ?", arrayOf(
                        "active"
                    )
                )
            )

            cursor = dataAccessor.dbAdapter().query("DEVICE_TRIGGERS", queryParams)

            if (cursor == null || cursor.count == 0) {
                return campaignIds
            }

            while (cursor.moveToNext()) {
                val campaignId = cursor.getString(0)
                if (campaignId != null && !campaignId.isBlank()) {
                    campaignIds.add(campaignId)
                }
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                exception,
                message = { "$TAG getActiveCampaignIds() : " })
        } finally {
            cursor?.close()
        }
        return campaignIds
    }

    /**
     * Collects the distinct event names of active campaigns, so an event shared by several
     * campaigns appears once. On failure, the names gathered so far are returned.
     */
    override fun getTriggerEvents(): Set<String> {

        val triggerEvents = HashSet<String>()
        var cursor: Cursor? = null

        try {
            val queryParams = QueryParams(
                arrayOf("event_name"),
                WhereClause(
                    "status = ?",
                    arrayOf("active")
                )
            )

            cursor = dataAccessor.dbAdapter().query("DEVICE_TRIGGERS", queryParams)

            if (cursor == null || !cursor.moveToFirst()) {
                return triggerEvents // No active campaigns found
            }

            do {
                val eventName = cursor.getString(0)
                triggerEvents.add(eventName)
            } while (cursor.moveToNext())
        } catch (exception: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                exception,
                message = { "$TAG getTriggerEvents() : " })
        } finally {
            cursor?.close()
        }
        return triggerEvents
    }

    /**
     * Inserts one row; the campaign's _id is included only when its id is not -1.
     */
    fun insertCampaign(triggerCampaign: TriggerCampaign): Long {

        return dataAccessor.dbAdapter().insert(
            "DEVICE_TRIGGERS",
            marshallingHelper.campaignToContentValues(triggerCampaign)
        )
    }

    override fun setLastShowTime(lastShowTime: Long) {
        dataAccessor.storage().putLong("dt_last_show_time", lastShowTime)
    }

    /**
     * An empty stored list, which a failed read also produces, takes one bulk insert. Otherwise
     * each incoming campaign is matched by campaign id: a match gets its stored id, show state and
     * possibly expiry before a full update, and an unmatched campaign is inserted. singleOrNull
     * yields null when two stored rows share a campaign id, so that campaign is inserted again.
     * Stored campaigns absent from the list are left alone, and an exception ends the loop,
     * leaving later campaigns unwritten.
     */
    override fun addOrUpdateCampaigns(campaigns: List<TriggerCampaign>) {

        try {


            val existingCampaign = getStoredCampaigns()

            if (existingCampaign.isEmpty()) {

                // No old campaigns exist, bulk insert new ones
                val contentValues = ArrayList<ContentValues>(campaigns.size)
                campaigns.forEach { campaign ->
                    contentValues.add(marshallingHelper.campaignToContentValues(campaign))
                }

                dataAccessor.dbAdapter().insertAll("DEVICE_TRIGGERS", contentValues)
            } else {
                // Update existing campaigns or insert new ones
                campaigns.forEach { campaign ->
                    val oldCampaign =
                        existingCampaign.singleOrNull { it.campaignId == campaign.campaignId }
                    if (oldCampaign != null) {
                        mergeCampaignState(campaign, oldCampaign)
                        updateCampaign(campaign)
                    } else {
                        insertCampaign(campaign)
                    }
                }
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                exception,
                message = { "$TAG addOrUpdateCampaigns() : " })
        }
    }

    /**
     * Each bound defaults to -1 when setDndTime has never run or clearMetaData removed it.
     */
    override fun getDndTime(): DndTime {
        return DndTime(
            dataAccessor.storage().getLong("dt_dnd_start", (-1)),
            dataAccessor.storage().getLong("dt_dnd_end", (-1))
        )
    }

    /**
     * Reads every row whatever its status. The moveToFirst check keeps an empty table from
     * reaching the marshaller, and any failure yields an empty list.
     */
    fun getStoredCampaigns(): List<TriggerCampaign> {

        var cursor: Cursor? = null
        try {

            val queryParams = QueryParams(
                ColumnsProvider.getColumns(),
                null
            )

            cursor = dataAccessor.dbAdapter().query("DEVICE_TRIGGERS", queryParams)
            if (cursor != null && cursor.moveToFirst()) {
                return marshallingHelper.cursorToCampaigns(cursor)
            }
        } catch (exception: Exception) {
            sdkInstance.logger.log(
                Logger.LEVEL_ERROR,
                exception,
                message = { "$TAG getStoredCampaigns() : " })
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    /**
     * Overwrites every marshalled column of the row with this campaign's _id; an id of -1 matches
     * no row, so nothing changes.
     */
    fun updateCampaign(triggerCampaign: TriggerCampaign): Int {

        return dataAccessor.dbAdapter().update(
            "DEVICE_TRIGGERS",
            marshallingHelper.campaignToContentValues(triggerCampaign),
            WhereClause(
                "_id = ? ",
                arrayOf(triggerCampaign.id.toString())
            )
        )
    }

    /**
     * Carries the stored row id and show history onto the incoming campaign, so the update targets
     * the existing row and a sync does not reset show_count or last_show_time. For example, a
     * stored campaign shown 3 times keeps show_count 3 after the update.
     */
    private fun mergeCampaignState(
        newCampaign: TriggerCampaign,
        existingCampaign: TriggerCampaign
    ) {
        //we need to get current index and the campaign state from old and add them into new one before updating

        newCampaign.id = existingCampaign.id
        newCampaign.campaignState = existingCampaign.campaignState

        if (newCampaign.expiry == -1L) { // keep the stored expiry when the new campaign has none
            newCampaign.expiry = existingCampaign.expiry
        }
    }
}
