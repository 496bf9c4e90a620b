/*
 * Groups a global delay, a DndTime value and a list of trigger campaigns.
 */
package app.sync

data class SyncData(
    val globalDelay: Long,
    val dndTime: DndTime,
    val campaigns: List<TriggerCampaign>
)
