/*
 * Runs the remittance cart screen against a MockWebServer whose dispatcher answers by request
 * path. The cart-list path returns the current cart JSON, and the pay path records each request
 * and returns whatever pay response the test set. Any other path gets a not-found envelope. Each
 * test opens the cart through openCart, which waits until the totals are bound and the screen's
 * start-up requests have gone out. The test then drives the view model's payment callbacks and
 * checks the recorded pay body, the dialogs shown and the next activity started.
 */
package com.evvato.amxremit.fxOrder.activities;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.idleUntil;
import static com.evvato.amxremit.ScreenWait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.web.WebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.databinding.MainFormBinding;
import app.viewmodel.CheckoutViewModel;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J11: the remittance cart shows its totals and pays its applications online through the gateway page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class MyCartActivityTest {
    /**
     * One application, id 501, for 100 local at a 0.500 fee makes a net collection of 100.500.
     * "warnigMsg" holds the literal string "null", which the warning test below replaces with a
     * real message.
     */
    private static final String CART = "{\"booWuTc\":false,\"paymentModeList\":[{\"paymentModeCode\":\"PB\"},{\"paymentModeCode\":\"K\"}],"
            + "\"shoppingCartDetails\":[{\"remittanceApplicationId\":501,\"beneficiaryId\":7,\"localNextTranxAmount\":100.5,"
            + "\"localTranxAmount\":100,\"foreignTranxAmount\":27000,\"beneficiaryBank\":\"STATE BANK\",\"beneficiaryBranch\":\"MUMBAI\"}],"
            + "\"addToCart\":true,\"totalLocalAmount\":\"100.000\",\"totalTrnxFeesStr\":\"0.500\",\"totalpromotionDiscount\":0,"
            + "\"otherCharges\":0,\"totalNetCollectionAmount\":\"100.500\",\"totalLyltyPointAmt\":\"0\",\"warnigMsg\":\"null\"}";

    private final MockWebServer server = new MockWebServer();
    /**
     * Filled on the server's dispatcher thread and read on the test thread, hence the concurrent
     * list and the volatile fields.
     */
    private final List<RecordedRequest> payRequests = new CopyOnWriteArrayList<>();
    private volatile String payResponse;
    /**
     * Tests may swap the cart before opening the screen; the dispatcher reads this field on every
     * cart-list request.
     */
    private volatile String cart = CART;


    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().equals("/api/remitt/cart/list")) {
                    return new MockResponse().setBody(envelope("SUCCESS", "", "", cart));
                }
                if (request.getPath().equals("/api/remitt/cart/pay/v2")) {
                    payRequests.add(request);
                    return new MockResponse().setBody(payResponse);
                }
                // The envelope's "200" status is rewritten to "404", so every other start-up call
                // gets a not-found answer instead of a hang.
                return new MockResponse().setBody(envelope("NO_RECORD_FOUND", "", "", "[]").replace("\"200\"", "\"404\""));
            }
        });
        server.start();
        // The trailing slash is stripped so the app's own paths, which begin with "/", join the
        // base without a double slash.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // The profile's first and last names are what later arrive as the "ANN LEE" customer name
        // on the gateway intent.
        AppSessionPrefs.Companion.initialize(AppController.getInstance()).setProfile(
                new JSONObject().put("firstName", "ANN").put("lastName", "LEE").put("mobile", "55501234"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }


    /**
     * The activity is handed back through the one-element array, because the method already
     * returns the view model.
     */
    private CheckoutViewModel openCart(MyCartActivity[] out) throws Exception {
        MyCartActivity activity = Robolectric.buildActivity(MyCartActivity.class,
                new Intent().putExtra("fromActivity", "REMITTANCE")).setup().get();
        out[0] = activity;
        MainFormBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        CheckoutViewModel vm = binding.getViewModel();
        // This waits for both the bound totals and at least four server requests, so a later
        // assertion on payRequests cannot race with start-up calls still in flight.
        idleUntil(() -> !vm.totalAmountText.get().isEmpty() && server.getRequestCount() >= 4);
        return vm;
    }

    @Test
    public void cartIsPaidOnlineThroughTheGatewayPage() throws Exception {
        // The redirect URL in this envelope is what the app must open as the gateway page.
        payResponse = envelope("SUCCESS", "", server.url("/pg/knet").toString(), "{\"serviceCode\":\"K\"}");
        MyCartActivity[] a = new MyCartActivity[1];
        CheckoutViewModel vm = openCart(a);
        String cur = a[0].getString(com.evvato.amxremit.R.string.dom_cur);
        // The cart's amounts of 100 and 100.5 are shown with one decimal place, each followed by
        // the domestic currency string from resources.
        assertEquals("100.0 " + cur, vm.totalPayableText.get());
        assertEquals("100.5 " + cur, vm.totalAmountText.get());
        assertEquals(Boolean.TRUE, vm.remittanceEnabled.get());

        // Terms are accepted through the checkbox listener itself, with a null button, just as a
        // tap would deliver it.
        vm.termsAcceptedObservable.get().onCheckedChanged(null, true);
        vm.onOnlinePaymentClick(null);
        idleUntil(() -> !payRequests.isEmpty());
        JSONObject body = new JSONObject(payRequests.get(0).getBody().readUtf8());
        assertEquals("POST", payRequests.get(0).getMethod());
        assertEquals(501, body.getJSONArray("remittanceApplicationId").getJSONObject(0).getLong("applicationId"));
        assertEquals("K", body.getJSONArray("remittanceApplicationId").getJSONObject(0).getString("paymentType"));
        // The paid and total amounts are sent as the cart's three-decimal strings, "100.500", and
        // not reformatted as numbers.
        assertEquals("100.500", body.getString("paidAmount"));
        assertEquals("100.500", body.getString("totalTrnxAmount"));

        Intent[] next = new Intent[1];
        // The lambda can only assign through an array, so the started intent is kept for the
        // checks that follow.
        idleUntil(() -> (next[0] = shadowOf(a[0]).getNextStartedActivity()) != null);
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(server.url("/pg/knet").toString(), next[0].getStringExtra("redirectUrl"));
        assertEquals("K", next[0].getStringExtra("paymentMode"));
        // The application id travels to the gateway page as the string "501", under an extra key
        // that contains a space.
        assertEquals("501", next[0].getStringExtra("Application Id"));
        assertEquals("ANN LEE", next[0].getStringExtra("CustomerName"));
    }

    @Test
    public void paymentNeedsAcceptedTermsAndShowsTheServersRefusal() throws Exception {
        payResponse = envelope("CART_EXPIRED", "Your cart has expired", "", "{}");
        MyCartActivity[] a = new MyCartActivity[1];
        CheckoutViewModel vm = openCart(a);
        View decor = a[0].getWindow().getDecorView();

        // Without accepted terms the click must stop in the app: the terms error shows and no pay
        // request is sent.
        vm.onOnlinePaymentClick(null);
        String terms = a[0].getString(com.evvato.amxremit.R.string.error_terms);
        idleUntil(() -> shows(decor, terms));
        assertTrue(shows(decor, terms));
        assertTrue(payRequests.isEmpty());

        vm.termsAcceptedObservable.get().onCheckedChanged(null, true);
        vm.onOnlinePaymentClick(null);
        // With terms accepted, the refusal's message field is what appears on screen, and no
        // gateway page is opened.
        idleUntil(() -> shows(decor, "Your cart has expired"));
        assertTrue(shows(decor, "Your cart has expired"));
        assertEquals(1, payRequests.size());
        assertNull(shadowOf(a[0]).getNextStartedActivity());
    }

    @Test
    public void ticksOfTheFxTermsLeaveTheRemittanceTermsUnaccepted() throws Exception {
        payResponse = envelope("CART_EXPIRED", "Your cart has expired", "", "{}");
        MyCartActivity[] a = new MyCartActivity[1];
        CheckoutViewModel vm = openCart(a);
        // Setting termsCheckedFlag is the FX order's terms box; the remittance payment still
        // reports the terms error and sends nothing.
        vm.termsCheckedFlag.set(true);
        shadowOf(Looper.getMainLooper()).idle();
        vm.onPayAtBranchClick(null);
        String terms = a[0].getString(com.evvato.amxremit.R.string.error_terms);
        idleUntil(() -> shows(a[0].getWindow().getDecorView(), terms));
        assertTrue(shows(a[0].getWindow().getDecorView(), terms));
        assertTrue(payRequests.isEmpty());
    }

    @Test
    public void theCartsWarningIsConfirmedByItsConfirmButton() throws Exception {
        // Replacing "K" turns the payment modes into PB and PK, and a real warning text replaces
        // the "null" placeholder.
        cart = CART.replace("\"K\"", "\"PK\"").replace("\"warnigMsg\":\"null\"", "\"warnigMsg\":\"Rates have changed\"");
        payResponse = envelope("CART_EXPIRED", "Your cart has expired", "", "{}");
        CheckoutViewModel vm = openCart(new MyCartActivity[1]);
        vm.termsAcceptedObservable.get().onCheckedChanged(null, true);
        vm.onPayAtKioskClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> confirm = new ArrayList<>();
        // The warning dialog is found by its "Confirm" button text; pressing it is what lets the
        // kiosk payment request go out.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(confirm, "Confirm", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        idleUntil(() -> !payRequests.isEmpty());
        assertEquals(1, payRequests.size());
    }

}
