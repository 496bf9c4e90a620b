/*
 * Tests the beneficiary list screen against a local mock server: loading, saving a favourite,
 * disabling with one-time codes, and stopping a countdown. Each test queues the replies in the
 * order the screen will ask, builds the activity and takes its presenter from the content view's
 * data binding. Waits go through waitFor, which alternates main-looper idling with sleeps, and
 * otpModel, which finds the code-entry dialog's view model. The disable test depends on request
 * order: list, favourite, disable, disable with codes, then a reload.
 */
package com.evvato.amxremit.beneficiaryManagement.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.model.BeneficiaryModel;
import com.google.gson.Gson;

import org.json.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.beneficiary2.BeneficiaryListPresenter;
import app.common.CountdownViewModel;
import app.common.PinViewModel;
import app.databinding.HomeContentBinding;
import app.databinding.PinVerificationBinding;
import app.databinding.RowItemBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J15: the list loads the active beneficiaries; a favourite is saved; a disable asks for the OTP and reloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class BeneficiaryListActivityTest {
    /**
     * Replies are served in enqueue order, one per request; each test instance gets its own
     * server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The base URL loses its trailing slash so the asserted paths start with a single slash.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    /**
     * Runs after every test, passed or failed, so a later test never reaches this server.
     */
    @After
    public void tearDown() throws Exception {
        ApiClient.reset(false);
        server.shutdown();
    }

    /**
     * Wraps data in an envelope with the given status key and empty second and third fields; used
     * for both SUCCESS and VERIFY_SUCCESS replies.
     */
    static String reply(String statusKey, String data) {
        return envelope(statusKey, "", "", data);
    }

    /**
     * At most 250 rounds of idling the main looper plus a 20 ms sleep, about five seconds; it
     * returns without failing when time runs out, so callers assert afterwards.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * ALI is active (Y) with master seq 5 and relationship seq 7; OMAR is marked D. The list test
     * expects one row, so only ALI is shown.
     */
    private static final String LIST = "[{\"idNo\":11,\"benificaryName\":\"ALI\",\"isActive\":\"Y\",\"beneficaryMasterSeqId\":5,"
            + "\"beneficiaryRelationShipSeqId\":7,\"isMyFavouriteBene\":\"N\"},"
            + "{\"idNo\":12,\"benificaryName\":\"OMAR\",\"isActive\":\"D\"}]";

    @Test
    public void listFavouriteAndDisableWithOtp() throws Exception {
        server.enqueue(new MockResponse().setBody(reply("SUCCESS", LIST)));
        BeneficiaryListActivity activity = Robolectric.buildActivity(BeneficiaryListActivity.class).setup().get();
        HomeContentBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The binding's view model is cast to the presenter so the test can call its actions
        // directly.
        BeneficiaryListPresenter presenter = (BeneficiaryListPresenter) binding.getViewModel();

        RecordedRequest list = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", list.getMethod());
        assertEquals("/api/user/bnfcry/list", list.getPath());
        waitFor(() -> presenter.beneficiaryAdapter.get() != null);
        assertNotNull(presenter.beneficiaryAdapter.get());
        // Two beneficiaries come back but one row is expected, the one with isActive Y.
        assertEquals(1, presenter.beneficiaryAdapter.get().getItemCount());

        // ALI is parsed from the same JSON the list was served, so the actions get the same fields
        // the row holds.
        BeneficiaryModel ali = (BeneficiaryModel) new Gson().fromJson(new JSONArray(LIST).getJSONObject(0).toString(), BeneficiaryModel.class);
        server.enqueue(new MockResponse().setBody(reply("SUCCESS", "{}")));
        presenter.toggleFavourite(ali, false);
        RecordedRequest fav = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/user/bnfcry/fav", fav.getPath());
        String favBody = fav.getBody().readUtf8();
        // The body carries key=value pairs; the relationship id goes out as beneRelationShipSeqId
        // although the list reply named it beneficiaryRelationShipSeqId.
        assertTrue(favBody, favBody.contains("beneficaryMasterSeqId=5") && favBody.contains("beneRelationShipSeqId=7"));

        // The disable asks for the OTP first (its payload stands in the reply's meta), then goes again with the codes.
        server.enqueue(new MockResponse().setBody("{\"status\":\"200\",\"statusKey\":\"DOTP_REQUIRED\",\"message\":\"\",\"messageKey\":\"\","
                + "\"timestamp\":\"1\",\"redirectUrl\":\"\",\"data\":null,\"meta\":{\"mOtpPrefix\":\"AB\",\"eOtpPrefix\":\"CD\"}}"));
        // The false argument makes this a disable; the first request carries status=DISABLE and no
        // codes.
        presenter.toggleStatus(ali, false);
        RecordedRequest disable = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/user/bnfcry/disable", disable.getPath());
        // The reply's DOTP_REQUIRED status key is what makes the screen open the code dialog that
        // the wait below looks for.
        assertTrue(disable.getBody().readUtf8().contains("status=DISABLE"));
        waitFor(() -> otpModel() != null);
        PinViewModel otp = otpModel();
        assertNotNull(otp);
        assertEquals(false, otp.pinContainer2Visible.get()); // no WhatsApp prefix: no WhatsApp boxes
        // pinText goes out as mOtp and confirmPinText as eOtp, as the query checks below show.
        otp.pinText.set("123456");
        otp.confirmPinText.set("654321");
        // Two replies are queued: one for the verified disable, then a list for the reload it
        // should trigger.
        server.enqueue(new MockResponse().setBody(reply("VERIFY_SUCCESS", "{}")));
        server.enqueue(new MockResponse().setBody(reply("SUCCESS", LIST)));
        otp.onSubmitClick(null);
        RecordedRequest verified = server.takeRequest(5, TimeUnit.SECONDS);
        // The second disable goes to the same path with the codes in its query string.
        assertTrue(verified.getPath(), verified.getPath().startsWith("/api/user/bnfcry/disable?"));
        assertTrue(verified.getPath().contains("mOtp=123456") && verified.getPath().contains("eOtp=654321"));
        // Five requests in all: list, favourite, disable, disable with codes, and the reload.
        waitFor(() -> server.getRequestCount() == 5);
        assertEquals("/api/user/bnfcry/list", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void beneficiaryWithANullUpiFlagIsListed() throws Exception {
        // The upiBene flag is JSON null; the row must still be listed.
        server.enqueue(new MockResponse().setBody(reply("SUCCESS",
                "[{\"idNo\":13,\"benificaryName\":\"SARA\",\"isActive\":\"Y\",\"upiBene\":null}]")));
        BeneficiaryListActivity activity = Robolectric.buildActivity(BeneficiaryListActivity.class).setup().get();
        HomeContentBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        BeneficiaryListPresenter presenter = (BeneficiaryListPresenter) binding.getViewModel();
        waitFor(() -> presenter.beneficiaryAdapter.get() != null);
        assertNotNull(presenter.beneficiaryAdapter.get());
        assertEquals(1, presenter.beneficiaryAdapter.get().getItemCount());
    }

    /**
     * Returns the first showing dialog whose content child is bound to a PinVerificationBinding,
     * or null when none is shown yet.
     */
    private static PinViewModel otpModel() {
        // The favourite's success sheet may show before or after the OTP dialog: look through every shown dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and later closed stay in the shown list, so those no longer
            // showing are skipped.
            ViewGroup content = dialog.isShowing() ? dialog.findViewById(android.R.id.content) : null;
            ViewDataBinding b = content == null ? null : DataBindingUtil.findBinding(content.getChildAt(0));
            if (b instanceof PinVerificationBinding) {
                return ((PinVerificationBinding) b).getViewModel();
            }
        }
        return null;
    }

    /** A new beneficiary's countdown stops when the screen is closed. */
    @Test
    public void newBeneficiaryCountdownStopsWithTheScreen() throws Exception {
        // The list reply only answers the request setup sends; this test does not check it.
        server.enqueue(new MockResponse().setBody(reply("SUCCESS", LIST)));
        ActivityController<BeneficiaryListActivity> screen = Robolectric.buildActivity(BeneficiaryListActivity.class).setup();
        HomeContentBinding binding = DataBindingUtil.getBinding(((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildAt(0));
        BeneficiaryListPresenter presenter = (BeneficiaryListPresenter) binding.getViewModel();
        // createdDate is set to the current time in milliseconds, so the beneficiary is as new as
        // it can be.
        presenter.onBeneficiaryEdit(new Gson().fromJson("{\"idNo\":11,\"benificaryName\":\"ALI\",\"isActive\":\"Y\",\"createdDate\":\""
                + System.currentTimeMillis() + "\"}", BeneficiaryModel.class));
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The latest dialog's content is bound to a RowItemBinding whose list model is the
        // countdown.
        CountdownViewModel countdown = ((RowItemBinding) DataBindingUtil.findBinding(content.getChildAt(0))).getListModel();

        // The screen is taken down first; the shown text is then read and the clock moved five
        // seconds.
        screen.pause().stop().destroy();
        String shown = countdown.timeRemaining.get();
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        // An unchanged text means no tick ran after the screen was destroyed.
        assertEquals(shown, countdown.timeRemaining.get());
    }
}
