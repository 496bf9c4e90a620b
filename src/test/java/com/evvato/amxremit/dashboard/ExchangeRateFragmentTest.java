/*
 * Drives the exchange-rate tab inside a bare host activity against a local mock server. It checks
 * the order and content of the tab's requests, the values its presenter exposes, and where its
 * next action leads. Each test puts canned bodies in the replies map, keyed by path. Calling
 * refresh then starts a chain: the country list, then the currencies of the chosen country, then
 * the route quote, each call started from the main looper after the previous reply. next hands the
 * recorded requests back one at a time, and the navigation callback records every forward step in
 * navigations.
 */
package com.evvato.amxremit.dashboard;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.idleUntil;
import static com.evvato.amxremit.ScreenWait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.BaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.adapter2.ExchangeRateAdapter;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J19: the exchange-rate tab preselects the customer's country and its currency, quotes 100 local and lists the routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ExchangeRateFragmentTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Each entry holds title, url, countryId and currencyId in that order; the transition argument
     * of the callback is not kept.
     */
    private final List<String[]> navigations = new ArrayList<>();
    /**
     * Maps a request path without its query string to the reply body; it is concurrent because the
     * server's dispatcher thread reads it while the test thread fills it.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Filled on the server thread and drained by next, so the test sees only requests that got a
     * reply.
     */
    private final BlockingQueue<RecordedRequest> apiCalls = new LinkedBlockingQueue<>();

    /** Stands where the dashboard's pager puts the tab. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because the window is built from the theme
            // during creation.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Query strings are cut off so one key answers every variant of a path, for
                // example "/api/meta/country/list?bene=true&routing=true" becomes
                // "/api/meta/country/list".
                String path = request.getPath().replaceAll("\\?.*", "");
                // Paths with no canned reply get a 404 and are never queued, so a test with an
                // empty map records no calls at all.
                if (!replies.containsKey(path)) return new MockResponse().setResponseCode(404);
                apiCalls.add(request);
                return new MockResponse().setBody(replies.get(path));
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // The profile's nationalityId "94" matches the countryId 94 entry in the country replies,
        // which is how the tab picks its default country.
        AppSessionPrefs.Companion.initialize(AppController.getInstance()).setProfile(new JSONObject().put("nationalityId", "94"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }


    /**
     * Builds one route entry from doubles, so rate(100, 26800, 268, 3) gives domAmount 100.0,
     * forAmount 26800.0, domXRateStr "268.0", deliveryDuration "3h" and completionTT 3, with a
     * fixed txnFee of 0.5.
     */
    private static String rate(double dom, double forAmount, double xrate, long tt) {
        return "{\"exRateBreakup\":{\"domAmount\":" + dom + ",\"forAmount\":" + forAmount + ",\"domXRate\":" + xrate + ",\"domXRateStr\":\"" + xrate + "\"},\"txnFee\":0.5,"
                + "\"trnxRoutingPaths\":{\"bankFullName\":\"BANK\",\"estimatedDeliveryDetails\":{\"deliveryDuration\":\"" + tt + "h\",\"completionTT\":" + tt + "}}}";
    }

    private ExchangeRateFragment openTab() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The navigation callback only records its arguments, so a test can tell whether the tab
        // tried to move on and with which country and currency.
        ExchangeRateFragment tab = ExchangeRateFragment.ExchangeRateFragmentFactory.newInstance((title, url, transition, countryId, currencyId) ->
                navigations.add(new String[]{title, url, countryId, currencyId}));
        // commitNow attaches the fragment synchronously, so its views and presenter exist as soon
        // as openTab returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }


    /**
     * Polls up to 100 times with a 50 ms wait, about five seconds in all, idling the looper once
     * more after a hit so the reply's follow-up call can start.
     */
    private RecordedRequest next() throws Exception {
        // replies land on the main looper, which starts the next call: keep it running while waiting
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest r = apiCalls.poll(50, TimeUnit.MILLISECONDS);
            if (r != null) {
                shadowOf(Looper.getMainLooper()).idle();
                return r;
            }
        }
        // Null means no answered request arrived within the polling window.
        return null;
    }

    @Test
    public void ratesForTheCustomersCountryAreQuotedAndLeadToSendMoney() throws Exception {
        replies.put("/api/meta/country/list", envelope("SUCCESS", "", "", "[{\"countryId\":\"5\",\"countryName\":\"Egypt\"},"
                + "{\"countryId\":\"94\",\"countryName\":\"India\",\"quoteName\":\"IND\"}]"));
        replies.put("/pub/meta/bnfcry/ccy/v2", envelope("SUCCESS", "", "", "[{\"currencyId\":9,\"quoteName\":\"USD\",\"countryId\":1},"
                + "{\"currencyId\":27,\"quoteName\":\"INR\",\"countryId\":94}]"));
        // Three routes in total, two under NO_BENE_DEDUCT and one under BENE_DEDUCT, so a
        // collapsed list of two leaves one hidden.
        replies.put("/pub/remitt/xrate/routes", envelope("SUCCESS", "", "", "{\"results\":[{\"dynamicRoutingPricingList\":["
                + "{\"NO_BENE_DEDUCT\":[" + rate(100, 27000, 270, 2) + "," + rate(100, 26900, 269, 1) + "]},"
                + "{\"BENE_DEDUCT\":[" + rate(100, 26800, 268, 3) + "]}]}]}"));
        ExchangeRateFragment tab = openTab();
        tab.refresh();

        // The three calls must come in this order: countries, then currencies for country 94, then
        // the quote.
        assertEquals("/api/meta/country/list?bene=true&routing=true", next().getPath());
        assertEquals("/pub/meta/bnfcry/ccy/v2?countryId=94", next().getPath());
        RecordedRequest quote = next();
        assertEquals("/pub/remitt/xrate/routes", quote.getPath());
        JSONObject body = new JSONObject(quote.getBody().readUtf8());
        // The quote is asked for a fixed local amount of 100, with no foreign amount sent.
        assertEquals("100", body.getString("localAmount"));
        assertFalse(body.has("foreignAmount"));
        assertEquals("94", body.getString("countryId"));
        // Currency 27 is the INR entry whose countryId is 94, chosen from the two currencies in
        // the reply.
        assertEquals("27", body.getString("currencyId"));

        DashboardViewModel vm = tab.getPresenter();
        // The adapter is set only after the quote reply is processed, so the checks below wait for
        // it.
        idleUntil(() -> vm.itemsAdapter.get() != null);
        assertEquals("India", vm.countryName.get());
        assertEquals("INR", vm.currencyName.get());
        // the first route (bene deduct first) is selected and fills the foreign amount; two rows show while collapsed
        assertTrue((String) vm.foreignAmount.get(), ((String) vm.foreignAmount.get()).replace(",", "").startsWith("26800"));
        assertEquals(2, ((ExchangeRateAdapter) vm.itemsAdapter.get()).getItemCount());
        assertEquals(Boolean.TRUE, vm.hasMoreRates.get());

        // The tab navigates with the preselected country 94 and currency 27 and the title
        // "exchangeRate".
        vm.onNextClicked(null);
        assertEquals(1, navigations.size());
        assertEquals("exchangeRate", navigations.get(0)[0]);
        assertEquals("94", navigations.get(0)[2]);
        assertEquals("27", navigations.get(0)[3]);
    }

    @Test
    public void quoteRefusalsAreExplainedAndClearTheForeignAmount() throws Exception {
        replies.put("/api/meta/country/list", envelope("SUCCESS", "", "", "[{\"countryId\":\"94\",\"countryName\":\"India\"}]"));
        replies.put("/pub/meta/bnfcry/ccy/v2", envelope("SUCCESS", "", "", "[{\"currencyId\":27,\"quoteName\":\"INR\",\"countryId\":94}]"));
        // A non-SUCCESS status from the route call must surface the routing-unavailable message on
        // screen.
        replies.put("/pub/remitt/xrate/routes", envelope("EXCH_ROUTING_DEAILS_NOT_AVAIL", "", "", "{}"));
        ExchangeRateFragment tab = openTab();
        tab.refresh();
        // The first two calls answer countries and currencies; the third, asserted non-null, is
        // the refused quote.
        next();
        next();
        assertNotNull(next());
        View decor = tab.requireActivity().getWindow().getDecorView();
        String text = tab.getString(com.evvato.amxremit.R.string.exchange_routing_detail_not_available_error_msg);
        idleUntil(() -> shows(decor, text));
        assertTrue(shows(decor, text));
        // The refusal leaves the foreign amount as an empty string rather than a stale value.
        assertEquals("", tab.getPresenter().foreignAmount.get());
    }

    @Test
    public void nextBeforeTheCurrencyHasLoadedAsksForOne() throws Exception {
        // No replies are set and refresh is never called, so no currency is ever chosen before
        // next is pressed.
        ExchangeRateFragment tab = openTab();
        tab.getPresenter().onNextClicked(null);
        View decor = tab.requireActivity().getWindow().getDecorView();
        String text = tab.getString(com.evvato.amxremit.R.string.please_select_currency);
        idleUntil(() -> shows(decor, text));
        assertTrue(shows(decor, text));
        // The missing currency stops the tab before the navigation callback is reached.
        assertTrue(navigations.isEmpty());
    }
}
