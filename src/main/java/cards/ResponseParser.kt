/*
 * Turns a CardsResponse into an SdkResult. Delete and stats responses only map success to
 * SuccessResult(true) and error to FailureResult, without reading any body. A sync response has
 * its JSON body parsed into a CardsSyncResponse. A malformed sync body becomes a FailureResult
 * instead of an exception.
 */
package cards

import analytics.data.FailureResult
import analytics.data.SdkResult
import analytics.data.SuccessResult
import app.cards2.CardParser
import app.cards2.SyncIntervalsParser
import logging.Logger
import model.CardsSyncResponse
import core.rest.CardsResponse
import core.rest.ErrorResponse
import core.rest.SuccessResponse
import org.json.JSONObject
import utils.toSet

internal class ResponseParser(private val logger: Logger) {
    private val tag = "CardsCore_1.4.0_ResponseParser"

    /**
     * Parses the delete cards response.
     */
    fun parseDeleteResponse(response: CardsResponse): SdkResult {
        // The when needs no else branch because SuccessResponse and ErrorResponse are the only
        // cases the compiler accepts as exhaustive here.
        return when (response) {
            is SuccessResponse -> SuccessResult(true)
            is ErrorResponse -> FailureResult()
        }
    }

    /**
     * Parses the sync statistics (stats) response.
     */
    fun parseStatsResponse(response: CardsResponse): SdkResult {
        return when (response) {
            is SuccessResponse -> SuccessResult(true)
            is ErrorResponse -> FailureResult()
        }
    }

    /**
     * Parses the sync cards response.
     */
    fun parseSyncResponse(response: CardsResponse): SdkResult {
        try {
            return when (response) {
                is SuccessResponse -> {
                    // The body must be a JSON object holding a data object. Missing any required
                    // key makes getJSONObject or getJSONArray throw, which the catch below turns
                    // into a FailureResult.
                    val json = JSONObject(response.data)
                    val data = json.getJSONObject("data")

                    val cardParser = CardParser(logger)

                    val cardCategories = data.getJSONArray("card_categories")
                    val syncIntervalsJson = data.getJSONObject("sync_intervals")
                    val syncIntervals = SyncIntervalsParser.parse(syncIntervalsJson)
                    // Turned into a set, so any ID listed more than once in deleted_card_ids
                    // appears only once.
                    val deletedCardIds = data.getJSONArray("deleted_card_ids").toSet()
                    val cardsArray = data.getJSONArray("cards")
                    val cards = cardParser.cardDataListFromJson(cardsArray)
                    // This is the only optional key: if show_all_tab is absent or not a boolean,
                    // it defaults to false instead of failing the parse.
                    val showAllTab = data.optBoolean("show_all_tab", false)

                    val syncResponse = CardsSyncResponse(
                        cardCategories = cardCategories,
                        syncIntervals = syncIntervals,
                        deletedCardIds = deletedCardIds,
                        cards = cards,
                        showAllTab = showAllTab
                    )

                    SuccessResult(syncResponse)
                }

                is ErrorResponse -> FailureResult()
            }
        } catch (e: Exception) {
            // Only Exception is caught here, so a parse failure is logged and returned as
            // FailureResult, the same result an ErrorResponse gives.
            logger.log(Logger.LEVEL_ERROR, e) { "$tag parseSyncResponse() : " }
            return FailureResult()
        }
    }
}
