/*
 * Lists the seven inbox message columns in the order a reader indexes them, "_id" at 0 through
 * "campaign_id" at 6; each call returns a new copy.
 */
package schema

/**
 * The MESSAGES table of the inbox: one row per received message. The column order of
 * [projection] is the one app.inbox.data.MarshallingHelper reads by index.
 */
object MessageColumns {
    private val projection = arrayOf(
        "_id",
        "gtime",
        "msg",
        "msgclicked",
        "msgttl",
        "msg_tag",
        "campaign_id"
    )

    @JvmStatic
    fun projection(): Array<String> = projection.copyOf()
}
