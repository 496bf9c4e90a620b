package app.pricing

/**
 * The type of the data-binding variable of the flex-fields dialog header (flex_dialog_layout, ListHeaderBinding2). The binding schedules a rebind when the
 * variable is set and reads no member of it, so this type declares none.
 */
interface ListHeaderHandler
