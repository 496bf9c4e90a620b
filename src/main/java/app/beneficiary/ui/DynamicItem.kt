package app.beneficiary.ui

import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneFieldModel

// itemType: 0 option list, 1 text, 2 radio, 3 confirmed text, 4 help text, 5 card number
data class DynamicItem(
    val itemType: Int,
    val stepsPosition: Int,
    val addBeneFieldModel: AddBeneFieldModel?,
    val groupPosition: Int,
    val helpText: String)
{
    /**
     * The empty companion object is a place for extension members.
     */
    companion object
}
