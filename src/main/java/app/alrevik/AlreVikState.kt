/*
 * Holds the repeat-cart data in one process-wide instance so screens can share it without passing
 * it through intents. The parent adapter writes the checked items before it navigates. The cart
 * adapter writes position, coupon JSON and saved items before it opens the edit screen. Fields
 * keep their values until overwritten, since no method clears them. Getters return the stored
 * objects themselves, so a caller's changes are seen by every reader.
 */
package app.alrevik

import app.beneficiary.BeneficiaryItem
import com.evvato.amxremit.model.MetaModel
import org.json.JSONObject

/** Single shared holder for the repeat-cart selection. */
class AlreVikState private constructor() {
    private var items: ArrayList<BeneficiaryItem>? = null
    private var savedItems: ArrayList<MetaModel>? = null
    private var couponJson: JSONObject? = null
    private var position: Int? = null
    /**
     * Starts false and changes only through setEnabled.
     */
    private var enabled: Boolean = false

    fun getItems(): ArrayList<BeneficiaryItem>? {
        return items
    }

    fun getSavedItems(): ArrayList<MetaModel>? {
        return savedItems
    }

    fun getCouponJson(): JSONObject? {
        return couponJson
    }

    fun getPosition(): Int? {
        return position
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setItems(list: ArrayList<BeneficiaryItem>) {
        items = list
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setSavedItems(savedItems: ArrayList<MetaModel>?) {
        this.savedItems = savedItems
    }

    fun setCouponJson(couponJson: JSONObject?) {
        this.couponJson = couponJson
    }

    fun setPosition(position: Int) {
        this.position = position
    }

    companion object {
        @Volatile
        private var instance: AlreVikState? = null

        fun getInstance(): AlreVikState {
            // The second null check inside the lock stops two threads from each creating an
            // instance; @Volatile makes the assigned instance visible to other threads.
            return instance ?: synchronized(this) {
                instance ?: AlreVikState().also { instance = it }
            }
        }
    }
}
