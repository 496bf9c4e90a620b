package com.evvato.amxremit.widgets.cameraview;

import java.io.File;

/**
 * Results of a {@link CameraView}: a listener overrides the ones it needs.
 */
public abstract class FrameCallback {

    /** A picture taken by {@link CameraView#captureImage()}, as JPEG bytes. */
    public void onPictureTaken(byte[] jpeg) {
    }

    /** The file a recording started by {@link CameraView#startCapturingVideo(File)} was written to. */
    public void onVideoRecorded(File video) {
    }
}
