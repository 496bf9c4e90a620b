package app.cache

import com.evvato.amxremit.model.BeneficiaryModel

/**
 * Process-wide holder of the beneficiary chosen for editing: the list screens put it here before
 * opening the edit screen, which reads it back.
 */
class CacheStore private constructor() {

    var beneficiary: BeneficiaryModel? = null

    companion object {
        private val instance = CacheStore()

        @JvmStatic
        fun getInstance(): CacheStore = instance
    }
}
