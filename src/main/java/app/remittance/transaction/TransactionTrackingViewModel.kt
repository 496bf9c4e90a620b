/*
 * Stores the given activity in a private field and defines no behaviour.
 */
package app.remittance.transaction

import com.evvato.amxremit.BaseActivity

class TransactionTrackingViewModel(baseActivity: BaseActivity) {
    private val activity: BaseActivity
    init {
        activity = baseActivity
    }
}
