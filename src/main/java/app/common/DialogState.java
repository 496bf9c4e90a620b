/*
 * Lists the states a dialog goes through, from not initialised to dismissed.
 */
package app.common;

public enum DialogState {
    not_init_yet, popped, not_to_pop, dismissed
}
