/*
 * Exercises the civil ID upload screens against a mock server. The server answers the ekyc upload
 * path with an upload-success status and every other path with empty flags, device and info
 * objects. The first test feeds two small JPEG files back from the auto-detect camera and expects
 * one multipart upload with both sides. It then expects the success message, a user meta request
 * after a two-second delay, and the success screen. The second test picks files twice through the
 * system picker and checks that the last upload carries only the second round's contents.
 */
package com.evvato.amxremit.eKyc.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.videoKyc.model.BitmapImageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.civilid.CivilIdUploadModel;
import app.civilid.CivilIdUploadScreen;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J7: both sides of the civil ID from the auto-detect camera are uploaded, then the success screen follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class UploadKycActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths are matched by prefix, so query strings do not change which body is
                // returned.
                String data = request.getPath().startsWith("/api/v1/customer/ekyc/upload")
                        ? "{\"ekycStatus\":\"EKYC_UPLOAD_SUCCESS\"}"
                        : "{\"flags\":{},\"device\":{},\"info\":{}}";
                return new MockResponse().setBody(envelope("SUCCESS", "", "", data));
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Writes an 8 by 8 JPEG at quality 90 into the app cache under the given name and wraps the
     * file in a model, in the form the camera screen returns.
     */
    private static BitmapImageModel picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        BitmapImageModel model = new BitmapImageModel();
        model.setBitmapFile(file);
        return model;
    }

    @Test
    public void capturedSidesAreUploadedAndSuccessFollows() throws Exception {
        // Camera and audio are granted up front, so the screen starts the camera activity right
        // away instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UploadKycActivity activity = Robolectric.buildActivity(UploadKycActivity.class).setup().get();
        Field field = UploadKycActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        CivilIdUploadModel model = (CivilIdUploadModel) field.get(activity);

        // The first started activity must be the auto-detect camera; its intent is reused below to
        // deliver the result.
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(AutoDetectCivilIDActivity.class.getName(), camera.getComponent().getClassName());
        // The two pictures travel under the extras FRONT_BITMAP_IMAGE and BACK_BITMAP_IMAGE.
        Intent result = new Intent().putExtra("FRONT_BITMAP_IMAGE", picture("front")).putExtra("BACK_BITMAP_IMAGE", picture("back"));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, result);

        // Polls until the upload reaches the server, about two seconds at most.
        for (int i = 0; i < 100 && server.getRequestCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest upload = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", upload.getMethod());
        String body = upload.getBody().readUtf8();
        // Both sides must go in one multipart request, as the parts named "file" and "fileback".
        assertTrue(body.contains("name=\"file\"") && body.contains("name=\"fileback\""));
        for (int i = 0; i < 100 && model.messageText.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(activity.getString(R.string.ekyc_success_msg), model.messageText.get());

        // Advances the main looper's clock by two seconds so the step delayed after the success
        // message runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The delayed step asks for user meta before moving on.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/pub/v2/user/meta"));
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(KYCUploadSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The picker answers the latest request with a file of the given text, through the app's file provider. */
    private static void pick(Activity activity, String name, String text) throws Exception {
        // Confirms the latest dialog so the screen goes on to start the file picker.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Started intents with an explicit component are screens of the app, so they are skipped
        // until the implicit GET_CONTENT request is found.
        while (asked.getComponent() != null) { // a screen of the app, such as the success screen
            asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        }
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The file is answered as a content URI from the FileProvider whose authority is the
        // package name followed by ".com.evvato.amxremit.provider".
        Intent answer = new Intent().setData(FileProvider.getUriForFile(activity, activity.getPackageName() + ".com.evvato.amxremit.provider", file));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    @Test
    public void picksOfASecondRoundAreTheOnesUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        UploadCivilIdActivity activity = Robolectric.buildActivity(UploadCivilIdActivity.class).setup().get();
        // The screen handler is held in a private field named handler, reached by reflection.
        Field field = UploadCivilIdActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        CivilIdUploadScreen screen = (CivilIdUploadScreen) field.get(activity);
        RecordedRequest upload = null;
        for (String round : new String[]{"first", "second"}) {
            screen.onUploadFrontClick(null);
            pick(activity, round + "-front.png", round + " front");
            pick(activity, round + "-back.png", round + " back");
            // Each round's upload is taken here, so after the loop upload holds the second round's
            // request.
            upload = server.takeRequest(5, TimeUnit.SECONDS);
            Thread.sleep(1100); // the copies of the picks are named by the second
        }
        String body = upload.getBody().readUtf8();
        assertTrue(body.contains("second back"));
        // No trace of the first round's picks may remain in the final upload.
        assertFalse(body.contains("first"));
    }
}
