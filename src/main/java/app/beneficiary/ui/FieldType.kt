package app.beneficiary.ui

/**
 * Field types of the quick-add beneficiary form, by the name the form service sends in a field's
 * "type" (compared through toString()).
 */
enum class FieldType {
    TEXT,
    TEXT_CONFIRM,
    OPTION,
    OPTION_RADIO,
    OPTION_RADIO_OR_DROPDOWN,
    VISA_CARD_NUMBER
}
