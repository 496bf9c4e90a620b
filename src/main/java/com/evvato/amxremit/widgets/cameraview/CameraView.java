/*
 * Wraps the platform Camera API around a SurfaceView child. The preview needs both an open camera
 * and a ready surface, so whichever comes last starts it: openCamera checks surfaceReady, and
 * surfaceCreated checks camera. Opening applies parameters, the display orientation and a preview
 * callback that wraps each buffer in a CameraFrame for every processor. Pictures and recordings go
 * to FrameCallback listeners; a recording unlocks the camera for a MediaRecorder and locks it
 * again afterwards. stop, destroy and detaching from the window all release the camera.
 */
package com.evvato.amxremit.widgets.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A camera preview that hands each preview frame to its frame processors, takes pictures and
 * records video, through the platform camera. {@link #start()} opens the camera (the screen holds
 * the camera permission), {@link #stop()} releases it.
 */
@SuppressWarnings("deprecation")
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /** Receives every preview frame while the camera runs. */
    public interface FrameProcessor {
        void process(CameraFrame frame);
    }

    private static final String TAG = "CameraView";
    /** Preview frames larger than this are not asked for (they only slow the processors down). */
    private static final int MAX_PREVIEW_WIDTH = 1920;

    private final SurfaceView surfaceView;
    /**
     * Copy-on-write lists, so adding or clearing entries while frames or results are being
     * delivered doesn't disturb the delivery loop.
     */
    private final List<FrameCallback> callbacks = new CopyOnWriteArrayList<>();
    private final List<FrameProcessor> frameProcessors = new CopyOnWriteArrayList<>();
    private SessionType sessionType = SessionType.PICTURE;
    private CameraFacing facing = CameraFacing.BACK;
    private Camera camera;
    /**
     * -1 means no camera of the wanted facing exists. Set in openCamera, and read by the
     * orientation helpers and CamcorderProfile.get.
     */
    private int cameraId = -1;
    /**
     * The size the camera actually accepted, read back in applyParameters; it is null after
     * release, and frames are dropped while it is null.
     */
    private Size previewSize;
    /**
     * Also decides whether the preview is restarted after a picture.
     */
    private boolean started;
    private boolean surfaceReady;
    /**
     * Non-null exactly while a recording runs.
     */
    private MediaRecorder recorder;
    private File videoFile;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Lets this view start and stop the preview as the surface comes and goes.
        surfaceView.getHolder().addCallback(this);
    }

    /** Opens the camera and shows its preview once the surface is ready. */
    public void start() {
        started = true;
        // If no camera matches or opening fails, camera stays null and the other methods return
        // early.
        openCamera();
    }

    /** Stops a running recording and the preview, and releases the camera. */
    public void stop() {
        started = false;
        if (recorder != null) {
            // Ends any recording before release, so the recorder lets go of the camera and the
            // callbacks still get the file.
            stopCapturingVideo();
        }
        releaseCamera();
    }

    /** Stops the camera and forgets every callback and frame processor. */
    public void destroy() {
        stop();
        callbacks.clear();
        frameProcessors.clear();
    }

    /** Pictures or video; a video session asks the camera for a recording-ready preview. */
    public void setSessionType(SessionType sessionType) {
        this.sessionType = sessionType;
        // Skipped during a recording, since the recorder holds the unlocked camera; otherwise the
        // new type applies on the next open.
        if (camera != null && recorder == null) {
            applyParameters();
        }
    }

    /** Which camera to use; a running camera is switched at once. */
    public void setFacing(CameraFacing facing) {
        if (this.facing == facing) {
            return;
        }
        this.facing = facing;
        if (camera != null) {
            // Releases the camera and opens the other facing; its preview restarts if the surface
            // is ready.
            releaseCamera();
            openCamera();
        }
    }

    public void addCallback(FrameCallback callback) {
        callbacks.add(callback);
    }

    public void addFrameProcessor(FrameProcessor processor) {
        frameProcessors.add(processor);
    }

    /** Takes a picture; the callbacks get it as JPEG bytes and the preview goes on. */
    public void captureImage() {
        if (camera == null) {
            return;
        }
        try {
            // takePicture stops the preview and passes JPEG bytes to the last callback.
            camera.takePicture(null, null, (data, cam) -> {
                for (FrameCallback callback : callbacks) {
                    callback.onPictureTaken(data);
                }
                // Restarts the preview only if the view is still started and the same camera is
                // open; a camera released or replaced during the shot is left alone.
                if (started && camera == cam) {
                    cam.startPreview();
                }
            });
        } catch (RuntimeException e) {
            // No preview is running (a picture is still being taken, or the surface is not ready).
            Log.w(TAG, "picture could not be taken", e);
        }
    }

    /** Starts recording the camera (and microphone) into {@code file}. */
    public void startCapturingVideo(File file) throws IOException {
        if (camera == null || recorder != null) {
            return;
        }
        // The camera must be unlocked before a MediaRecorder can use it. MediaRecorder needs its
        // setup in this order: camera and sources, then the profile, output file and hints, then
        // prepare and start.
        camera.unlock();
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setCamera(camera);
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mediaRecorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH));
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.setOrientationHint(recordingOrientation());
            mediaRecorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and the camera relocked so the preview can use
            // it again; recorder stays null and the exception is rethrown.
            mediaRecorder.release();
            camera.lock();
            throw e;
        }
        recorder = mediaRecorder;
        videoFile = file;
    }

    /** Ends the recording; the callbacks get the video file. */
    public void stopCapturingVideo() {
        if (recorder == null) {
            return;
        }
        // The file is kept here because the finally block clears videoFile.
        File file = videoFile;
        try {
            // stop throws if no data was written; the callbacks are still told the file.
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any data was written: the file holds no video.
            Log.w(TAG, "recording stopped without data", e);
        } finally {
            recorder.release();
            recorder = null;
            videoFile = null;
            if (camera != null) {
                camera.lock();
            }
        }
        // Runs after the fields are cleared, so a callback may start a new recording.
        for (FrameCallback callback : callbacks) {
            callback.onVideoRecorded(file);
        }
    }

    private void openCamera() {
        // An open camera makes this a no-op, so calling start again does nothing.
        if (camera != null) {
            return;
        }
        cameraId = findCameraId(facing);
        if (cameraId < 0) {
            Log.w(TAG, "no " + facing + " camera");
            return;
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera could not be opened", e);
            camera = null;
            return;
        }
        applyParameters();
        camera.setDisplayOrientation(displayOrientation());
        camera.setPreviewCallback((data, cam) -> {
            // Frames are dropped when there is no buffer or no known size.
            if (data == null || previewSize == null) {
                return;
            }
            CameraFrame frame = new CameraFrame(data, previewSize);
            for (FrameProcessor processor : frameProcessors) {
                processor.process(frame);
            }
        });
        // Without a surface, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    private void applyParameters() {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // Keeps the largest area whose width is at most MAX_PREVIEW_WIDTH: 1920x1080 beats
                // 1280x720, and 3840x2160 is skipped. If no size qualifies, the camera keeps its
                // current preview size.
                if (size.width <= MAX_PREVIEW_WIDTH && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        String focusMode = sessionType == SessionType.VIDEO
                ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO : Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        // An unsupported mode is skipped and the camera's own default stays.
        if (focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        parameters.setRecordingHint(sessionType == SessionType.VIDEO);
        camera.setParameters(parameters);
        // Reads back what the camera accepted, so frames are labelled with the real size.
        Camera.Size chosen = camera.getParameters().getPreviewSize();
        previewSize = chosen == null ? null : new Size(chosen.width, chosen.height);
    }

    private void startPreview() {
        try {
            // The surface must be attached before startPreview; failures are only logged.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "preview could not be started", e);
        }
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        // Clears the frame callback and stops the preview before release, so no frame arrives for
        // a released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        previewSize = null;
    }

    private static int findCameraId(CameraFacing facing) {
        int wanted = facing == CameraFacing.FRONT
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first id whose facing matches, or -1 when none does.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == wanted) {
                return id;
            }
        }
        return -1;
    }

    private int displayRotationDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Rotation that shows the sensor image upright on the screen (mirrored for the front camera). */
    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera, which the preview shows mirrored: a sensor orientation of 270 at
            // rotation 0 gives (360 - 270) % 360 = 90; at rotation 90 it gives 0.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Back camera: a sensor orientation of 90 at rotation 0 gives 90, and at rotation 90 gives
        // 0. Adding 360 keeps the result non-negative.
        return (info.orientation - degrees + 360) % 360;
    }

    /** Rotation to store in a recording so that it plays upright. */
    private int recordingOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = displayRotationDegrees();
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // For example, a front sensor orientation of 270 at rotation 90 gives (270 + 90) % 360
            // = 0.
            return (info.orientation + degrees) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Restarts the preview on the changed surface, but not during a recording, which drives
        // the preview itself.
        if (camera != null && recorder == null) {
            camera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open; surfaceCreated restarts the preview when a new surface arrives.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the camera when the view leaves the window; start must be called again after
        // reattaching.
        stop();
        super.onDetachedFromWindow();
    }
}
