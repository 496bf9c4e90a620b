/*
 * Opens the document upload screen with one pending document queued on a mock server, and reads
 * the activity's private presenter field by reflection. It then waits until the presenter's list
 * holds that document, queues an empty success reply, and presses the button. The submit is
 * checked to be a POST carrying the dmsFileId of the pending document, and the screen must then
 * start the upload success activity. The mock server answers queued replies in order, so each
 * enqueue has to come before the request it answers.
 */
package com.evvato.amxremit.documentUpload.acitivity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evvato.amxremit.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.documents.DocumentUploadPresenter;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J27: the pending documents are listed; once all are uploaded they are submitted and success is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class DocumentUploadActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Wraps data in a SUCCESS envelope with empty message fields.
     */
    private static String ok(String data) {
        return envelope("SUCCESS", "", "", data);
    }

    @Test
    public void uploadedDocumentsAreSubmitted() throws Exception {
        server.enqueue(new MockResponse().setBody(ok(
                "[{\"documentType\":\"PASSPORT\",\"documentTypeDesc\":\"Passport\",\"uploadUrl\":\"/up\",\"dmsFileId\":7}]")));
        DocumentUploadActivity activity = Robolectric.buildActivity(DocumentUploadActivity.class).setup().get();
        Field field = DocumentUploadActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        // The presenter is held in a private field with no accessor, so reflection is the only way
        // to reach it.
        DocumentUploadPresenter presenter = (DocumentUploadPresenter) field.get(activity);

        RecordedRequest pending = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/docs/api/customer/upload/pending", pending.getPath());
        // Polls up to 100 times with a 20 ms sleep, running main-looper tasks until the
        // pending-list reply has built the adapter.
        for (int i = 0; i < 100 && presenter.recipientList.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, presenter.recipientList.get().getItemCount());

        // Queued before the click so the submit request finds a reply waiting.
        server.enqueue(new MockResponse().setBody(ok("{}")));
        presenter.onButtonClick(null);
        RecordedRequest submit = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", submit.getMethod());
        assertEquals("/api/docs/api/customer/upload", submit.getPath());
        // The dmsFileId 7 from the pending list must be carried into the submit body as a JSON
        // number.
        assertTrue(submit.getBody().readUtf8().contains("\"dmsFileId\":7"));
        Intent next = null;
        // The success screen starts only after the submit reply is handled on the main looper, so
        // the looper is idled between checks.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(DocumentUploadSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
