/*
 * Keeps one card repository and one in-memory CardsCache per SDK instance, keyed by instance id,
 * so every caller of the same instance shares them. The repository joins a remote part (API calls
 * through an authorization handler) and a local part, both built on the application context.
 */
package module

import analytics.data.SdkInstance
import android.content.Context
import app.cards2.CardRepository
import authorization.AuthorizationHandler
import cards.ApiManager
import cards.CardsRepositoryImpl
import local.CardsLocalRepositoryImpl

/**
 * One card repository and one card cache per SDK instance.
 */
object CardsModuleStore {
    private val repositories = HashMap<String, CardRepository>()
    private val caches = HashMap<String, CardsCache>()

    @JvmStatic
    fun getRepository(context: Context, sdkInstance: SdkInstance): CardRepository = synchronized(repositories) {
        // Locking the map makes getOrPut atomic, so two threads asking at once for the same
        // instance get the same repository rather than two.
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
            // The application context is kept rather than the caller's, so an Activity passed in
            // is not held for the life of the store.
            val appContext = context.applicationContext
            CardRepository(
                CardsRepositoryImpl(ApiManager(sdkInstance, AuthorizationHandler(appContext, sdkInstance)), sdkInstance),
                CardsLocalRepositoryImpl(appContext, sdkInstance),
                sdkInstance
            )
        }
    }

    @JvmStatic
    fun getCache(sdkInstance: SdkInstance): CardsCache = synchronized(caches) {
        caches.getOrPut(sdkInstance.instanceMeta.instanceId) { CardsCache() }
    }
}

/**
 * Card ids the module holds in memory until they are synced: cards deleted by the user (server
 * ids), cards shown and cards whose impression was tracked (row ids), and cards waiting to be
 * synced (server ids).
 */
class CardsCache {
    /**
     * Insertion-ordered sets: a repeated id is kept once, in the place it was first added.
     */
    val deletedCardIds: MutableSet<String> = LinkedHashSet()
    val shownCardIds: MutableSet<Long> = LinkedHashSet()
    val impressionCardIds: MutableSet<Long> = LinkedHashSet()
    val cardIdsToSync: MutableSet<String> = LinkedHashSet()
}
