/*
 * Pairs account metadata with an Intent as AccountData, and toString prints both the metadata and
 * the intent.
 */
package app.geofence

import android.content.Intent
import account.AccountData
import account.AccountMeta

internal class GeofenceData(
    accountMeta: AccountMeta,
    private val intent: Intent
) : AccountData(accountMeta) {
    override fun toString(): String {
        return "GeofenceData(accountMeta=$accountMeta, intent=$intent)"
    }
}
