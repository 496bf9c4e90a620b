package app.pricing

/**
 * The type of the data-binding variable of the purpose list dialog section (new_purpose_dialog_layout, ItemListBinding2). The binding schedules a rebind when the
 * variable is set and reads no member of it, so this type declares none.
 */
interface SectionModel
