package app.pricing

/**
 * The type of the data-binding variable of the coming-soon screen (fragment_coming_soon, EmptyStateBinding). The binding schedules a rebind when the
 * variable is set and reads no member of it, so this type declares none.
 */
interface StateHolder
