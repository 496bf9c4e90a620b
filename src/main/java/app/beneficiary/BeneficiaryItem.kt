package app.beneficiary

import com.evvato.amxremit.model.BeneficiaryModel

/**
 * One beneficiary of a repeat-transfer list with its selection state. Lists compare items by
 * value, so a change to either field makes a different item.
 */
data class BeneficiaryItem(var checked: Boolean, var model: BeneficiaryModel)
