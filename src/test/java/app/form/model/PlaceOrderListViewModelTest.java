/*
 * Opens the rate-order list screen against a fresh MockWebServer in each test, with one queued
 * reply, and checks that the screen asks for its list with a GET. The result is then read through
 * the view model held by the screen's FabMenuBinding. The list arrives asynchronously, so
 * idleUntil pumps the main looper until the adapter or message is set. Rows are read from the
 * adapter's private items field by reflection, and a tapped row is followed to the intent it
 * starts.
 */
package app.form.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.model.PlaceOrderModel;
import com.evvato.amxremit.placeorder.activity.AddEditPlaceOrderActivity;
import com.evvato.amxremit.placeorder.activity.PlaceOrderListActivity;

import java.util.concurrent.TimeUnit;

import app.adapter.IconState;
import app.databinding.FabMenuBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20: the rate-order list loads from /api/po/list, newest first, and a row opens the order form. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderListViewModelTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps queued replies from carrying over between tests.
        server = new MockWebServer();
        server.start();
        // The base URL loses its trailing slash, so the request path seen below is exactly
        // /api/po/list.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the reply envelope; messageKey repeats statusKey and data is inserted raw, so it must
     * already be valid JSON.
     */
    private static String envelope(String status, String statusKey, String message, String data) {
        return "{\"status\":\"" + status + "\",\"statusKey\":\"" + statusKey + "\",\"message\":\"" + message
                + "\",\"messageKey\":\"" + statusKey + "\",\"timestamp\":\"1\",\"redirectUrl\":\"\",\"data\":" + data + "}";
    }

    private PlaceOrderListActivity openList(String body) throws Exception {
        // Queued before the activity is built, so it answers the first request the screen makes;
        // each call queues one reply, and replies are served in order.
        server.enqueue(new MockResponse().setBody(body));
        PlaceOrderListActivity activity = Robolectric.buildActivity(PlaceOrderListActivity.class, new Intent()).setup().get();
        // Waits up to five seconds; a null request fails with the message given.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("the list is requested", request);
        assertEquals("GET", request.getMethod());
        assertEquals("/api/po/list", request.getPath());
        return activity;
    }

    private static PlaceOrderListViewModel viewModel(PlaceOrderListActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        FabMenuBinding binding = DataBindingUtil.getBinding(content.getChildAt(0));
        return binding.getViewModel();
    }

    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        // Runs at most 100 rounds of idling plus a 20 ms sleep, about two seconds; on timeout it
        // returns silently and leaves the failure to the assertion that follows.
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listsOrdersNewestFirstAndOpensTheTappedOne() throws Exception {
        PlaceOrderListActivity activity = openList(envelope("200", "SUCCESS", "", "["
                + "{\"placeOrderId\":1,\"createdDate\":\"1600\",\"foreignCurrencyQuote\":\"INR\",\"baseCurrencyQuote\":\"KWD\"},"
                + "{\"placeOrderId\":2,\"createdDate\":\"1700\",\"foreignCurrencyQuote\":\"PHP\",\"baseCurrencyQuote\":\"KWD\"}]"));
        PlaceOrderListViewModel vm = viewModel(activity);
        idleUntil(() -> vm.ordersAdapter.get() != null);

        IconState adapter = (IconState) vm.ordersAdapter.get();
        assertEquals(2, adapter.getItemCount());
        java.util.List<?> rows = adapterItems(adapter);
        PlaceOrderItemViewModel first = (PlaceOrderItemViewModel) rows.get(0);
        // quoteText shows the base currency, a newline, then the foreign currency.
        assertEquals("KWD\nPHP", first.quoteText.get());

        // A null view is enough for the click to start the next screen.
        first.onItemClicked(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddEditPlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        // The tapped order travels as the Parcelable extra selectedPO.
        PlaceOrderModel selected = next.getParcelableExtra("selectedPO");
        assertEquals(Integer.valueOf(2), selected.getPlaceOrderId());
    }

    @Test
    public void emptyListAndServerErrorShowTheErrorScreen() throws Exception {
        // An empty list with a success status shows the no-records message.
        PlaceOrderListViewModel empty = viewModel(openList(envelope("200", "SUCCESS", "", "[]")));
        idleUntil(() -> "No Records Found.".equals(empty.helper.viewModel.firstMessage.get()));
        assertEquals("No Records Found.", empty.helper.viewModel.firstMessage.get());

        // A 500 status shows the server's message instead of the no-records text.
        PlaceOrderListViewModel failed = viewModel(openList(envelope("500", "SERVER_ERROR", "Service unavailable", "[]")));
        idleUntil(() -> "Service unavailable".equals(failed.helper.viewModel.firstMessage.get()));
        assertEquals("Service unavailable", failed.helper.viewModel.firstMessage.get());
    }

    private static java.util.List<?> adapterItems(IconState adapter) throws Exception {
        // Reads the private items field by name, so renaming it in IconState breaks this test.
        java.lang.reflect.Field items = IconState.class.getDeclaredField("items");
        items.setAccessible(true);
        return (java.util.List<?>) items.get(adapter);
    }
}
