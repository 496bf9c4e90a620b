package com.evvato.amxremit.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.evvato.amxremit.AppController;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J14 pay at a kiosk: the scanned QR's kiosk_token is validated with the server and a valid token
 * leads on to the kiosk payment screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class KioskTransactionActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void scannedKioskTokenIsValidatedAndOpensKioskPayment() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":\"200\",\"statusKey\":\"SUCCESS\",\"message\":\"ok\","
                + "\"messageKey\":\"SUCCESS\",\"timestamp\":\"1\",\"redirectUrl\":\"\",\"data\":{}}"));
        KioskTransactionActivity activity = Robolectric.buildActivity(KioskTransactionActivity.class).setup().get();
        ViewDataBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ((app.databinding.ButtonGridBinding) binding).thirdButton.performClick();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(scan);

        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://kiosk.example/pay?kiosk_token=KT-77"));
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("POST", request.getMethod());
        assertEquals("/api/user/validate/qr-token?token=KT-77", request.getPath());

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(KioskTransactionActivity.class.getName(), next.getComponent().getClassName());
    }
}
