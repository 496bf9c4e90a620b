/*
 * Handles a tap on a card for one SdkInstance. onActionClick first marks the card clicked, which
 * saves its state once and tracks a click event on every tap. It then walks the actions in list
 * order and opens an ACTION_VIEW intent for each "navigate" action that has a non-empty value.
 * Everything runs in one try, so any exception, such as no app handling an address, is logged and
 * ends the remaining actions.
 */
package helpers

import analytics.data.SdkInstance
import android.app.Activity
import android.content.Intent
import android.net.Uri
import attributes.AttributesBuilder
import model.Card
import model.CardAction
import module.CardsModuleStore
import module.addCardAttributes
import tracking.Tracker

/**
 * What tapping a card does: the card is marked clicked (its state is saved and a click event is
 * tracked), then each "navigate" action opens its address.
 */
class CardActionHandler(private val sdkInstance: SdkInstance) {

    private val tag = "CardsUI_1.4.0_CardActionHandler"

    /**
     * The widgetId default of -1 means no widget; only other values are added as widget_id.
     */
    fun onActionClick(activity: Activity, actions: List<CardAction>, card: Card, widgetId: Int = -1) {
        try {
            markClicked(activity, card, widgetId)
            for (action in actions) {
                if (action.actionType == "navigate") {
                    // optString gives "" when "value" is absent, so such actions are skipped.
                    val address = action.payload.optString("value")
                    if (address.isNotEmpty()) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)))
                    }
                }
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "$tag onActionClick() : " }
        }
    }

    private fun markClicked(activity: Activity, card: Card, widgetId: Int) {
        val state = card.metaData.campaignState
        // Only the first click writes the state, stamped with the current time in milliseconds.
        if (!state.clicked) {
            state.clicked = true
            CardsModuleStore.getRepository(activity, sdkInstance).updateCardState(
                cardId = card.id,
                campaignState = state,
                isDelivered = card.metaData.isDelivered,
                systemTime = System.currentTimeMillis()
            )
        }
        val attributes = AttributesBuilder()
        addCardAttributes(card, attributes)
        // The -1 default is never sent as a widget id.
        if (widgetId != -1) {
            attributes.add("widget_id", widgetId)
        }
        Tracker.trackEvent(activity, "MOE_CARD_CLICKED", attributes, sdkInstance.instanceMeta.appId)
    }
}
