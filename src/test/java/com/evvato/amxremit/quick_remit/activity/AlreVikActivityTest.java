/*
 * Drives the repeat-cart screen against a local mock server. setUp points the app at that server,
 * stores a customer profile and puts two items into the shared AlreVikState, and open() starts the
 * activity with two picked beneficiaries and checks that they reach the validate endpoint
 * unchanged. Each test then queues the save reply, calls submitCart on the activity's view model
 * and reads the save request. It then checks either the hand-off to the cart or the refusal
 * message. Replies are served in the order they are enqueued, so each enqueue must come before the
 * call that sends its request.
 */
package com.evvato.amxremit.quick_remit.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.idleUntil;
import static com.evvato.amxremit.ScreenWait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.evvato.amxremit.fxOrder.activities.MyCartActivity;
import com.evvato.amxremit.model.BeneficiaryModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.alrevik.AlreVikState;
import app.beneficiary.BeneficiaryItem;
import app.databinding.RecipientScreenBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J12: a repeat cart is validated item by item, saved with its valid items and leads to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AlreVikActivityTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own server with an empty
     * reply queue.
     */
    private final MockWebServer server = new MockWebServer();


    @Before
    public void setUp() throws Exception {
        server.start();
        // The trailing slash is cut from the server root so that the base URL has none, and paths
        // such as /api/remitt/repeat/cart/validate compare exactly.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // The profile carries only a customerId, and it is stored before any activity is built.
        AppSessionPrefs.Companion.initialize(AppController.getInstance()).setProfile(new JSONObject().put("customerId", "C77"));
        ArrayList<BeneficiaryItem> items = new ArrayList<>();
        items.add(new BeneficiaryItem(true, new BeneficiaryModel()));
        items.add(new BeneficiaryItem(true, new BeneficiaryModel()));
        // The state comes from a shared getInstance(), so it is set again before every test and no
        // items carry over from an earlier one.
        AlreVikState.Companion.getInstance().setItems(items);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }


    /**
     * The validate reply must be queued first, because the activity posts to the validate endpoint
     * while setup() runs; the argument becomes the responseLst array in the reply data.
     */
    private AlreVikActivity open(String validated) throws Exception {
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{\"responseLst\":" + validated + "}")));
        JSONArray selected = new JSONArray("[{\"beneId\":7,\"localAmount\":50},{\"beneId\":8,\"localAmount\":60}]");
        AlreVikActivity activity = Robolectric.buildActivity(AlreVikActivity.class, new Intent()
                .putExtra("jsonArrayOfItemSelected", selected.toString()).putExtra("isRepeatTransaction", false)).setup().get();
        // If no request arrives within five seconds, takeRequest gives null and the next line
        // fails with a NullPointerException rather than an assertion.
        RecordedRequest validate = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/remitt/repeat/cart/validate", validate.getPath());
        // Both sides are reparsed and printed again, so the body must carry the same items and
        // values as the selected array.
        assertEquals(selected.toString(), new JSONArray(validate.getBody().readUtf8()).toString());
        return activity;
    }

    /**
     * The screen's root view is the first child of the content frame, and its data binding is read
     * from that view.
     */
    private static RecipientScreenBinding binding(AlreVikActivity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void validatedCartIsSavedWithItsValidItemsAndOpensTheCart() throws Exception {
        // Both items come back with a null exception, so both count as valid.
        AlreVikActivity activity = open("[{\"beneId\":7,\"localAmount\":50,\"exception\":null},"
                + "{\"beneId\":8,\"localAmount\":60,\"exception\":null}]");
        RecipientScreenBinding b = binding(activity);
        idleUntil(() -> b.recyclerView.getAdapter() != null);
        assertEquals(2, b.recyclerView.getAdapter().getItemCount());
        // With no item in error, the cancel button is enabled.
        assertTrue(b.cancelButton.isEnabled());

        // This reply is queued before submitCart so that the save request gets it; it carries a
        // shopping cart with one remittance application.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "/cart", "{\"shoppingCartDetails\":[{\"remittanceApplicationId\":501}]}")));
        activity.mVm.submitCart();
        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/remitt/repeat/cart/save", save.getPath());
        JSONArray saved = new JSONArray(save.getBody().readUtf8());
        // The save body is an array with one object per valid item, in the order sent, so beneId 7
        // comes first.
        assertEquals(2, saved.length());
        assertEquals(7, saved.getJSONObject(0).getInt("beneId"));

        // The one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is kept in
        // next[0] and not asked for a second time.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(MyCartActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("REMITTANCE", next[0].getStringExtra("fromActivity"));
    }

    @Test
    public void itemsWithRouteOrFieldErrorsBlockTheCartAndRefusalsAreShown() throws Exception {
        // Item 8 carries an INVALID_OR_MISSING_ROUTE error key and item 7 carries none.
        AlreVikActivity activity = open("[{\"beneId\":7,\"exception\":null},"
                + "{\"beneId\":8,\"exception\":{\"errorKey\":\"INVALID_OR_MISSING_ROUTE\"}}]");
        RecipientScreenBinding b = binding(activity);
        idleUntil(() -> b.recyclerView.getAdapter() != null);
        // One item in error is enough to disable the cancel button and show the right-hand layout.
        assertFalse(b.cancelButton.isEnabled());
        assertEquals(View.VISIBLE, b.rightLayout.getVisibility());

        // only the valid item is saved; a refusal shows the server's message
        server.enqueue(new MockResponse().setBody(envelope("LIMIT_EXCEEDED", "Daily limit reached", "", "{}")));
        activity.mVm.submitCart();
        JSONArray saved = new JSONArray(server.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8());
        // Item 8, which is in error, is left out of the save, so the array holds only beneId 7.
        assertEquals(1, saved.length());
        assertEquals(7, saved.getJSONObject(0).getInt("beneId"));
        // The message is searched for in the whole window's decor view, not just in the content
        // binding.
        View decor = activity.getWindow().getDecorView();
        idleUntil(() -> shows(decor, "Daily limit reached"));
        assertTrue(shows(decor, "Daily limit reached"));
    }

}
