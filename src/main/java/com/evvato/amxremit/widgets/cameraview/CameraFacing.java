/*
 * Which lens CameraView.findCameraId searches for: the back or the front camera.
 */
package com.evvato.amxremit.widgets.cameraview;

/** Which camera a {@link CameraView} opens. */
public enum CameraFacing {
    BACK,
    FRONT
}
