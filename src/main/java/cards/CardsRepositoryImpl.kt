/*
 * Implements CardsRepository by passing each request to ApiManager and turning the CardsResponse
 * it returns into an SdkResult through one shared ResponseParser.
 */
package cards

import analytics.data.SdkInstance
import analytics.data.SdkResult
import app.cardrequest.CardIdsRequest
import app.cardrequest.CardPayloadRequest
import app.cardrequest.CardSyncRequest

/**
 * Repository implementation for Cards module.
 */
internal class CardsRepositoryImpl(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance,
) : CardsRepository {

    /**
     * Built once per repository with the instance's logger, so any sync parse failure is logged
     * through the same logger the SDK instance uses.
     */
    private val responseParser = ResponseParser(sdkInstance.logger)

    override fun syncStats(statsRequest: CardPayloadRequest): SdkResult {
        return responseParser.parseStatsResponse(apiManager.syncStats(statsRequest))
    }
    override fun deleteCards(deleteRequest: CardIdsRequest): SdkResult {
        return responseParser.parseDeleteResponse(apiManager.deleteCards(deleteRequest))
    }
    override fun syncCards(syncRequest: CardSyncRequest): SdkResult {
        return responseParser.parseSyncResponse(apiManager.syncCards(syncRequest))
    }
}
