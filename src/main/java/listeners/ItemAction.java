/*
 * A single callback for list taps that passes the tapped item's label, not its position.
 */
package listeners;

/**
 * Told which label of a list of text items was tapped.
 */
public interface ItemAction {
    void onItemSelected(String label);
}
