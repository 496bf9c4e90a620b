/*
 * Tests FxOrderActivity and its RemitOrderViewModel against a MockWebServer. The server answers by
 * path, with the query removed, from a concurrent map, returns 404 otherwise, and records every
 * request in a queue. setUp loads income sources, purposes, countries, currencies and an empty
 * cart, and stores a profile whose nationality 94 matches the country and currency rows. openForm
 * starts the activity, waits for the cart request and for three labels to fill, and returns the
 * view model. The tests then price an amount through fetchExchangeRate, tap submit, and check
 * which requests reach the server.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.fxOrder.activities.FxOrderActivity;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.databinding.RadioScreenBinding;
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

/**
 * J21: the FX order form loads its lists, prices the amount and submits the order to
 * /api/fxo/application/add; a refused price leaves the form without a rate.
 */
@RunWith(RobolectricTestRunner.class)
public class RemitOrderViewModelTest {

    private MockWebServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final LinkedBlockingQueue<RecordedRequest> seen = new LinkedBlockingQueue<>();

    /**
     * Builds a success envelope: status "200", statusKey SUCCESS and an empty message.
     */
    private static String ok(String data) {
        return envelope("200", "SUCCESS", "", data);
    }

    /**
     * Joins strings without escaping, so no argument may contain a double quote. data is inserted
     * raw and must already be JSON. messageKey repeats statusKey and redirectUrl is left empty.
     */
    private static String envelope(String status, String statusKey, String message, String data) {
        return "{\"status\":\"" + status + "\",\"statusKey\":\"" + statusKey + "\",\"message\":\"" + message
                + "\",\"messageKey\":\"" + statusKey + "\",\"timestamp\":\"1\",\"redirectUrl\":\"\",\"data\":" + data + "}";
    }

