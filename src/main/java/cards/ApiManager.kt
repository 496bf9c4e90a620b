/*
 * Builds and sends the POST requests for three card endpoints: deleting cards, syncing stats and
 * fetching cards. Each method takes the same path: it builds a URI from baseUriBuilder, creates a
 * request with the authorization handler and that request's encryption key, and sets a JSON body.
 * It then calls prepare() and hands the raw response to NetworkResponseHandler, which turns it
 * into a CardsResponse. Any Throwable along that path is logged and turned into an ErrorResponse,
 * so callers receive a CardsResponse instead of an exception.
 */
package cards

import android.net.Uri
import analytics.data.SdkInstance
import app.cardrequest.CardIdsRequest
import app.cardrequest.CardPayloadRequest
import app.cardrequest.CardSyncRequest
import authorization.AuthorizationHandler
import core.rest.CardsResponse
import core.rest.ErrorResponse
import core.rest.HttpMethod
import core.rest.NetworkResponseHandler
import utils.JsonPayload
import utils.baseUriBuilder
import utils.networkRequest
import utils.toJsonArray
import utils.toJsonArrayOrEmpty
import logging.Logger

/**
 * Handles API calls related to cards.
 */
internal class ApiManager(
    private val sdkInstance: SdkInstance,
    private val authorizationHandler: AuthorizationHandler,
) {

    /**
     * Put at the start of each error log message so the class and method can be told apart in the
     * logs.
     */
    private val tag = "CardsCore_1.4.0_ApiManager"

// delete request
    fun deleteCards(deleteRequest: CardIdsRequest): CardsResponse {
        try {
            // appendEncodedPath adds the path text as it stands, so its slashes are kept as path
            // separators and are not escaped.
            val requestUri = baseUriBuilder(sdkInstance).appendEncodedPath("v1/cards/user/delete").build()
            // The key passed here comes from this request, so each call uses the key supplied with
            // it rather than one held by the manager.
            val request = networkRequest(
                requestUri,
                HttpMethod.POST,
                sdkInstance,
                authorizationHandler,
                deleteRequest.networkDataEncryptionKey
            )
            
            // The data field is a one-element array whose object pairs the single uniqueId,
            // wrapped in an array, with every card ID. For example, uniqueId "u" and cardIds
            // ["a","b"] give data = [{"unique_ids":["u"],"card_ids":["a","b"]}].
            val json = JsonPayload()
                .add("request_id", deleteRequest.requestId)
                .addArray(
                    "data",
                    org.json.JSONArray().put(
                        JsonPayload()
                            .addArray("unique_ids", org.json.JSONArray().put(deleteRequest.uniqueId))
                            .addArray("card_ids", deleteRequest.cardIds.toJsonArray())
                            .build()
                    )
                )
                .addObject(
                    "query_params",
                    deleteRequest.queryParams.toJson()
                )

            // The body must be set before prepare() is called, because prepare() produces the
            // response that is handled next.
            request.setBody(json.build())
            val networkResponse = request.prepare()
            return NetworkResponseHandler(networkResponse, sdkInstance).handle()

        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag deleteCards() : " }
            // Reached for failures in URI building, body building, the network call or response
            // handling. Each of these ends as an ErrorResponse carrying -100.
            return ErrorResponse(-100, "")
        }
    }

//stats request
    fun syncStats(statsRequest: CardPayloadRequest): CardsResponse {
        try {
            val requestUri =
                baseUriBuilder(sdkInstance).appendEncodedPath("v1/cards/user").build()

            val request = networkRequest(
                requestUri,
                HttpMethod.POST,
                sdkInstance,
                authorizationHandler,
                statsRequest.networkDataEncryptionKey
            )
            // Unlike the delete body, unique_id is sent here as a plain string, and the caller's
            // payloadJson is sent unchanged as the data array.
            val statsJson =
                JsonPayload().add("request_id", statsRequest.requestId)
                    .add("unique_id", statsRequest.uniqueId)
                    .addObject("query_params", statsRequest.queryParams.toJson())
                    .addArray("data", statsRequest.payloadJson)

            request.setBody(statsJson.build())

            val networkResponse = request.prepare()
            return NetworkResponseHandler(networkResponse, sdkInstance).handle()
        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag syncStats() : " }
            return ErrorResponse(-100, "")
        }
    }

    //syncCard
    fun syncCards(syncRequest: CardSyncRequest): CardsResponse {
        try {
            val requestUri =
                baseUriBuilder(sdkInstance).appendEncodedPath("v1/cards/get").build()

            val request = networkRequest(
                requestUri,
                HttpMethod.POST,
                sdkInstance,
                authorizationHandler,
                syncRequest.networkDataEncryptionKey
            )
            // The body carries the last sync time as a long, the previously synced card IDs and
            // the platform. The platform is lower-cased and wrapped in a one-element array, so
            // "ANDROID" becomes ["android"].
            val requestJson = JsonPayload()
                .addLong("last_updated_time", syncRequest.timestamp)
                .addArray("prev_sync_card_ids", syncRequest.cardIdList.toJsonArrayOrEmpty())
                .add("request_id", syncRequest.requestId)
                .addArray("platforms", org.json.JSONArray().put(syncRequest.platform.lowercase()))
                .add("unique_id", syncRequest.uniqueId)
                .addObject("query_params", syncRequest.queryParams.toJson())

            request.setBody(requestJson.build())

            val networkResponse = request.prepare()
            return NetworkResponseHandler(networkResponse, sdkInstance).handle()

        } catch (e: Throwable) {
            sdkInstance.logger.log(Logger.LEVEL_ERROR, e) { "$tag syncCards() : " }
            return ErrorResponse(-100, "")
        }
    }
}
