/*
 * Tests the kiosk QR flow through scan(). That helper taps the third button, checks that a scanner
 * was started for a result, hands the scanned text back as SCAN_RESULT, and returns the request
 * that reached the mock server within two seconds, or null. A scan with a kiosk_token query value
 * leads to a POST to the QR-token validate endpoint. A SUCCESS reply then opens the dashboard with
 * isQRScannerDone set, while an error status or an HTTP 500 shows a message and starts nothing.
 * Scans without a kiosk token send no request at all.
 */
package com.evvato.amxremit.transaction;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.idleUntil;
import static com.evvato.amxremit.ScreenWait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.dashboard.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.databinding.ButtonGridBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J14: the kiosk QR code's token is validated with the server; success leads to the dashboard's QR confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class KioskTransactionActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own server and reply queue.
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


    /** Taps "scan", hands back the scanned text and returns the validation request. */
    private RecordedRequest scan(KioskTransactionActivity activity, String contents) throws Exception {
        ButtonGridBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        binding.thirdButton.performClick();
        // Robolectric records a start for result in two places, so the intent is read twice: once
        // to hand back the result and once to check its action.
        Intent scanner = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scanner is started through the barcode scanner's SCAN intent action.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(activity).getNextStartedActivity().getAction());
        // Returning RESULT_OK with SCAN_RESULT stands in for the scanner app handing back the
        // decoded text.
        shadowOf(activity).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", contents));
        // A null result means nothing was sent within two seconds, and the tests use that to
        // assert that a scan was ignored.
        return server.takeRequest(2, TimeUnit.SECONDS);
    }



    @Test
    public void scannedKioskTokenIsValidatedAndLeadsToDashboardConfirmation() throws Exception {
        // The reply is queued before the activity starts, because the validation request goes out
        // as soon as the scan result arrives.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{}")));
        KioskTransactionActivity activity = Robolectric.buildActivity(KioskTransactionActivity.class,
                new Intent().putExtra("netPayableAmount", "12.500")).setup().get();

        RecordedRequest r = scan(activity, "https://kiosk.example/pay?kiosk_token=T42");
        assertEquals("POST", r.getMethod());
        // The kiosk_token value T42 is sent as a token query parameter on the path, not in the
        // body.
        assertEquals("/api/user/validate/qr-token?token=T42", r.getPath());

        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since
        // getNextStartedActivity takes it off the queue.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(DashboardActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getBooleanExtra("isQRScannerDone", false));
    }

    @Test
    public void scanFailuresShowTheReasonAndStayOnTheScreen() throws Exception {
        KioskTransactionActivity activity = Robolectric.buildActivity(KioskTransactionActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();

        // a QR code without a kiosk token sends nothing
        assertNull(scan(activity, "https://kiosk.example/pay?other=1"));

        // With an error status, the second envelope argument is the text the screen must show.
        server.enqueue(new MockResponse().setBody(envelope("INVALID_TOKEN", "Token expired", "", "{}")));
        assertNotNull(scan(activity, "https://kiosk.example/pay?kiosk_token=OLD"));
        idleUntil(() -> shows(decor, "Token expired"));
        assertTrue(shows(decor, "Token expired"));

        // An HTTP 500 whose body is not an envelope falls back to the app's general error_server
        // string.
        String general = activity.getString(com.evvato.amxremit.R.string.error_server);
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        assertNotNull(scan(activity, "https://kiosk.example/pay?kiosk_token=T1"));
        idleUntil(() -> shows(decor, general));
        assertTrue(shows(decor, general));
        // scan() already took each scanner intent off the queue, so any intent left here would be
        // a screen change after a failure.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void scannedNetworkCodeIsIgnored() throws Exception {
        KioskTransactionActivity activity = Robolectric.buildActivity(KioskTransactionActivity.class).setup().get();

        // a Wi-Fi code is no kiosk link: nothing is sent and the screen stays
        assertNull(scan(activity, "WIFI:S:HomeNet;T:WPA;P:garden2024;;"));
        // No request is sent and no other activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
