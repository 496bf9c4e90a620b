package app.beneficiary

/**
 * Beneficiaries of one earlier collection document, shown under the document's date as title.
 */
data class BeneficiaryGroup(val title: String?, val items: List<BeneficiaryItem>)
