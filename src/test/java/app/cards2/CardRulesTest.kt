package app.cards2

import analytics.data.InstanceMeta
import analytics.data.SdkInstance
import app.config.ConfigMapper
import entity.CardEntity
import entity.CardMeta
import logging.Logger
import model.CardCounts
import model.CardStatus
import model.DisplayControls
import model.ShowTime
import module.CardsModuleStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import setup.InitConfig

/** When a card expires, when it is shown as expired, and when cards are synced. */
@RunWith(RobolectricTestRunner::class)
class CardRulesTest {

    private val logger = Logger.create("test", null, emptySet())

    private fun expiryOf(displayControls: String, userActivity: String): Long {
        val json = JSONObject(
            """{"id":"c1","status":"active","updated_at":10,"display_controls":$displayControls,"user_activity":$userActivity}"""
        )
        val parser = CardParser(logger)
        return parser.cardDataToCardModel(parser.cardDataFromJson(json)!!, "u1")!!.expireAt
    }

    @Test
    public fun expiryComesFromTheFixedTimeElseFromTheFirstViewElseFromTheDelivery() {
        val activity = """{"first_seen":1000,"first_delivered":400}"""
        // A fixed expiry wins over the relative ones.
        assertEquals(5000L, expiryOf("""{"expire_at":5000,"expire_after_seen":100}""", activity))
        // Counted from the first view: 1000 + 500.
        assertEquals(1500L, expiryOf("""{"expire_after_seen":500}""", activity))
        // Counted from the delivery: 400 + 300; with no delivery time known, no expiry.
        assertEquals(700L, expiryOf("""{"expire_after_delivered":300}""", activity))
        assertEquals(-1L, expiryOf("""{"expire_after_delivered":300}""", """{"first_delivered":-1}"""))
        // No control at all: the card never expires.
        assertEquals(-1L, expiryOf("{}", activity))
    }

    @Test
    public fun aCardIsShownUntilItsExpiryAndSyncRunsWhenDueOrPending() {
        val validator = CardExpiryValidator(logger)
        val controls = DisplayControls(-1, -1, -1, -1, false, ShowTime("", ""))
        fun card(expireAt: Long) = CardMeta(
            1, "c1", "offers", false, CardCounts(0, false, -1, -1, 0), expireAt, controls,
            emptyMap(), true, 10, JSONObject()
        )
        assertTrue(validator.isNotExpired(card(-1), Long.MAX_VALUE))
        assertTrue(validator.isNotExpired(card(2000), 1999))
        assertFalse(validator.isNotExpired(card(2000), 2000))
        assertEquals(listOf("c1"), validator.filterNotExpired(listOf(card(2000)), 1000).map { it.cardId })

        // Due once the interval has passed since the last sync, or at once when ids wait.
        assertFalse(validator.shouldSync(emptySet(), 60_000, 100_000, 159_999))
        assertTrue(validator.shouldSync(emptySet(), 60_000, 100_000, 160_000))
        assertTrue(validator.shouldSync(setOf("c1"), 60_000, 100_000, 100_001))
    }

    @Test
    public fun onlyAPinnedCardIsPutFirst() {
        val mapper = ConfigMapper()
        val sdkInstance = SdkInstance(
            InstanceMeta("cards-test"), InitConfig("cards-test"),
            mapper.toModuleConfig(mapper.parseConfig(JSONObject("""{"c_s":"allowed"}""")))
        )
        fun card(cardId: String, pinned: Boolean, priority: Int) = CardEntity(
            -1, cardId, CardStatus.ACTIVE, "offers", 10, JSONObject("""{"display_controls":{}}"""), pinned,
            CardCounts(0, false, -1, -1, 0), priority, -1, true, false
        )
        val repository = CardsModuleStore.getRepository(RuntimeEnvironment.getApplication(), sdkInstance)
        // Stored order is by priority: the plain card before the pinned one.
        repository.saveCardUpdates(listOf(card("news", false, 2), card("offer", true, 1)), emptyList())

        assertEquals(listOf("offer", "news"), repository.getCardsByCategory("offers").map { it.cardId })
    }
}
