/*
 * Names the device-trigger table's columns in a fixed order, so a row read with this projection
 * can be taken apart by position. There are 18 columns: "_id" is index 0 and "max_sync_delay_time"
 * is index 17.
 */
package schema

/**
 * The DEVICE_TRIGGERS table: one row per device-triggered campaign. The column order of
 * [getColumns] is the one app.campaign.storage.CampaignMarshaller reads by index.
 */
object ColumnsProvider {
    private val columns = arrayOf(
        "_id",
        "campaign_id",
        "event_name",
        "payload",
        "campaign_payload",
        "campaign_type",
        "max_count",
        "priority",
        "should_show_offline",
        "minimum_delay",
        "expiry_time",
        "delay_before_showing",
        "last_show_time",
        "show_count",
        "last_updated_time",
        "status",
        "should_ignore_dnd",
        "max_sync_delay_time"
    )

    /**
     * Returns a fresh copy on each call, so a caller that sorts or overwrites its array cannot
     * change the order that other readers index by.
     */
    @JvmStatic
    fun getColumns(): Array<String> = columns.copyOf()
}
