/*
 * Resolves an SDK instance and hands each card call to one shared CartStore. Calls that take a
 * Card use the default instance, while calls that take an appId look the instance up by it. When
 * no instance is found, the plain calls do nothing or return an empty list, null or false, and the
 * two callback calls log an error and answer with null.
 */
package app.cards

import android.content.Context
import analytics.data.SdkInstance
import callbacks.InboxCallback
import core.CardInstanceProvider
import core.CartStore
import logging.Logger
import model.Card
import model.RequestClient
import sdk.SdkInstanceManager
import utils.HandlerProvider

object CardHelper {
    /**
     * One store serves every instance; each call passes the resolved SdkInstance in.
     */
    private val helper = CartStore()

    private fun isEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
        CardInstanceProvider.getRepository(context, sdkInstance).isModuleEnabled()

    fun showCard(context: Context, card: Card, impressions: Int) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
        helper.onCardShown(context, sdkInstance, card, impressions)
    }

    fun clickCard(context: Context, card: Card) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
        helper.onCardClicked(context, sdkInstance, card)
    }

    fun dismissCard(context: Context, card: Card) {
        val sdkInstance = SdkInstanceManager.getDefaultInstance() ?: return
        // Deletion goes through the list-taking deleteCards with a one-element list.
        helper.deleteCards(context, sdkInstance, listOf(card))
    }

    fun getCards(context: Context, appId: String): List<Card> {
        val sdkInstance = SdkInstanceManager.getInstance(appId) ?: return emptyList()
        return helper.getCards(context, sdkInstance)
    }

    fun getCard(context: Context, category: String, appId: String): RequestClient? {
        val sdkInstance = SdkInstanceManager.getInstance(appId) ?: return null
        return helper.getCardForCategory(context, sdkInstance, category)
    }

    fun hasCard(context: Context, appId: String): Boolean {
        val sdkInstance = SdkInstanceManager.getInstance(appId) ?: return false
        // Returns the module-enabled flag from the repository, so true does not show that any card
        // is stored.
        return isEnabled(context, sdkInstance)
    }

    fun openInbox(context: Context, appId: String, callback: InboxCallback) {
        val sdkInstance = SdkInstanceManager.getInstance(appId)

        if (sdkInstance != null) {
            helper.onInboxOpen(context, sdkInstance, callback)
        } else {
            Logger.log(Logger.LEVEL_ERROR) { "CardsCore_1.4.0_MoECardHelper onInboxOpen() : Instance not found" }
            // Called directly, so with no instance the callback runs on the caller's thread before
            // openInbox returns.
            callback.onResult(null)
        }
    }

    fun clearCards(context: Context, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstance(appId) ?: return
        helper.clearCards(sdkInstance)
    }

    fun refresh(context: Context, appId: String, callback: InboxCallback) {
        val sdkInstance = SdkInstanceManager.getInstance(appId)

        if (sdkInstance != null) {
            helper.refresh(context, sdkInstance, callback)
        } else {
            Logger.log(Logger.LEVEL_ERROR) { "CardsCore_1.4.0_MoECardHelper onRefresh() : Instance not found" }

            // Posted instead, so with no instance the null result arrives from the handler's queue
            // after refresh has returned.
            HandlerProvider.getHandler().post {
                callback.onResult(null)
            }
        }
    }
}
