/*
 * The card store saves a constant's name and parses it back with valueOf.
 */
package model

/** A card's state on the server. */
enum class CardStatus {
    ACTIVE,
    INACTIVE,
    EXPIRED,
    DELETED
}
