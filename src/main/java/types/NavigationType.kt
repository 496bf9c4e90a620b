/*
 * Three destination kinds that an inbox message can lead to.
 */
package types

/** Where an inbox message leads: a deep link, a screen of the app, or a web page inside it. */
enum class NavigationType {
    DEEP_LINK,
    SCREEN_NAME,
    RICH_LANDING
}
