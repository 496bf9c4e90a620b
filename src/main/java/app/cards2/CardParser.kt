/*
 * Converts card JSON into CardPayload objects, turns payloads into CardEntity records (fresh, or
 * merged with a saved entity), and turns entities back into CardMeta and then into Card objects
 * that carry a parsed template. Data flows cardDataListFromJson, then cardModelsFromPayloads or
 * mergeCardModel, then cardMetasFromEntities, then cardTemplatesFromMetas. The single-card
 * converters other than mergeCardModel catch exceptions, log them under the tag and return null,
 * so the list methods drop that card and keep the rest in order. Throughout, -1 marks an unknown
 * time or an absent limit.
 */
package app.cards2

import model.Card
import model.CardCounts
import model.CardMetaInfo
import model.CardStatus
import model.DisplayControls
import model.ShowTime
import utils.JsonUtils
import utils.TimeUtils
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import common.MapUtils
import entity.CardEntity
import entity.CardMeta
import entity.CardPayload
import entity.UserActivity

class CardParser constructor(private val logger: Logger) {

    /**
     * Prefix for every log message written by this parser.
     */
    private val tag = "CardsCore_1.4.0_CardParser"


    /**
     * Display controls and meta data are parsed again from the stored campaign payload rather than
     * taken from entity fields, so a payload without display_controls makes this return null.
     */
    private fun cardMetaFromCardModel(cardEntity: CardEntity): CardMeta? {
        return try {
            val id = cardEntity.id
            val cardId = cardEntity.cardId
            val category = cardEntity.category
            val isActive = cardEntity.isActive
            val userActivity = cardEntity.userActivity
            val expireAt = cardEntity.expireAt
            val displayControls = parseDisplayControls(cardEntity.campaignPayload.getJSONObject("display_controls"))
            val metaData = parseMetaData(cardEntity.campaignPayload)
            val isNew = cardEntity.isNew
            val updatedAt = cardEntity.updatedAt
            val json = cardEntity.campaignPayload
            CardMeta(id, cardId, category, isActive, userActivity, expireAt, displayControls, metaData, isNew, updatedAt, json)
        }
        catch (e: Exception) {
            logger.log(Logger.LEVEL_ERROR, e) { "$tag cardMetaFromCardModel() : " }
            null
        }
    }


    /**
     * Rebuilds the card's template from template_data in the payload; the other fields are copied
     * from the meta unchanged.
     */
    private fun cardTemplateFromMeta(card: CardMeta): Card? {
        return try {
            val templateData = card.campaignPayload.getJSONObject("template_data")
            val templateNode = TemplateParser(templateData, logger).parse()
            // This return leaves the whole function, so a template that TemplateParser cannot
            // build drops the card without logging here.
            if(templateNode == null) return null

            val id = card.id
            val cardId = card.cardId
            val category = card.category
            val isActive = card.isActive
            val userActivity = card.userActivity
            val expireAt = card.expireAt
            val displayControls = card.displayControls
            val metaData = card.metaData
            val isNew = card.isNew
            val updatedAt = card.updatedAt
            val json = card.campaignPayload
            val metaInfo = CardMetaInfo(isActive, userActivity, expireAt, displayControls, metaData, isNew, updatedAt, json)
            Card(id, cardId, category, templateNode, metaInfo)
        }
        catch (e: Exception) {
            logger.log(Logger.LEVEL_ERROR, e) { "$tag cardTemplateFromMeta() : " }
            null
        }
    }


    /**
     * Every missing limit or expiry becomes -1 and a missing is_pin becomes false, so a payload
     * with an empty display_controls object still parses.
     */
    private fun parseDisplayControls(displayControlsData: JSONObject): DisplayControls {
        return DisplayControls(
            displayControlsData.optLong("expire_at", -1),
            displayControlsData.optLong("expire_after_seen", -1),
            displayControlsData.optLong("expire_after_delivered", -1),
            displayControlsData.optLong("max_times_to_show", -1),
            displayControlsData.optBoolean("is_pin", false),
            parseShowTime(displayControlsData.optJSONObject("show_time"))
        )
    }


    // A fixed expiry wins; otherwise it is counted from the first view or first delivery. -1 means no expiry.
    private fun calculateExpiry(displayControls: DisplayControls, userActivity: UserActivity, cardCount: CardCounts): Long {
        // Only when all three expiry settings are -1 does the card never expire, whatever activity
        // is recorded.
        if (displayControls.expireAt == -1L && displayControls.expireAfterSeen == -1L && displayControls.expireAfterDelivered == -1L) {
            return -1L
        }
        if (displayControls.expireAt != -1L) {
            return displayControls.expireAt
        }
        if (displayControls.expireAfterSeen != -1L) {
            // The payload's own first-seen time is preferred over the counts. Example:
            // expireAfterSeen 100, payload firstSeen -1, counts firstSeen 1000, giving 1100; if
            // both are -1 the card has no expiry yet.
            val time = if (userActivity.firstSeen != -1L) userActivity.firstSeen else cardCount.firstSeen
            return if (time == -1L) -1L else time + displayControls.expireAfterSeen
        }
        if (displayControls.expireAfterDelivered != -1L) {
            val time = if (userActivity.firstDelivered != -1L) userActivity.firstDelivered else cardCount.firstDelivered
            return if (time == -1L) -1L else time + displayControls.expireAfterDelivered
        }
        return -1L
    }


