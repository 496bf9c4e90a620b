/*
 * Opens the signed-in dashboard against a local mock server and checks its startup requests, tabs,
 * pages and recreated fragments. Setup queues twenty identical SUCCESS replies for the startup
 * calls; tests that need other answers install a Dispatcher, which replaces that queue, so those
 * replies go unused. Request paths are recorded in thread-safe collections because the dispatcher
 * runs on the server's thread while the test reads on its own. recreatedPage builds the hub,
 * recreates it and returns the first fragment of a kind, so the last four tests check that each
 * page still gets its model after recreation.
 */
package com.evvato.amxremit.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.R;
import com.evvato.amxremit.ScreenWait;
import com.evvato.amxremit.model.TransactionHistoryModel;
import com.evvato.amxremit.utils.spaceItemBar.SpaceNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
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

/** J9: the signed-in hub opens with its pages and asks the server for what its home shows. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * A new server per test instance; queued replies are served one per request in order.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // Twenty replies with the same data shape answer whichever startup calls come first; their
        // order does not matter here.
        for (int i = 0; i < 20; i++) {
            server.enqueue(new MockResponse().setBody(ScreenWait.envelope("SUCCESS", "", "", "{\"results\":[],\"loungeDetails\":\"null\",\"displayBanner\":false}")));
        }
        server.start();
        // The trailing slash is removed so the app's paths join the base URL with a single slash.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // On a device the manifest's FirebaseInitProvider does this; Robolectric starts no providers.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, passed or failed.
        server.shutdown();
    }

    @Test
    public void dashboardOpensWithItsPagesAndLoadsItsHome() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        java.util.List<String> paths = new java.util.ArrayList<>();
        // Collects paths until two seconds pass with no request, so calls sent after earlier
        // replies are caught as well.
        for (RecordedRequest r; (r = server.takeRequest(2, TimeUnit.SECONDS)) != null; ) {
            paths.add(r.getPath());
            // An always-true condition, called after each request to give the app a chance to act
            // on its reply.
            ScreenWait.idleUntil(() -> true);
        }

        assertTrue(paths.toString(), paths.contains("/api/user/perms/dashboard"));
        assertTrue(paths.toString(), paths.contains("/api/meta/ccy/list"));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertNotNull(pager.getAdapter());
        // The pager must have at least one page after setup.
        assertFalse(pager.getAdapter().getCount() == 0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void beneficiaryTabShowsTheBeneficiaryPage() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // the permission check answers SUCCESS; tab 3 shows pager page 4, the beneficiary list
        ((SpaceNavigationView) activity.findViewById(R.id.space)).changeCurrentItem(3);
        ScreenWait.idleUntil(() -> pager.getCurrentItem() == 4);
        assertEquals(4, pager.getCurrentItem());
    }

    /** A tutorial icon of the home looks up the videos of its own feature. */
    @Test
    public void tutorialIconLooksUpItsOwnFeature() throws Exception {
        // Written on the server's thread and read on the test's, hence a copy-on-write list.
        List<String> paths = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                // The tag lookup gets a code/id list; every other path gets the usual SUCCESS
                // envelope.
                if (request.getPath().startsWith("/folio/api/v1/dms/tags")) {
                    return new MockResponse().setBody("{\"success\":true,\"results\":[{\"code\":\"post_login_banner\",\"_id\":\"B\"},"
                            + "{\"code\":\"ar\",\"_id\":\"AR\"},{\"code\":\"en\",\"_id\":\"EN\"}]}");
                }
                return new MockResponse().setBody(ScreenWait.envelope("SUCCESS", "", "", "{\"results\":[],\"loungeDetails\":\"null\",\"displayBanner\":false}"));
            }
        });
        // A profile with a customer id is stored before the hub is built.
        AppSessionPrefs.Companion.initialize(RuntimeEnvironment.getApplication()).setProfile(new JSONObject().put("customerId", "C77"));
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        activity.findViewById(R.id.view_video_repeat_remit).performClick();
        // Waits for a path whose keywords parameter has at least one character before the next
        // '&'.
        ScreenWait.idleUntil(() -> paths.stream().anyMatch(p -> p.matches(".*keywords=[^&].*")));
        // The looked-up keywords must start with the clicked icon's feature.
        assertTrue(paths.toString(), paths.stream().anyMatch(p -> p.contains("keywords=Repeat")));
    }

    /** A failed customer-meta request is left for the error screen's retry, not sent again at once. */
    @Test
    public void failedCustomerMetaIsNotSentAgainByItself() throws Exception {
        // Incremented on the server's thread, so an atomic counter is used.
        AtomicInteger metaRequests = new AtomicInteger();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/pub/v2/user/meta")) {
                    metaRequests.incrementAndGet();
                    // Every customer-meta request gets a 503 with no body.
                    return new MockResponse().setResponseCode(503);
                }
                return new MockResponse().setBody(ScreenWait.envelope("SUCCESS", "", "", "{\"results\":[],\"loungeDetails\":\"null\",\"displayBanner\":false}"));
            }
        });
        Robolectric.buildActivity(DashboardActivity.class).setup();
        // The wait gives any resend time to happen; more than three requests is a count the test
        // expects never to reach.
        ScreenWait.idleUntil(() -> metaRequests.get() > 3);
        // Exactly one meta request: the failure must not be retried on its own.
        assertEquals(1, metaRequests.get());
    }

    /** The history page's orders list shows the customer's foreign-currency orders. */
    @Test
    public void historyOrdersListShowsTheForeignCurrencyOrders() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // One order for the orders list, while the pending list answers not-found with an
                // empty array.
                if (request.getPath().startsWith("/api/fxo/tranx/list")) {
                    return new MockResponse().setBody(ScreenWait.envelope("SUCCESS", "", "", "[{\"idno\":\"41\",\"documentNumber\":\"41\","
                            + "\"documentFinanceYear\":\"2026\",\"documentDate\":\"10/12/2026 00:00\",\"currencyQuoteName\":\"USD\","
                            + "\"localTrnxAmount\":30.5,\"orderStatusCode\":\"ORD\"}]"));
                }
                if (request.getPath().startsWith("/api/user/tranx/pending/list")) {
                    return new MockResponse().setBody(ScreenWait.envelope("TRANSACTION_HISTORY_NOT_FOUND", "No pending applications", "", "[]"));
                }
                return new MockResponse().setBody(ScreenWait.envelope("SUCCESS", "", "", "{\"results\":[],\"loungeDetails\":\"null\",\"displayBanner\":false}"));
            }
        });
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewGroup ordersPage = activity.findViewById(R.id.swipe_cont_online_appl);
        RecyclerView orders = null;
        // Scans the page's direct children for the list; if several are lists, the last one is
        // kept.
        for (int i = 0; i < ordersPage.getChildCount(); i++) {
            View child = ordersPage.getChildAt(i);
            if (child instanceof RecyclerView) orders = (RecyclerView) child;
        }
        // The lambda below needs an effectively final variable, and orders is reassigned in the
        // loop.
        RecyclerView list = orders;
        ScreenWait.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertNotNull(list.getAdapter());
        // One order was served, so the list must show exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A recent transfer whose beneficiary has errors hides its card content. */
    @Test
    public void recentTransferWithBeneficiaryErrorsHidesItsContent() throws Exception {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // A history whose beneficiaryErrorStatus holds one entry.
        TransactionHistoryModel history = new Gson().fromJson(
                "{\"beneficiaryErrorStatus\":[{\"errorCode\":\"BANK_CLOSED\"}]}", TransactionHistoryModel.class);
        // The view model gets the activity, the history, two callbacks that do nothing, false and
        // 0; its errorVisible must read false.
        assertFalse(new TransactionHistoryViewModel(activity, history, p -> { }, p -> { }, false, 0).errorVisible.get());
    }

    /** The page of that kind that the system put back when it recreated the hub (a rotation). */
    private static <T> T recreatedPage(Class<T> kind) {
        ActivityController<DashboardActivity> hub = Robolectric.buildActivity(DashboardActivity.class).setup();
        // Recreation is where the system puts the fragments back, so the pages read afterwards are
        // the restored ones.
        hub.recreate();
        for (Fragment page : hub.get().getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) return kind.cast(page);
        }
        return null;
    }

    @Test
    public void recreatedTransactionsPageStillLoads() {
        assertNotNull(recreatedPage(DashboardFragment.class).getMBinding().getModel());
    }

    @Test
    public void recreatedExchangeRatePageStillQuotes() throws Exception {
        // The profile's nationality is set before the hub is built and recreated, so the rate page
        // has it from the start.
        AppSessionPrefs.Companion.initialize(RuntimeEnvironment.getApplication()).setProfile(new JSONObject().put("nationalityId", "94"));
        assertNotNull(recreatedPage(ExchangeRateFragment.class).getPresenter());
    }

    @Test
    public void recreatedBeneficiaryPageStillLists() {
        assertNotNull(recreatedPage(BeneficiaryFragment.class).getMBinding().getViewModel());
    }

    @Test
    public void recreatedHomePageStillWorks() {
        assertNotNull(recreatedPage(WhatsNewFragment.class).getPresenter());
    }
}
