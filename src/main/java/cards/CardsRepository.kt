package cards

import analytics.data.SdkResult
import app.cardrequest.CardIdsRequest
import app.cardrequest.CardPayloadRequest
import app.cardrequest.CardSyncRequest

/**
 * The cards module's calls to the server.
 */
interface CardsRepository {
    /** Sends the user's activity with the cards. */
    fun syncStats(statsRequest: CardPayloadRequest): SdkResult

    /** Tells the server which cards the user deleted. */
    fun deleteCards(deleteRequest: CardIdsRequest): SdkResult

    /** Fetches the cards changed since the last sync; success carries a model.CardsSyncResponse. */
    fun syncCards(syncRequest: CardSyncRequest): SdkResult
}