    // Adds the show counts recorded under every other unique id to the given sum.
    private fun sumShowCountsExcluding(sum: Long, card: CardPayload, uniqueId: String): Long {
        var count = sum
        for ((key, value) in card.userActivity.showCount) {
            if (key != uniqueId) {
                count += value
            }
        }
        return count
    }


    /**
     * A missing user_activity gives -1 for first_delivered, but a present one without
     * first_delivered defaults to the current time.
     */
    private fun parseUserActivity(userActivityData: JSONObject?): UserActivity {
        if(userActivityData == null) {
            return UserActivity(MapUtils.emptyMap(), false, -1, -1)
        }

        return UserActivity(
            jsonToMap(userActivityData.optJSONObject("show_count")),
            userActivityData.optBoolean("is_clicked", false),
            userActivityData.optLong("first_seen", -1),
            userActivityData.optLong("first_delivered", TimeUtils.currentMillis())
        )
    }



    private fun jsonToMap(json: JSONObject?): Map<String, Long> {

        // Null and empty objects both give a new empty map.
        if (json == null || json.length() == 0) return HashMap()

        val map = HashMap<String, Long>(json.length())
        // A value that getLong cannot read throws here and ends the loop, so the keys read before
        // it are still returned.
        try {
            val keysItr: Iterator<String> = json.keys()
            while (keysItr.hasNext()) {
                val key: String = keysItr.next()
                val value: Long = json.getLong(key)
                map[key] = value
            }
        }
        catch (e: Exception) {
            logger.log(Logger.LEVEL_ERROR, e) { "$tag jsonToMap() : " }
        }
        return map
    }


    /**
     * A missing meta_data gives an empty map; one that is not an object throws, which the calling
     * method catches.
     */
    private fun parseMetaData(campaignPayload: JSONObject): Map<String, Any> {
        return if(campaignPayload.has("meta_data")) {
            JsonUtils.jsonToMap(campaignPayload.getJSONObject("meta_data"))
        }
        else MapUtils.emptyMap()
    }


    /**
     * A missing show_time gives two empty strings, but a present one must hold both start_time and
     * end_time or getString throws.
     */
    private fun parseShowTime(showTimeJson: JSONObject?): ShowTime {
        if(showTimeJson == null) return ShowTime("", "")
        val startTime = showTimeJson.getString("start_time")
        val endTime = showTimeJson.getString("end_time")
        return ShowTime(startTime, endTime)
    }


    /**
     * id and display_controls are required and throw when missing; user_activity is optional.
     */
    fun cardDataFromJson(cardJson: JSONObject): CardPayload? {
        try {
            val id = cardJson.getString("id")
            val userActivity = parseUserActivity(cardJson.optJSONObject("user_activity"))
            val displayControls = parseDisplayControls(cardJson.getJSONObject("display_controls"))
            return CardPayload(id, userActivity, displayControls, cardJson)
        }
        catch (e: Exception) {
            logger.log(Logger.LEVEL_ERROR, e) { "$tag cardDataFromJson() : " }
            return null
        }
    }


    fun cardDataListFromJson(cardsArray: JSONArray): List<CardPayload> {
        val cards = mutableListOf<CardPayload>()
        for (i in 0 until cardsArray.length()) {
            // This read sits outside any try, so an element that is not an object throws out of
            // this method.
            val payload = cardsArray.getJSONObject(i)
            val card = cardDataFromJson(payload)
            if(card != null) cards.add(card)
        }
        return cards
    }


    fun cardMetasFromEntities(cardEntityList: List<CardEntity>): List<CardMeta> {
        val cards = mutableListOf<CardMeta>()
        for (model in cardEntityList) {
            // Entities that fail to convert are skipped.
            val card: CardMeta = cardMetaFromCardModel(model) ?: continue
            cards.add(card)
        }
        return cards
    }


    fun cardModelsFromPayloads(cardPayloadList: List<CardPayload>, uniqueId: String): List<CardEntity> {
        val cardModels: MutableList<CardEntity> = mutableListOf()
        for (cardData in cardPayloadList) {
            val cardModel = cardDataToCardModel(cardData, uniqueId)
            if(cardModel != null) cardModels.add(cardModel)
        }
        return cardModels
    }


