/*
 * Drives the send-money screen under Robolectric, with a MockWebServer standing in for the
 * backend. Each test queues one defaults reply, either through sendScreenForAli or inline, and
 * then opens RemittanceActivity with beneficiary, amount and loyalty extras. It then checks one of
 * three things: the recorded request together with the pricing controller bound to the screen's
 * root view, the progress overlay, or a coupon dialog that must survive recreation. The reply
 * lands asynchronously, so the tests poll the controller while idling the main looper instead of
 * asserting at once.
 */
package com.evvato.amxremit.dashboard;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import app.databinding.RemittanceBaseBinding;
import app.pricing.CouponAppliedDialog;
import app.pricing.DynamicPricingController;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.ScreenWait;
import java.time.Duration;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * J10 send money: opening the send screen for a beneficiary with an amount asks the server for the
 * remittance defaults of that beneficiary, and the pricing controller takes the beneficiary and the
 * foreign currency from the answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class RemittanceActivityTest {

    /**
     * A fresh server per test, created in setUp and shut down in tearDown, so replies queued by
     * one test never reach another.
     */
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
    public void sendScreenLoadsTheBeneficiaryDefaults() throws Exception {
        Intent intent = sendScreenForAli();
        RemittanceActivity activity = Robolectric.buildActivity(RemittanceActivity.class, intent).setup().get();

        // Waits up to 5 seconds and returns null if nothing arrived, which the next assertion
        // turns into a clear failure.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("/api/remitt/default", request.getPath());
        // The defaults go as form fields, as ApiClient posts them.
        assertTrue(request.getBody().readUtf8().contains("beneId=42"));

        // The first child of the content frame is the root of the inflated layout. getBinding
        // returns null if that view was not bound, and the next line guards that case.
        RemittanceBaseBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        DynamicPricingController controller = binding == null ? null : binding.getViewModel();
        assertNotNull(controller);
        // Polls at most 100 times with 20 ms sleeps, about 2 seconds plus idle time. Each pass
        // runs the main-looper tasks posted by the network callback, and the loop stops as soon as
        // the currency reads "INR".
        for (int i = 0; i < 100 && !"INR".equals(safeForCurrency(controller)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("INR", safeForCurrency(controller));
        // The id comes back as the string "42" from the reply's idNo, even though the intent
        // carried the int 42.
        assertEquals("42", controller.getBeneId());
    }

    @Test
    public void beneficiaryWithANullUpiFlagLoadsItsDefaults() throws Exception {
        // The same reply shape, but with upiBene set to JSON null for beneficiary 43. The test
        // passes only if that null does not stop the controller from taking the foreign currency.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "ok", "", "{"
                + "\"beneficiaryDto\":{\"idNo\":\"43\",\"benificaryName\":\"Sara Ahmed\",\"upiBene\":null},"
                + "\"forCur\":{\"quoteName\":\"INR\",\"countryId\":94,\"currencyId\":5},"
                + "\"domCur\":{\"quoteName\":\"KWD\",\"countryId\":91,\"currencyId\":1},"
                + "\"serviceProviderBankCode\":\"null\"}")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemittanceActivity.class)
                .putExtra("beneId", 43).putExtra("domCurrency", "50").putExtra("isLoyalty", false);
        RemittanceActivity activity = Robolectric.buildActivity(RemittanceActivity.class, intent).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // Unlike the first test there is no null check here, so a missing binding fails with a
        // NullPointerException rather than an assertion.
        DynamicPricingController controller = ((RemittanceBaseBinding) DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        for (int i = 0; i < 100 && !"INR".equals(safeForCurrency(controller)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("INR", safeForCurrency(controller));
    }

    @Test
    public void progressOverlayIsGoneOnceTheScreenHasOpened() throws Exception {
        RemittanceActivity activity = Robolectric.buildActivity(RemittanceActivity.class, sendScreenForAli()).setup().get();
        // Advances the paused main looper's clock by 2 seconds, so work posted with delays up to
        // that point has run before the overlay is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RemittanceBaseBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.GONE, binding.progressContainer.getVisibility());
    }

    @Test
    public void couponMessageIsShownAgainWhenTheScreenIsRecreated() throws Exception {
        Intent intent = sendScreenForAli();
        ActivityController<RemittanceActivity> screen = Robolectric.buildActivity(RemittanceActivity.class, intent).setup();
        // The tag is what the lookup after recreation uses. The idle that follows lets the
        // fragment transaction commit before the rotation.
        new CouponAppliedDialog("Coupon applied").show(screen.get().getSupportFragmentManager(), "coupon_applied_dialog");
        shadowOf(Looper.getMainLooper()).idle();

        // A rotation: the system builds the screen and its dialog again.
        screen.recreate();
        // The dialog is found by tag only if the fragment manager restored it from the saved state
        // of the destroyed activity.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("coupon_applied_dialog");
        assertNotNull(dialog);
        // Looks in the decor view of the rebuilt dialog, so a dialog restored without its message
        // text fails here.
        assertTrue(ScreenWait.shows(dialog.getDialog().getWindow().getDecorView(), "Coupon applied"));
    }

    /** Queues the defaults of beneficiary 42 (Ali Hassan, KWD to INR) and returns the send screen's intent for him. */
    private Intent sendScreenForAli() {
        // Envelope of status SUCCESS, message "ok", an empty third field and the data object. The
        // tests read forCur.quoteName "INR" and beneficiaryDto.idNo "42" back from the controller.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "ok", "", "{"
                + "\"beneficiaryDto\":{\"idNo\":\"42\",\"benificaryName\":\"Ali Hassan\"},"
                + "\"forCur\":{\"quoteName\":\"INR\",\"countryId\":94,\"currencyId\":5},"
                + "\"domCur\":{\"quoteName\":\"KWD\",\"countryId\":91,\"currencyId\":1},"
                + "\"serviceProviderBankCode\":\"null\"}")));
        // The amount travels as the string "100" under domCurrency, alongside the int beneId and a
        // false isLoyalty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemittanceActivity.class)
                .putExtra("beneId", 42).putExtra("domCurrency", "100").putExtra("isLoyalty", false);
        return intent;
    }

    /**
     * Until the defaults arrive the getter may throw. Any RuntimeException is mapped to null, so
     * the polling loops keep waiting instead of failing on their first pass.
     */
    private static String safeForCurrency(DynamicPricingController controller) {
        try {
            return controller.getForCurrencyCode();
        } catch (RuntimeException notSetYet) {
            return null;
        }
    }
}
