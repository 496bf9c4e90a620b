package app.campaign.storage

import app.sync.DndTime
import app.sync.TriggerCampaign
import request2.BaseRequest

/**
 * The device-triggered campaigns stored on the device, with their sync, show and do-not-disturb
 * bookkeeping.
 */
interface CampaignRepository {
    fun isEnabled(): Boolean

    fun isSyncEnabled(): Boolean

    fun clearMetaData()

    fun getBaseRequest(): BaseRequest

    fun getLastSyncTime(): Long

    fun setLastSyncTime(lastSyncTime: Long)

    fun getCampaignById(campaignId: String): TriggerCampaign?

    fun setMinimumDelay(minimumDelay: Long)

    fun getMinimumDelay(): Long

    fun getLastShowTime(): Long

    fun setLastShowTime(lastShowTime: Long)

    fun getCampaignsForEvent(eventName: String): List<TriggerCampaign>

    fun setDndTime(dndTime: DndTime)

    fun getDndTime(): DndTime

    /** Deletes the campaigns expired before [expiryTime] or marked expired; the number deleted. */
    fun deleteExpiredCampaigns(expiryTime: Long): Int

    fun updateCampaignShowCount(campaign: TriggerCampaign): Int

    fun getActiveCampaignIds(): Set<String>

    fun getTriggerEvents(): Set<String>

    fun addOrUpdateCampaigns(campaigns: List<TriggerCampaign>)
}
