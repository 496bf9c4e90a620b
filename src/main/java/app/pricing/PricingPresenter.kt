package app.pricing

/**
 * The type of the data-binding variable of the beneficiary selection dialog (bene_dialog_layout, RecyclerListBinding3). The binding schedules a rebind when the
 * variable is set and reads no member of it, so this type declares none.
 */
interface PricingPresenter
