/*
 * Implements FieldValueResolver by reading SDK enablement and sync permission from SdkStateHelper,
 * and by keeping the last message sync time in preferences under "last_message_sync". Every getter
 * recomputes on each access, and syncResult calls RequestBuilder.build each time it is read.
 */
package app.messages

import android.content.Context
import analytics.data.SdkInstance
import rest.RequestBuilder
import storage.DataAccessor
import state.SdkStateHelper

internal class MessageSyncStore(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : FieldValueResolver {
    override val isSyncEnabled: Boolean
        get() = SdkStateHelper.isSdkEnabled(context, sdkInstance)

    override val isSyncAllowed: Boolean
        get() = SdkStateHelper.getSdkState(context, sdkInstance).isSyncAllowed

    override fun clearLastSyncTime() {
        dataAccessor.preferences().remove("last_message_sync")
    }

    override val syncResult get() = RequestBuilder.build(context, sdkInstance)

    /**
     * Returns 0 when no time has been stored, including after clearLastSyncTime.
     */
    override fun getLastSyncTime() = dataAccessor.preferences().getLong(
        "last_message_sync", 0L
    )

    override fun setLastSyncTime(lastSyncTime: Long) {
        dataAccessor.preferences().putLong(
            "last_message_sync", lastSyncTime
        )
    }
}
