/*
 * Pairs a preview buffer with the size it was captured at, so processors can read the frame
 * without asking the camera.
 */
package com.evvato.amxremit.widgets.cameraview;

import android.util.Size;

/**
 * One preview frame of a {@link CameraView}: the image bytes (NV21, the camera's preview format)
 * and the frame's size.
 */
public class CameraFrame {

    private final byte[] data;
    private final Size size;

    public CameraFrame(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    public byte[] getData() {
        return data;
    }

    public Size getSize() {
        return size;
    }
}
