/*
 * Tests GeofenceRepository with hand-written fakes. Local answers every switch and user field from
 * fixed values, Remote records every request it is given and returns one fixed SdkResult, and
 * instance turns a JSON remote-config string into an SdkInstance through ConfigMapper. One test
 * walks through a successful sync and hit, then a failed sync, then three setups that each turn a
 * single switch off, and checks that nothing reaches Remote in those setups.
 */
package geofence

import analytics.data.EncryptionKey
import analytics.data.FailureResult
import analytics.data.InstanceMeta
import analytics.data.SdkInstance
import analytics.data.SdkResult
import analytics.data.SuccessResult
import app.config.ConfigMapper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.exception.NetworkRequestFailedException
import local.LocalRepository
import location.GeoLocation
import model.Campaign
import model.CampaignData
import model.GeoCampaign
import model.GeofenceHitRequest
import model.LocationSyncRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.RemoteRepository
import request2.BaseRequest
import request2.RequestParams
import setup.InitConfig

/**
 * Location sync and geofence hits: sent only while the app, the geofence module and both local
 * switches are on; a synced location keeps its sync time, a failed one throws.
 */
@RunWith(RobolectricTestRunner::class)
class GeofenceRepositoryTest {

    private val here = GeoLocation(29.3759, 47.9774)
    private val data = CampaignData(listOf(Campaign("cmp-1", "geo-1")))

    /**
     * geofencing is the only switch a test can turn off; syncTime starts at 0, so any positive
     * value shows that setLastSyncTime was called.
     */
    private class Local(private val geofencing: Boolean) : LocalRepository {
        var syncTime = 0L
        override val localFlag = true
        override val requestConfig = BaseRequest("uid-1", "ANDROID", RequestParams(), EncryptionKey.defaultKey())
        override val userId: String? = "user-1"
        override val campaigns = listOf(Campaign("cmp-1", "geo-1"))
        override fun isGeofenceEnabled() = geofencing
        override fun isLocalEnabled() = true
        override fun setLastSyncTime(time: Long) { syncTime = time }
        override fun storeIdentifiers(identifiers: List<GeoCampaign>) {}
    }

    /**
     * Both request kinds go into one list in call order, so sent[0] is the sync and sent[1] the
     * hit in the first part of the test.
     */
    private class Remote(private val answer: SdkResult) : RemoteRepository {
        val sent = ArrayList<BaseRequest>()
        override fun sendSyncRequest(request: LocationSyncRequest): SdkResult { sent.add(request); return answer }
        override fun sendGeofenceHit(request: GeofenceHitRequest): SdkResult { sent.add(request); return answer }
    }

    private fun instance(config: String): SdkInstance {
        val mapper = ConfigMapper()
        return SdkInstance(InstanceMeta("app-1"), InitConfig("app-1"), mapper.toModuleConfig(mapper.parseConfig(JSONObject(config))))
    }

    @Test
    fun syncAndHitsGoOutOnlyWhileEverySwitchIsOn() {
        val local = Local(true)
        val remote = Remote(SuccessResult(data))
        val repository = GeofenceRepository(remote, local, instance("{}"))
        // assertSame requires the repository to hand back the very CampaignData object carried by
        // the SuccessResult, not an equal one.
        assertSame(data, repository.fetchCampaignData(here))
        assertEquals(here, (remote.sent[0] as LocationSyncRequest).lastKnownLocation)
        assertTrue(local.syncTime > 0)

        repository.onGeofenceHit("geo-1", "ENTER", false)
        val hit = remote.sent[1] as GeofenceHitRequest
        assertEquals(listOf("geo-1", "ENTER", "user-1"), listOf(hit.geoId, hit.transitionType, hit.userId))

        // A separate Local keeps the earlier successful sync time out of the check that a failed
        // sync stores none.
        val failing = Local(true)
        assertThrows(NetworkRequestFailedException::class.java) {
            GeofenceRepository(Remote(FailureResult()), failing, instance("{}")).fetchCampaignData(here)
        }
        assertEquals(0L, failing.syncTime)

        // The app or the geofence module blocked by the remote config, or geofencing off locally.
        for ((config, geofencing) in listOf("{\"a_s\":\"blocked\"}" to true, "{\"g_s\":\"blocked\"}" to true, "{}" to false)) {
            // A fresh Remote per case, so isEmpty speaks for that case alone.
            val blocked = Remote(SuccessResult(data))
            val off = GeofenceRepository(blocked, Local(geofencing), instance(config))
            assertThrows(NetworkRequestDisabledException::class.java) { off.fetchCampaignData(here) }
            // Unlike fetchCampaignData, a blocked hit must not throw: the call sits outside
            // assertThrows, so an exception would fail the test.
            off.onGeofenceHit("geo-1", "EXIT", false)
            assertTrue(blocked.sent.isEmpty())
        }
    }
}
