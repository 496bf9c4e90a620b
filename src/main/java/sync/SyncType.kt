/*
 * Three sync triggers: opening the app, opening the inbox, and pulling to refresh.
 */
package sync

/** What started a card sync. */
enum class SyncType {
    APP_OPEN,
    INBOX_OPEN,
    PULL_TO_REFRESH
}
