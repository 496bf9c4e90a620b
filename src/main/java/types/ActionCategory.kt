/*
 * Four actions a message can take: navigate, copy text, call or share.
 */
package types

/** What an inbox message action does. */
enum class ActionCategory {
    NAVIGATION,
    COPY_TEXT,
    CALL,
    SHARE
}
