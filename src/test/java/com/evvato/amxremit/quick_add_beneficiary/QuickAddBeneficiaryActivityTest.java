/*
 * Drives QuickAddBeneficiaryActivity under Robolectric, with a MockWebServer standing in for the
 * backend. The first test queues four enveloped answers in the order the screen asks for them
 * (init, section meta, push, pull) and reads each request back in that order with next(), which
 * also idles the main looper. The other tests either fill the group list by hand or bind two
 * DynamicItems to one view holder through DynamicItemAdapter, to check what carries over when a
 * row is reused. setUp points the app at the server, and tearDown resets ApiClient and stops the
 * server.
 */
package com.evvato.amxremit.quick_add_beneficiary;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import app.beneficiary.ui.DynamicItem;
import app.beneficiary.ui.DynamicItemAdapter;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.quick_add_beneficiary.model.AddBeneFieldModel;
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePullModel;
import com.evvato.amxremit.quick_add_beneficiary.model.AddBenePushValueFieldsModel;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J17: the quick form starts a session, pushes country and currency to the first section and shows it as one choice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class QuickAddBeneficiaryActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and queue.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        ApiClient.reset(false);
        server.shutdown();
    }

    /**
     * Wraps data, given as raw JSON text, in a SUCCESS envelope whose two middle fields are empty.
     */
    private static String ok(String data) {
        return envelope("SUCCESS", "", "", data);
    }

    @Test
    public void firstSectionIsPushedAndShown() throws Exception {
        // MockWebServer serves queued answers in request order; this empty object answers init.
        server.enqueue(new MockResponse().setBody(ok("{}")));
        // Section meta answer: BANK has order 1 and is not last, and PERSONAL has order 2 and is
        // last.
        server.enqueue(new MockResponse().setBody(ok("[{\"name\":\"BANK\",\"order\":1,\"last\":false},{\"name\":\"PERSONAL\",\"order\":2,\"last\":true}]")));
        // Push answer with an empty error object; the test expects a pull to follow it.
        server.enqueue(new MockResponse().setBody(ok("{\"error\":{}}")));
        // Pull answer for BANK: one step whose COUNTRY and CURRENCY defaults are id 94 and id 4,
        // the same as the intent extras.
        server.enqueue(new MockResponse().setBody(ok("{\"section\":{\"name\":\"BANK\",\"order\":1,\"last\":false},\"steps\":[{\"step\":\"CC\",\"last\":false,\"fields\":["
                + "{\"name\":\"COUNTRY\",\"type\":\"OPTION\",\"required\":true,\"defaultValue\":{\"id\":94,\"code\":\"IND\",\"name\":\"India\"}},"
                + "{\"name\":\"CURRENCY\",\"type\":\"OPTION\",\"required\":true,\"defaultValue\":{\"id\":4,\"code\":\"INR\",\"name\":\"Rupee\"}}]}]}")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickAddBeneficiaryActivity.class);
        // The Country and Currency extras are what gets pushed; id 94 is what the push body is
        // later checked for.
        intent.putExtra("Country", new AddBenePushValueFieldsModel(94, "IND", "India", "", false));
        intent.putExtra("Currency", new AddBenePushValueFieldsModel(4, "INR", "Rupee", "", false));
        // setup() runs the lifecycle up to resume, and the first request is expected to be init.
        QuickAddBeneficiaryActivity activity = Robolectric.buildActivity(QuickAddBeneficiaryActivity.class, intent).setup().get();

        // Each next() takes one request in arrival order, so these asserts also fix the call
        // sequence: init, meta, push, pull.
        assertEquals("/api/form/init", next().getPath());
        RecordedRequest meta = next();
        assertEquals("GET", meta.getMethod());
        assertEquals("/api/form/fetch-section-meta", meta.getPath());
        RecordedRequest push = next();
        assertEquals("/api/form/push", push.getPath());
        String pushed = push.getBody().readUtf8();
        // The pushed body is passed as the failure message, so a mismatch shows what was actually
        // sent.
        assertTrue(pushed, pushed.contains("COUNTRY") && pushed.contains("CURRENCY")  && pushed.contains("\"id\":94"));
        RecordedRequest pull = next();
        assertEquals("/api/form/pull", pull.getPath());
        // The section named in the pull is BANK, the order-1 section from the meta answer.
        assertTrue(pull.getBody().readUtf8().contains("\"currentSection\":\"BANK\""));

        // Polls up to 100 times with 20 ms sleeps, about 2 s plus idling, and stops early once the
        // first field's default name reads India-INR.
        for (int i = 0; i < 100 && !"India-INR".equals(firstChoice(activity)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Only BANK was pulled, so exactly one group is expected.
        assertEquals(1, activity.getDynamicGroupItems().size());
        // The first group shows the pushed pair as one choice, and its fields being filled sends the section to validation.
        assertEquals("India-INR", firstChoice(activity));
        RecordedRequest validate = next();
        assertEquals("/api/form/validate", validate.getPath());
    }

    /** A change in a group removes every group after it from the list, however many follow. */
    @Test
    public void allLaterGroupsAreRemoved() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickAddBeneficiaryActivity.class);
        intent.putExtra("Country", new AddBenePushValueFieldsModel(94, "IND", "India", "", false));
        intent.putExtra("Currency", new AddBenePushValueFieldsModel(4, "INR", "Rupee", "", false));
        // No answers are queued in this test; the groups under test come from the hand-built list
        // below.
        QuickAddBeneficiaryActivity activity = Robolectric.buildActivity(QuickAddBeneficiaryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Builds four groups, S1 to S4 with orders 1 to 4, each with one BANK option field whose
        // default id is the group's number.
        for (int i = 1; i <= 4; i++) {
            activity.getDynamicGroupItems().add(new Gson().fromJson("{\"section\":{\"name\":\"S" + i + "\",\"order\":" + i + "},\"steps\":[{\"step\":\"BANK\",\"last\":true,\"fields\":"
                    + "[{\"name\":\"BANK\",\"type\":\"OPTION\",\"required\":true,\"defaultValue\":{\"id\":" + i + ",\"code\":\"B\",\"name\":\"Bank " + i + "\"}}]}]}", AddBenePullModel.class));
        }
        // The list was changed without the adapter knowing, so it is told here before any rows can
        // be laid out.
        list.getAdapter().notifyDataSetChanged();
        // Idling for a second lets the RecyclerView lay out rows for the four groups.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Removing from position 0 keeps that group and drops the three after it, so one row is
        // expected.
        activity.removeItemFromListFromSelectedPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getChildCount counts laid-out row views, which is why the looper is idled first.
        assertEquals(1, list.getChildCount());
    }

    /** A text row that is rebound to another field writes what is typed into that field only. */
    @Test
    public void reboundTextRowKeepsTheEarlierFieldsValue() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickAddBeneficiaryActivity.class);
        intent.putExtra("Country", new AddBenePushValueFieldsModel(94, "IND", "India", "", false));
        intent.putExtra("Currency", new AddBenePushValueFieldsModel(4, "INR", "Rupee", "", false));
        QuickAddBeneficiaryActivity activity = Robolectric.buildActivity(QuickAddBeneficiaryActivity.class, intent).setup().get();
        List<DynamicItem> items = new ArrayList<>();
        for (String value : new String[]{"111", "222"}) {
            // Two text rows (view type 1) holding 111 and 222, each with a NUMBERS_ONLY rule that
            // has a pattern.
            items.add(new DynamicItem(1, 0, new Gson().fromJson("{\"label\":\"Account\",\"required\":true,\"editable\":true,"
                    + "\"validationRegex\":[{\"key\":\"NUMBERS_ONLY\",\"value\":\"[0-9]\"}],\"defaultValue\":{\"value\":\"" + value + "\"}}",
                    AddBeneFieldModel.class), 0, ""));
        }
        DynamicItemAdapter adapter = new DynamicItemAdapter(activity, items);
        // One holder is bound to item 0 and then to item 1, the way a recycled row is reused.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(activity.findViewById(R.id.recycler_view), 1);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        ((EditText) holder.itemView.findViewById(R.id.edit_text)).setText("333");

        // Typing after the rebind must reach item 1 only: 111 stays, and 333 replaces 222.
        assertEquals("111", items.get(0).getAddBeneFieldModel().defaultValue.getValue());
        assertEquals("333", items.get(1).getAddBeneFieldModel().defaultValue.getValue());
    }

    /** A read-only choice bound to a row that an editable choice used opens nothing when tapped. */
    @Test
    public void reboundReadOnlyChoiceIgnoresTaps() {
        List<DynamicItem> tapped = new ArrayList<>();
        // Type 0 is the choice row; the first field is editable and has a section, the second is
        // read-only, so a listener still wired from the first bind would record a tap.
        RecyclerView.ViewHolder holder = rebound(0, "{\"label\":\"Bank\",\"editable\":true,\"section\":\"ADDBENE_SECTION_1\"}",
                "{\"label\":\"Branch\",\"editable\":false}", (position, item, option, group) -> tapped.add(item));
        // The listener adds to tapped on any call, so an empty list means no open happened.
        holder.itemView.findViewById(R.id.view_spinner_click).performClick();
        assertTrue(tapped.isEmpty());
    }

    /** A choice with no value bound to a row that showed another choice shows no value. */
    @Test
    public void reboundChoiceWithoutValueShowsNone() {
        // The first field shows a named value with id 3001, and the second has no defaultValue at
        // all.
        RecyclerView.ViewHolder holder = rebound(0, "{\"label\":\"Bank\",\"editable\":true,\"defaultValue\":{\"id\":3001,\"name\":\"BDO UNIBANK\"}}",
                "{\"label\":\"Branch\",\"editable\":true}", null);
        // The text must be empty rather than the earlier field's name.
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.spinner_text)).getText().toString());
    }

    /** A text row bound to a row that a number field used takes letters again. */
    @Test
    public void reboundTextRowTakesLetters() {
        // Type 1 text row, bound first to a NUMBERS_ONLY field and then to a LETTERS field.
        RecyclerView.ViewHolder holder = rebound(1, "{\"label\":\"Mobile\",\"editable\":true,\"validationRegex\":[{\"key\":\"NUMBERS_ONLY\"}]}",
                "{\"label\":\"Name\",\"editable\":true,\"validationRegex\":[{\"key\":\"LETTERS\"}]}", null);
        // Exactly TYPE_CLASS_TEXT is expected, so a number class or any flag left over from the
        // first bind fails the check.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) holder.itemView.findViewById(R.id.edit_text)).getInputType());
    }

    /** One row of the given type bound to the first field, then to the second. */
    private static RecyclerView.ViewHolder rebound(int type, String first, String second, DynamicItemAdapter.DynamicItemClickListener listener) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuickAddBeneficiaryActivity.class);
        intent.putExtra("Country", new AddBenePushValueFieldsModel(94, "IND", "India", "", false));
        intent.putExtra("Currency", new AddBenePushValueFieldsModel(4, "INR", "Rupee", "", false));
        // A real activity is needed as the adapter's context and for the recycler_view parent
        // passed to onCreateViewHolder.
        QuickAddBeneficiaryActivity activity = Robolectric.buildActivity(QuickAddBeneficiaryActivity.class, intent).setup().get();
        List<DynamicItem> items = new ArrayList<>();
        for (String field : new String[]{first, second}) {
            // Both items use the same view type, so one holder fits both.
            items.add(new DynamicItem(type, 0, new Gson().fromJson(field, AddBeneFieldModel.class), 0, ""));
        }
        DynamicItemAdapter adapter = new DynamicItemAdapter(activity, items);
        // A null listener leaves the adapter without one.
        if (listener != null) adapter.setOnItemClickListener(listener);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(activity.findViewById(R.id.recycler_view), type);
        // Binding position 0 and then 1 on the same holder is the reuse under test; the returned
        // holder shows the second bind.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        return holder;
    }

    /** The next request, idling the main looper (where the previous answer starts it) until it arrives. */
    private RecordedRequest next() throws InterruptedException {
        RecordedRequest r = null;
        // Up to 100 rounds of idling plus a 50 ms wait, about 5 s; if nothing arrives it returns
        // null, and the caller's getPath then throws.
        for (int i = 0; i < 100 && r == null; i++) {
            // Idling on every round, not just once, also runs work queued by an answer that
            // arrives during a wait.
            shadowOf(Looper.getMainLooper()).idle();
            r = server.takeRequest(50, TimeUnit.MILLISECONDS);
        }
        return r;
    }

    /**
     * Reads the default name of the first field of the first step of the first group, and returns
     * null on an empty list so the polling loop keeps going; a group with no steps or fields
     * throws instead.
     */
    private static String firstChoice(QuickAddBeneficiaryActivity activity) {
        return activity.getDynamicGroupItems().isEmpty() ? null
                : activity.getDynamicGroupItems().get(0).steps.get(0).fields.get(0).defaultValue.getName();
    }
}