    @Before
    public void setUp() throws Exception {
        answers.put("/api/meta/income_sources", ok("[{\"sourceofIncomeId\":3,\"description\":\"Salary\"}]"));
        answers.put("/api/fxo/purpose/list", ok("[{\"purposeId\":7,\"purposeFullDesc\":\"Tourism\"}]"));
        answers.put("/api/meta/country/list", ok("[{\"countryId\":\"94\",\"countryName\":\"India\"}]"));
        answers.put("/api/fxo/ccy/list", ok("[{\"currencyId\":5,\"countryId\":94,\"quoteName\":\"INR\",\"currencyName\":\"Indian Rupee\"}]"));
        answers.put("/api/fxo/application/list", ok("{\"shoppingCartList\":[]}"));
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                seen.add(request);
                // The query is stripped, so "/api/fxo/price?forCur=5&forAmount=10000" matches the
                // "/api/fxo/price" entry.
                String path = request.getPath().split("\\?")[0];
                String body = answers.get(path);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // The profile's nationality preselects the matching currency and travel country.
        AppSessionPrefs.Companion.initialize(RuntimeEnvironment.getApplication())
                .setProfile(new JSONObject("{\"nationalityId\":\"94\"}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 250 times for 20 ms each, about five seconds, idling the main looper in between.
     * Requests for other paths are dropped from the queue as they are taken.
     */
    private RecordedRequest awaitRequest(String path) throws Exception {
        for (int i = 0; i < 250; i++) {
            RecordedRequest r = seen.poll(20, TimeUnit.MILLISECONDS);
            if (r != null && r.getPath().startsWith(path)) {
                return r;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /**
     * Gives up after about two seconds. Called with a condition that never holds, it simply idles
     * for the full time.
     */
    private static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The one-element array hands the activity back to the caller alongside the view model.
     */
    private RemitOrderViewModel openForm(FxOrderActivity[] holder) throws Exception {
        FxOrderActivity activity = Robolectric.buildActivity(FxOrderActivity.class, new Intent()).setup().get();
        holder[0] = activity;
        // The cart is loaded once the currencies are in.
        assertNotNull(awaitRequest("/api/fxo/application/list"));
        ViewGroup content = activity.findViewById(android.R.id.content);
        RadioScreenBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        RemitOrderViewModel vm = binding.getViewModel();
        // All three labels must be filled so that the lists are in before any pricing or submit.
        idleUntil(() -> "Tourism".equals(vm.purposeLabel.get()) && "Salary".equals(vm.sourceOfIncomeLabel.get())
                && "India".equals(vm.countryLabel.get()));
        return vm;
    }

    @Test
    public void pricesAndSubmitsTheOrder() throws Exception {
        FxOrderActivity[] activity = new FxOrderActivity[1];
        RemitOrderViewModel vm = openForm(activity);
        // INR comes from the currency row whose countryId 94 matches the profile's nationality.
        assertEquals("INR", vm.quoteName.get());

        answers.put("/api/fxo/price", ok("{\"txnFee\":2,\"exRateBreakup\":{\"domXRate\":0.0037,\"forXRate\":270.0,"
                + "\"domAmount\":37.0,\"forAmount\":10000.0,\"netAmount\":39.0}}"));
        vm.amount.set("10000");
        // The currency id "5" and the amount must appear in the request path as forCur and
        // forAmount, in that order.
        vm.fetchExchangeRate("5", vm.amount.get());
        RecordedRequest price = awaitRequest("/api/fxo/price");
        assertEquals("/api/fxo/price?forCur=5&forAmount=10000", price.getPath());
        idleUntil(() -> Boolean.TRUE.equals(vm.rateReady.get()));
        // The label combines the priced forAmount 10000.0 with the quote name.
        assertEquals("10000.0 INR", vm.forAmountLabel.get());

        answers.put("/api/fxo/application/add", ok("{}"));
        vm.onSubmitClick(null);
        RecordedRequest submit = awaitRequest("/api/fxo/application/add");
        assertNotNull("the order is submitted", submit);
        assertEquals("POST", submit.getMethod());
        JSONObject body = new JSONObject(submit.getBody().readUtf8());
        // Each body field traces to an answer: currency 5, foreign amount 10000.0 and local amount
        // 37.0 from the price, purpose 7, source 3 and country 94 from the lists. The two dates
        // are checked only for two digits, two digits and four digits separated by slashes.
        assertEquals(5, body.getInt("foreignCurrencyId"));
        assertEquals(10000.0, body.getDouble("foreignAmount"), 0.0);
        assertEquals(37.0, body.getDouble("localAmount"), 0.0);
        assertEquals(7, body.getInt("purposeOfTrnx"));
        assertEquals(3, body.getInt("sourceOfFundId"));
        assertEquals(94, body.getInt("travelCountryId"));
        assertEquals("High Value Note", body.getString("currencyDenominationType"));
        assertTrue(body.getString("startDate").matches("\\d\\d/\\d\\d/\\d{4}"));
        assertTrue(body.getString("endDate").matches("\\d\\d/\\d\\d/\\d{4}"));

        // A saved order opens the order screen again (with the cart badge).
        Intent[] next = new Intent[1];
        // A saved order starts FxOrderActivity again, and orderStatus must then read SUCCESS.
        idleUntil(() -> (next[0] = shadowOf(activity[0]).getNextStartedActivity()) != null);
        assertEquals(FxOrderActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("SUCCESS", vm.orderStatus);
    }

    @Test
    public void aChangedAmountIsNotSubmittedWithThePreviousPrice() throws Exception {
        RemitOrderViewModel vm = openForm(new FxOrderActivity[1]);
        answers.put("/api/fxo/price", ok("{\"txnFee\":2,\"exRateBreakup\":{\"domXRate\":0.0037,\"forXRate\":270.0,"
                + "\"domAmount\":37.0,\"forAmount\":10000.0,\"netAmount\":39.0}}"));
        vm.amount.set("10000");
        vm.fetchExchangeRate("5", "10000");
        idleUntil(() -> Boolean.TRUE.equals(vm.rateReady.get()));

        // The amount changes and submit is tapped before the new amount is priced.
        answers.put("/api/fxo/application/add", ok("{}"));
        // The amount becomes 20000 after 10000 was priced. Idling lets any change handler run
        // before submit is tapped.
        vm.amount.set("20000");
        shadowOf(Looper.getMainLooper()).idle();
        vm.onSubmitClick(null);
        // Waits the full two seconds for a request to arrive. No awaitRequest has run since
        // openForm, so seen still holds every later request for the scan.
        idleUntil(() -> false);
        for (RecordedRequest r : seen) {
            assertFalse("no order with the old price", r.getPath().startsWith("/api/fxo/application/add"));
        }
    }

    @Test
    public void refusedPriceLeavesNoRateAndEmptyCartMarksTheOrderFailed() throws Exception {
        RemitOrderViewModel vm = openForm(new FxOrderActivity[1]);
        // The cart fetched on opening was empty.
        idleUntil(() -> "FAILED".equals(vm.orderStatus));
        assertEquals("FAILED", vm.orderStatus);

        // The price call answers status 400 with MIN_DENOMINATION_ERROR, and rateReady must stay
        // false.
        answers.put("/api/fxo/price", envelope("400", "MIN_DENOMINATION_ERROR", "Minimum is 500", "{}"));
        vm.amount.set("1");
        vm.fetchExchangeRate("5", "1");
        assertNotNull(awaitRequest("/api/fxo/price"));
        idleUntil(() -> false);
        assertFalse(vm.rateReady.get());

        // Without a rate the order is not sent.
        vm.onSubmitClick(null);
        // Add requests could only arrive after awaitRequest drained the queue, so the scan below
        // still sees any of them.
        idleUntil(() -> false);
        for (RecordedRequest r : seen) {
            assertFalse(r.getPath().startsWith("/api/fxo/application/add"));
        }
    }

    @Test
    public void anOrderWhoseAmountDoesNotReadAsANumberIsNotSent() throws Exception {
        RemitOrderViewModel vm = openForm(new FxOrderActivity[1]);
        answers.put("/api/fxo/price", ok("{\"txnFee\":2,\"exRateBreakup\":{\"domXRate\":0.0037,\"forXRate\":270.0,"
                + "\"domAmount\":37.0,\"forAmount\":10000.0,\"netAmount\":39.0}}"));
        // "10,000" with a comma is still priced, because the stubbed answer ignores the query. The
        // submit that follows must not go out.
        vm.amount.set("10,000");
        vm.fetchExchangeRate("5", vm.amount.get());
        idleUntil(() -> Boolean.TRUE.equals(vm.rateReady.get()));

        answers.put("/api/fxo/application/add", ok("{}"));
        vm.onSubmitClick(null);
        idleUntil(() -> false);
        for (RecordedRequest r : seen) {
            assertFalse("no order without its amount", r.getPath().startsWith("/api/fxo/application/add"));
        }
    }
}
