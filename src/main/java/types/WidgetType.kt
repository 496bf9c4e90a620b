/*
 * Three widget kinds a card can hold: text, image or button.
 */
package types

/** The kind of a card widget. */
enum class WidgetType {
    TEXT,
    IMAGE,
    BUTTON
}