    /**
     * Builds a new, not yet stored entity: id is -1, the local show count starts at 0 and isNew is
     * true. An unknown status string, or a missing status or updated_at, throws and gives null.
     */
    fun cardDataToCardModel(cardPayload: CardPayload, uniqueId: String): CardEntity? {
        return try {
            val clicked = cardPayload.userActivity.isClicked
            val firstSeen = cardPayload.userActivity.firstSeen
            val firstDelivered = cardPayload.userActivity.firstDelivered
            // Only show counts recorded under other unique ids go into the total, since this id
            // has no views yet.
            val totalSeen = sumShowCountsExcluding(0, cardPayload, uniqueId)
            val update = CardCounts(
                showCount = 0,
                clicked = clicked,
                firstSeen = firstSeen,
                firstDelivered = firstDelivered,
                totalSeen = totalSeen
            )
            // Expiry reads the payload's activity first and falls back to the counts built above,
            // which hold the same first-seen and first-delivered values.
            CardEntity(
                id = -1,
                cardId = cardPayload.cardId,
                status = CardStatus.valueOf(cardPayload.campaignPayload.getString("status").uppercase()),
                category = cardPayload.campaignPayload.optString("category", ""),
                updatedAt = cardPayload.campaignPayload.getLong("updated_at"),
                campaignPayload = cardPayload.campaignPayload,
                isActive = cardPayload.displayControls.isPin,
                userActivity = update,
                priority = cardPayload.campaignPayload.optInt("priority", 0),
                expireAt = calculateExpiry(displayControls = cardPayload.displayControls, userActivity = cardPayload.userActivity, cardCount = update),
                isNew = true,
                isLocallyDismissed = false
            )
        }
        catch (e: Exception) {
            logger.log(Logger.LEVEL_ERROR, e) { "$tag cardDataToCardModel() : " }
            null
        }
    }


    /**
     * Keeps list order and drops cards whose template could not be built.
     */
    fun cardTemplatesFromMetas(cardMetaList: List<CardMeta>): List<Card> {
        return cardMetaList.map { card ->
            cardTemplateFromMeta(card)
        }.filterNotNull()
    }


    /**
     * Unlike the other converters, this has no try, so a bad status or missing updated_at throws
     * to the caller. The local show count comes from the saved card. Example: saved showCount 4,
     * payload showCount {"me": 4, "other": 2}, uniqueId "me" give totalSeen 4 + 2 = 6. A click on
     * either side counts.
     */
    fun mergeCardModel(cardPayload: CardPayload, savedCard: CardEntity, uniqueId: String): CardEntity {
        val totalSeen = sumShowCountsExcluding(savedCard.userActivity.showCount, cardPayload, uniqueId)
        val showCount = savedCard.userActivity.showCount
        val clicked = (cardPayload.userActivity.isClicked || savedCard.userActivity.clicked)
        // The earlier of the known saved and incoming first-seen times is kept.
        val firstSeen = if(savedCard.userActivity.firstSeen == -1L) cardPayload.userActivity.firstSeen else if(cardPayload.userActivity.firstSeen == -1L || savedCard.userActivity.firstSeen < cardPayload.userActivity.firstSeen) savedCard.userActivity.firstSeen else cardPayload.userActivity.firstSeen
        // The earlier of the known incoming and saved first-delivered times is kept.
        val firstDelivered = if(cardPayload.userActivity.firstDelivered == -1L) savedCard.userActivity.firstDelivered else if(savedCard.userActivity.firstDelivered == -1L || cardPayload.userActivity.firstDelivered < savedCard.userActivity.firstDelivered) cardPayload.userActivity.firstDelivered else savedCard.userActivity.firstDelivered
        // Positional order is show count, clicked, first seen, first delivered, total seen.
        val userActivity = CardCounts(showCount, clicked, firstSeen, firstDelivered, totalSeen)

        // The row id, isNew and local dismissal come from the saved card, and all other fields
        // come from the payload, so a re-fetch cannot undo a local dismissal. Once clicked, a card
        // is no longer active even if pinned.
        return CardEntity(
            id = savedCard.id,
            cardId = cardPayload.cardId,
            status = CardStatus.valueOf(cardPayload.campaignPayload.getString("status").uppercase()),
            category = cardPayload.campaignPayload.optString("category", ""),
            updatedAt = cardPayload.campaignPayload.getLong("updated_at"),
            campaignPayload = cardPayload.campaignPayload,
            isActive = if(userActivity.clicked) false else cardPayload.displayControls.isPin,
            userActivity = userActivity,
            priority = cardPayload.campaignPayload.optInt("priority", 0),
            expireAt = calculateExpiry(displayControls = cardPayload.displayControls, userActivity = cardPayload.userActivity, cardCount = userActivity),
            isNew = savedCard.isNew,
            isLocallyDismissed = savedCard.isLocallyDismissed
        )
    }
}
