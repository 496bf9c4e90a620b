package app.beneficiary

import com.evvato.amxremit.model.BeneficiaryModel
import com.evvato.amxremit.model.MetaModel
import org.json.JSONObject

/**
 * How one beneficiary of a repeat cart came back from validation: status 0 valid, 1 missing or
 * invalid route, 2 fields to fill again (savedItems holds their meta, couponJson the cart item).
 */
data class BeneficiaryViewState(
    val status: Int,
    val model: BeneficiaryModel?,
    val savedItems: ArrayList<MetaModel>?,
    val couponJson: JSONObject?
)
