/*
 * Sets the focus mode and recording hint that applyParameters applies to the camera.
 */
package com.evvato.amxremit.widgets.cameraview;

/** What a {@link CameraView} session is set up for: still pictures or video. */
public enum SessionType {
    PICTURE,
    VIDEO
}
