package events

/**
 * Events that the dashboard's "What's new" web content posts to the app through its JavaScript
 * bridge; the name is the event text sent.
 */
enum class RemitEvent {
    /** The page asks to start a quick remittance. */
    REMIT_NOW
}
