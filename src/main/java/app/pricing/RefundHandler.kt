package app.pricing

/**
 * The type of the data-binding variable of the refund transaction dialog (dialog_refund_transaction, RefundInfoBinding). The binding schedules a rebind when the
 * variable is set and reads no member of it, so this type declares none.
 */
interface RefundHandler
