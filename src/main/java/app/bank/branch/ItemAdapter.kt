package app.bank.branch

/**
 * Type of the "adapter" variable of the bene_country_dialog_layout dialog layout. No screen of the app implements it:
 * the layout's binding keeps nothing of what is set there and shows an empty list, so the type
 * has no members.
 */
interface ItemAdapter
