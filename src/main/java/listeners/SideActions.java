/*
 * One callback per choice of the file manager dialog; the dialog reports which one was picked and
 * the implementer acts on it.
 */
package listeners;

/**
 * The three choices of the file manager dialog: take a picture with the camera, pick one from the
 * gallery, or cancel.
 */
public interface SideActions {
    void onCameraSelected();

    void onGallerySelected();

    void onCancel();
}
