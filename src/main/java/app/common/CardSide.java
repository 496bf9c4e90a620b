/*
 * Names which side of a card applies: front, back or both.
 */
package app.common;

public enum CardSide {
    front, back, both;
}
