/*
 * Tests the FX cart screen MyCartActivity and its CheckoutViewModel against a MockWebServer. The
 * dispatcher looks up a canned body by path, with the query removed, in a concurrent map and
 * returns 404 for any path not in it. Every request is also put on a blocking queue, so a test can
 * wait for a given path while idling the main looper. setUp stores the cart-list and address-list
 * answers and a profile carrying a currency. Tests add or change map entries, such as the checkout
 * answer, before the call that needs them.
 */
package app.viewmodel;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.fxOrder.activities.MyCartActivity;
import com.evvato.amxremit.web.WebActivity;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.databinding.MainFormBinding;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * J11 (FX side): the cart loads the FX applications and the default address; checkout posts them
 * to /api/fxo/checkout and opens the payment page at the returned redirect URL. Checkout waits for
 * the terms to be accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutViewModelTest {

    private MockWebServer server;
    /**
     * The map and the queue are written by the test thread and by MockWebServer's serving thread,
     * so both are concurrent types.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<RecordedRequest> seen = new LinkedBlockingQueue<>();

    /**
     * Builds a SUCCESS envelope whose third argument is the redirect URL, so the checkout answer
     * can carry the payment page address.
     */
    private static String ok(String data, String redirectUrl) {
        return envelope("SUCCESS", "", redirectUrl, data);
    }

    @Before
    public void setUp() throws Exception {
        // One cart row with applicationId 21, delivery charges 1.0 and a total net amount of 40.0.
        // The screen's totals and the checkout body are checked against 40.0.
        answers.put("/api/fxo/application/list", ok("{\"shoppingCartList\":[{\"applicationId\":21,\"foreignCurrency\":5,"
                + "\"quoteName\":\"INR\",\"travelCountryId\":94,\"localNetTranxAmount\":39.0,\"foreignTranxAmount\":10000,"
                + "\"localTranxAmount\":37.0,\"exchangeRateApplied\":0.0037,\"forXRate\":270.0,\"travelEndDate\":1767225600000}],"
                + "\"deliveryCharges\":1.0,\"totalNetAmount\":40.0,\"couponDiscountPercent\":0}", ""));
        answers.put("/api/fxo/address-new/list", ok("[{\"addressId\":11,\"adressType\":\"HOME\",\"isDefault\":true,\"firstName\":\"Ali\"}]", ""));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(request);
                // The query string is dropped before the lookup, so "/path?x=1" finds the "/path"
                // entry.
                String body = answers.get(request.getPath().split("\\?")[0]);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // The cart rows show the logged-in user's currency.
        AppSessionPrefs.Companion.initialize(RuntimeEnvironment.getApplication())
                .setProfile(new JSONObject("{\"currencyModel\":{\"quoteName\":\"KWD\"}}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls the seen queue for 20 ms at a time, up to polls times, idling the main looper between
     * polls. For example, 250 polls is about five seconds and 25 about half a second. Requests for
     * other paths are discarded as they are taken, so a later wait cannot find them. Returns null
     * if none arrives.
     */
    private RecordedRequest awaitRequest(String path, int polls) throws Exception {
        for (int i = 0; i < polls; i++) {
            RecordedRequest r = seen.poll(20, TimeUnit.MILLISECONDS);
            if (r != null && r.getPath().startsWith(path)) {
                return r;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /**
     * Runs up to 100 rounds of idling plus a 20 ms sleep, about two seconds, and returns without
     * error when time runs out. The assertions after it report any failure.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void cartWithoutDeliveryChargesStillListsItsOrders() throws Exception {
        // The delivery charges field is cut out of the stored cart answer before the screen opens
        // and requests it.
        answers.put("/api/fxo/application/list", answers.get("/api/fxo/application/list").replace("\"deliveryCharges\":1.0,", ""));
        MyCartActivity activity = Robolectric.buildActivity(MyCartActivity.class, new Intent()).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        CheckoutViewModel vm = ((MainFormBinding) DataBindingUtil.getBinding(content.getChildAt(0))).getViewModel();
        assertNotNull(awaitRequest("/api/fxo/application/list", 250));
        // The expected address text ends in a space. The cart and address lists load separately,
        // so the test waits for both.
        idleUntil(() -> "Ali ".equals(vm.addressNameText.get()) && vm.cartItemsObservable.get() != null);
        assertNotNull("the FX orders are listed", vm.cartItemsObservable.get());
        assertEquals(1, vm.cartItemsObservable.get().getItemCount());
        // With delivery charges missing, the total still reads 40.0, the totalNetAmount, followed
        // by the profile's currency KWD.
        assertEquals("40.0 KWD", vm.deliveryTotalText.get());
        assertEquals("Ali ", vm.addressNameText.get());
    }

    @Test
    public void checkoutOpensThePaymentPageOnceTermsAreAccepted() throws Exception {
        MyCartActivity activity = Robolectric.buildActivity(MyCartActivity.class, new Intent()).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        MainFormBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        CheckoutViewModel vm = binding.getViewModel();
        assertNotNull(awaitRequest("/api/fxo/application/list", 250));
        // A title ending in "(1)" shows that the single cart row has been applied.
        idleUntil(() -> "Ali ".equals(vm.addressNameText.get()) && vm.fxOrderTitle.get().endsWith("(1)"));
        assertEquals("Ali ", vm.addressNameText.get());
        assertEquals("40.0 KWD", vm.totalNetAmountLabel.get());

        // Terms not accepted: nothing is sent.
        answers.put("/api/fxo/checkout", ok("{}", server.url("/payment/FXORDER?id=21").toString()));
        // With the terms unchecked, the click must send nothing. About half a second of polling is
        // allowed before concluding that no checkout request came.
        vm.termsCheckedFlag.set(false);
        vm.onFxOrderCheckoutClick(null);
        assertNull(awaitRequest("/api/fxo/checkout", 25));

        vm.termsCheckedFlag.set(true);
        vm.onFxOrderCheckoutClick(null);
        // After the terms are ticked, the post must carry application 21, address 11 and a
        // totalKnetAmount of 40.0, all from the loaded answers.
        RecordedRequest checkout = awaitRequest("/api/fxo/checkout", 250);
        assertNotNull("the cart is checked out", checkout);
        assertEquals("POST", checkout.getMethod());
        JSONObject body = new JSONObject(checkout.getBody().readUtf8());
        assertEquals(21, body.getJSONArray("cartDetailList").getJSONObject(0).getInt("applicationId"));
        assertEquals(11, body.getInt("shippingAddressId"));
        assertEquals(40.0, body.getDouble("totalKnetAmount"), 0.0);

        // A one-slot array lets the lambda keep the intent it polls for, because a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                && WebActivity.class.getName().equals(next[0].getComponent().getClassName()));
        assertEquals(WebActivity.class.getName(), next[0].getComponent().getClassName());
        // The redirectUrl extra must equal the URL placed in the checkout envelope.
        assertEquals(server.url("/payment/FXORDER?id=21").toString(), next[0].getStringExtra("redirectUrl"));
    }

    /** The VPN warning that checkout shows is put back when the system recreates the cart (a rotation). */
    @Test
    public void vpnWarningComesBackAfterARotation() {
        ActivityController<MyCartActivity> cart = Robolectric.buildActivity(MyCartActivity.class, new Intent()).setup();
        ViewGroup content = cart.get().findViewById(android.R.id.content);
        CheckoutViewModel vm = ((MainFormBinding) DataBindingUtil.getBinding(content.getChildAt(0))).getViewModel();
        // The sheet is shown under a tag, and the looper is idled so that the fragment transaction
        // is committed before recreation.
        vm.vpnSheet.show(cart.get().getSupportFragmentManager(), "VPNBottomSheetDialog");
        shadowOf(Looper.getMainLooper()).idle();

        cart.recreate();

        // The lookup uses the new instance's fragment manager, so a found sheet shows it was
        // restored.
        assertNotNull(cart.get().getSupportFragmentManager().findFragmentByTag("VPNBottomSheetDialog"));
    }
}
