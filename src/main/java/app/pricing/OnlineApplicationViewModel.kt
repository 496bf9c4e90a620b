/*
 * Presents one online application as observable text for a data-bound list row and passes row
 * clicks to a listener. Construction stores the model and listener, then loadQuoteName finds the
 * quote currency name in the session profile and calls populateFields once, so the layout already
 * has values when the constructor returns. populateFields maps the payment code, the amount, the
 * document date, the beneficiary and the bank into the ObservableFields. The two click handlers
 * hand the same model back to the listener.
 */
package app.pricing

import android.view.View
import androidx.databinding.ObservableField
import app.common.AppUtils
import com.evvato.amxremit.AppSessionPrefs
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.interfaces.OnlineApplicationClickListener
import com.evvato.amxremit.interfaces.ViewModel
import com.evvato.amxremit.model.OnlineApplicationModel

class OnlineApplicationViewModel(baseActivity: BaseActivity, onlineApplicationModel: OnlineApplicationModel, onlineApplicationClickListener: OnlineApplicationClickListener) : ViewModel {

    private val activity: BaseActivity
    private val application: OnlineApplicationModel?
    private val clickListener: OnlineApplicationClickListener?
    val descriptionText = ObservableField<String>()
    private val statusText = ObservableField<String>()
    val dateText = ObservableField<String>()
    val beneNameText = ObservableField<String>()
    private val bankText = ObservableField<String>()
    val paymentTypeText = ObservableField<String>()
    val loaded = ObservableField(false)
    val beneInitial = ObservableField<String>()
    val accentColor = ObservableField<String>("#1b9d3a")

    private var session: AppSessionPrefs? = null
    /**
     * Prefixes the amount in descriptionText; if neither session read finds a quote name it stays
     * null, and the description then begins with "null".
     */
    private var quoteName: String? = null

    init {
        activity = baseActivity
        application = onlineApplicationModel
        clickListener = onlineApplicationClickListener
        session = AppSessionPrefs()
        loadQuoteName()
    }

    private fun loadQuoteName() {
        // The first read uses a fresh AppSessionPrefs. The session is re-created from the activity
        // and read again only when the profile, the currency model or the quote name is missing.
        // Both paths set loaded and populate, so the row renders even without a quote name.
        if (session!!.getProfile() != null && session!!.getProfile()?.getCurrencyModel() != null && session!!.getProfile()?.getCurrencyModel()?.getQuoteName() !=null) {
            quoteName = session!!.getProfile()?.getCurrencyModel()?.getQuoteName()
            loaded.set(true)
            populateFields()
            return
        }
        else {
        session = AppSessionPrefs.initialize(activity)
        quoteName = session?.getProfile()?.getCurrencyModel()?.getQuoteName()
            loaded.set(true)
            populateFields()
        }
    }

    override fun close() {}
    fun populateFields() {
        // A null code, or any code other than PB, PK, K and WT, leaves paymentTypeText unchanged.
        if (application!!.getPaymentType() != null) {
            if (application!!.getPaymentType().equals("PB")) {
                paymentTypeText.set("Pay At Branch")
            } else if (application!!.getPaymentType().equals("PK")) {
                paymentTypeText.set("Pay At Kiosk")
            } else if (application!!.getPaymentType().equals("K")) {
                paymentTypeText.set("Knet")
            } else if (application!!.getPaymentType().equals("WT")) {
                paymentTypeText.set("Wire Transfer")
            }
        }
        descriptionText.set(quoteName + " " + application!!.getAmount())
        if (application!!.getStatus() != null) {
            statusText.set(application!!.getStatus())
        }
        dateText.set(AppUtils.formatDdMmmYy(application!!.getDocumentDate().toString()))
        if (application!!.getBeneName() != null) {
            beneNameText.set(application!!.getBeneName())
            // Assumes the title-cased name is non-null; an empty bene name gives an empty
            // initial.
            val name: String = AppUtils.capitalizeWords(application!!.getBeneName())!!
            beneInitial.set(name.take(1))
        }
        if (application!!.getBank() != null) {
            bankText.set(application!!.getBank())
        }
    }

    /**
     * Both handlers ignore the clicked View and pass the whole model to the listener, which
     * decides what the click does.
     */
    fun onDeleteClick(v: View) {
        clickListener!!.onDeleteApplicationClicked(application)
    }

    fun onApplicationClick(v: View) {
        clickListener!!.onApplicationClicked(application)
    }
}
