/*
 * Checks that the capture activity, asked for the BACK side with an empty Page model, takes a
 * picture when its capture button is clicked. It must then finish with result code 5555 and return
 * a BitmapImageModel whose file is named CIVILID_BACK and is not empty. A back-facing camera 0 is
 * registered with Robolectric's camera shadow before the activity is built.
 */
package com.evvato.amxremit.videoKyc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import org.robolectric.RuntimeEnvironment;

import com.evvato.amxremit.R;
import com.evvato.amxremit.videoKyc.model.BitmapImageModel;
import com.evvato.amxremit.videoKyc.model.Page;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

/** J7: the civil-ID camera takes the side it is asked for and hands the saved picture back. */
@RunWith(RobolectricTestRunner.class)
public class CameraCaptureActivityTest {

    @Test
    public void capturedSideIsSavedUnderItsNameAndReturned() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // The camera info must be registered before the activity is built, or there is no camera 0
        // to open.
        ShadowCamera.addCameraInfo(0, back);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraCaptureActivity.class)
                .putExtra("IMAGE_TYPE", "BACK")
                .putExtra("INTERVIEW_QUESTION_MODEL", new Page())
                .putExtra("isArabic", false);
        CameraCaptureActivity activity = Robolectric.buildActivity(CameraCaptureActivity.class, intent).setup().get();

        activity.findViewById(R.id.caputureBtn).performClick();

        // Every check follows the click directly, with no looper idling in between.
        assertTrue(activity.isFinishing());
        assertEquals(5555, shadowOf(activity).getResultCode());
        BitmapImageModel image = (BitmapImageModel) shadowOf(activity).getResultIntent().getSerializableExtra("BITMAP_IMAGE");
        File file = image.getBitmapFile();
        assertEquals("CIVILID_BACK", file.getName());
        // A non-empty file shows that the picture was written and not just named.
        assertTrue(file.length() > 0);
    }
}
