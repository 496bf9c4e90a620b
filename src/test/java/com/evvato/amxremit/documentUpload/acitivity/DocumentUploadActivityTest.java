/*
 * Tests the document-upload screen against a MockWebServer. One test queues a pending list with a
 * single passport entry and reads the private presenter by reflection. It waits for the list
 * adapter, then calls the presenter's button handler to submit, and checks the POST body and the
 * start of the success screen. The other test registers a content provider whose PDF cannot be
 * opened, feeds the picker's result back into the activity, and checks that no upload request
 * follows.
 */
package com.evvato.amxremit.documentUpload.acitivity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Looper;

import com.evvato.amxremit.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileNotFoundException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.documents.DocumentUploadPresenter;
import com.evvato.amxremit.documentUpload.model.DocumentUploadModel;
import com.google.gson.Gson;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J27: the pending documents are listed; once all are uploaded they are submitted and success is shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class DocumentUploadActivityTest {
    /**
     * One server per test object, started in setUp and shut down in tearDown.
     */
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

    private static String ok(String data) {
        // Wraps the data in a SUCCESS envelope with empty message fields, the shape the screen
        // accepts as a good reply.
        return envelope("SUCCESS", "", "", data);
    }

    @Test
    public void uploadedDocumentsAreSubmitted() throws Exception {
        // One pending document with dmsFileId 7, which must come back in the submit body.
        server.enqueue(new MockResponse().setBody(ok(
                "[{\"documentType\":\"PASSPORT\",\"documentTypeDesc\":\"Passport\",\"uploadUrl\":\"/up\",\"dmsFileId\":7}]")));
        DocumentUploadActivity activity = Robolectric.buildActivity(DocumentUploadActivity.class).setup().get();
        // The presenter is a private field, so reflection is the only way to reach its list and
        // its click handler.
        Field field = DocumentUploadActivity.class.getDeclaredField("presenter");
        field.setAccessible(true);
        DocumentUploadPresenter presenter = (DocumentUploadPresenter) field.get(activity);

        RecordedRequest pending = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/docs/api/customer/upload/pending", pending.getPath());
        // recipientList stays null until the pending reply is bound. Polling up to 100 times,
        // about 2 seconds, covers that delay.
        for (int i = 0; i < 100 && presenter.recipientList.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, presenter.recipientList.get().getItemCount());

        server.enqueue(new MockResponse().setBody(ok("{}")));
        // Calls the handler directly with a null view, so the submit runs without a laid-out
        // button.
        presenter.onButtonClick(null);
        RecordedRequest submit = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", submit.getMethod());
        assertEquals("/api/docs/api/customer/upload", submit.getPath());
        // The submit body is JSON carrying the dmsFileId 7 taken from the pending list.
        assertTrue(submit.getBody().readUtf8().contains("\"dmsFileId\":7"));
        Intent next = null;
        // The success screen starts only after the submit reply is handled, so the loop idles
        // until an intent is recorded.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(DocumentUploadSuccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aPickThatCannotBeReadIsNotUploaded() throws Exception {
        // An empty pending list, so the screen issues no other requests after loading.
        server.enqueue(new MockResponse().setBody(ok("[]")));
        DocumentUploadActivity activity = Robolectric.buildActivity(DocumentUploadActivity.class).setup().get();
        // Consumes the pending-list request, so the null check at the end sees only requests made
        // after the pick.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Registers the provider under the authority "documents", which the picked URI below
        // names.
        Robolectric.setupContentProvider(UnreadableDocuments.class, "documents");
        // A model whose only field is an uploadUrl on this server, so any upload attempt would be
        // recorded.
        DocumentUploadModel passport = new Gson().fromJson("{\"uploadUrl\":\"" + server.url("/up") + "\"}", DocumentUploadModel.class);

        activity.pickDocument(passport);
        // Answers the picker intent that pickDocument started with RESULT_OK and a URI the
        // provider cannot open.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://documents/passport.pdf")));
        shadowOf(Looper.getMainLooper()).idle();

        // No request within 1 second means the unreadable pick was dropped before any upload.
        assertNull(server.takeRequest(1, TimeUnit.SECONDS));
    }

    /** A picker's provider whose PDF cannot be opened. */
    public static class UnreadableDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "application/pdf"; }
        /**
         * Every open fails, which models a picked file whose contents cannot be read. The
         * remaining overrides are inert stubs.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            throw new FileNotFoundException(uri.toString());
        }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
