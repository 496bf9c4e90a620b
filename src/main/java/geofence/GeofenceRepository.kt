/*
 * Gates geofence network calls behind local and SDK configuration checks. It sends location syncs
 * and geofence-hit reports through the remote repository and keeps campaign identifiers in the
 * local repository. Both repositories are exposed by interface delegation, so unqualified calls
 * such as sendSyncRequest, campaigns or storeIdentifiers go to them. fetchCampaignData reports
 * failure by throwing, while onGeofenceHit logs and swallows every error.
 */
package geofence

import analytics.data.FailureResult
import analytics.data.SdkInstance
import analytics.data.SuccessResult
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import core.CoreUtils
import local.LocalRepository
import location.GeoLocation
import model.Campaign
import model.CampaignData
import model.GeoCampaign
import model.GeofenceHitRequest
import model.LocationSyncRequest
import remote.RemoteRepository
import utils.currentMillis

internal class GeofenceRepository(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance,
) : LocalRepository by localRepository, RemoteRepository by remoteRepository {

    private val tag = "Geofence_3.2.0_GeofenceRepository"

    private fun isSyncAllowed(): Boolean {
        // Every flag must hold; any single false one, such as the geofence module being disabled
        // in config, blocks both syncing and hit reporting.
        return localFlag && sdkInstance.config.isAppEnabled && sdkInstance.config.moduleStatus.isGeofenceModuleEnabled && isEnabledForSync() && isLocalEnabled()
    }

    fun isEnabledForSync(): Boolean {
        return isGeofenceEnabled()
    }

    fun fetchCampaignData(lastKnownLocation: GeoLocation): CampaignData {
        return if (isSyncAllowed()) {
            val apiResponse =
                sendSyncRequest(
                    LocationSyncRequest(
                        requestConfig,
                        lastKnownLocation,
                        CoreUtils.requestMetadata()
                    )
                )
            when (apiResponse) {
                is SuccessResult -> {
                    // The sync time is recorded only after a successful response, before its data
                    // is cast.
                    setLastSyncTime(currentMillis())
                    apiResponse.data as CampaignData
                }
                is FailureResult -> throw NetworkRequestFailedException("API Sync failed")
            }
        } else {
            throw NetworkRequestDisabledException("Account/SDK disabled")
        }
    }

    fun onGeofenceHit(geoId: String, transitionType: String, testServer: Boolean) {
        try {
            if (isSyncAllowed()) {
                sendGeofenceHit(
                    GeofenceHitRequest(
                        requestConfig,
                        testServer,
                        transitionType,
                        geoId,
                        userId
                    )
                )
            } else {
                // Thrown only to reach the catch below, so a disabled state is logged rather than
                // propagated.
                throw NetworkRequestDisabledException("Account/SDK disabled")
            }
        } catch (throwable: Throwable) {
            sdkInstance.logger.log(1, throwable) {
                "$tag geofenceHit() : "
            }
        }
    }

    fun getCampaignIds(): List<String?> {
        val currentCampaigns = campaigns
        // Each stored campaign contributes its id in stored order; the return type allows null
        // ids.
        return if (currentCampaigns.isEmpty()) {
            emptyList()
        } else {
            currentCampaigns.map { it.campaignId }
        }
    }

    fun syncCampaigns(campaigns: List<Campaign>) {
        // Keeps only the geofence and campaign ids of each campaign.
        storeIdentifiers(campaigns.map { GeoCampaign(it.geofenceId, it.campaignId) })
    }
}
