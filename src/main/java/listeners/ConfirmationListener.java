/*
 * Callbacks for a captured-image review; the implementer decides what confirming or retaking does.
 */
package listeners;

/**
 * The answer to the captured-image review: keep the picture or take it again.
 */
public interface ConfirmationListener {
    void onConfirm();

    void onRetake();
}
