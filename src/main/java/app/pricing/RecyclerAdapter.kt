package app.pricing

/**
 * The type of the data-binding variable of the account list dialog (account_dialog_layout, ListBinding). The binding schedules a rebind when the
 * variable is set and reads no member of it, so this type declares none.
 */
interface RecyclerAdapter
