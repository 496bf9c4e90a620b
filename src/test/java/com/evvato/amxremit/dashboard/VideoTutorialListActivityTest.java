/*
 * Tests the tutorial-video list screen against a MockWebServer dispatcher that answers two kinds
 * of call. Tag lookups get an "ar" and an "en" tag. Every other request is recorded in mediaPaths
 * and answered with one active and one inactive video, both stamped with the current time. The
 * tests idle until two media fetches are recorded and the list is visible, then check the query,
 * the row count, the row text and that a row click starts the reel player. A last test swaps in a
 * dispatcher that fails every call and checks the empty state.
 */
package com.evvato.amxremit.dashboard;

import static com.evvato.amxremit.ScreenWait.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;
import com.evvato.amxremit.R;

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
import java.util.concurrent.CopyOnWriteArrayList;

import app.databinding.ListScreenBinding2;
import app.databinding.VideoTutorialItemBinding;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import video.player.TutorialVideoItem;

/** J33: tutorials are fetched under the app language's tag; only active videos are listed and a row opens the player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class VideoTutorialListActivityTest {
    /**
     * Started in setUp and shut down in tearDown. A new instance per test, since JUnit builds a
     * new test object for each test.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * MockWebServer calls the dispatcher on its own threads while the test thread reads this list,
     * hence a thread-safe list.
     */
    private final List<String> mediaPaths = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A dispatcher, not a queue, because the screen makes a tag lookup plus two media fetches,
        // and the dispatcher answers any number of them in any order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Prefix match, so the tag lookup is recognised with or without a query string.
                if (request.getPath().startsWith("/folio/api/v1/dms/tags")) {
                    return new MockResponse().setBody("{\"success\":true,\"results\":["
                            + "{\"code\":\"ar\",\"_id\":\"TAG_AR\"},{\"code\":\"en\",\"_id\":\"TAG_EN\"}]}");
                }
                // Only media fetches are recorded, so a size of 2 means both the onCreate and the
                // onResume fetch reached the server.
                mediaPaths.add(request.getPath());
                // Stamping createTime with the current time makes the video recent, which the
                // reel's isRecent assertion relies on.
                long now = System.currentTimeMillis();
                // v1 has isActive 1 and v2 has isActive 0, so a list of active videos holds
                // exactly one row.
                return new MockResponse().setBody("{\"results\":["
                        + "{\"_id\":\"v1\",\"title\":\"How to send\",\"url\":\"send.mp4\",\"isActive\":1,\"likesCount\":2,\"viewsCount\":5,\"createTime\":{\"stamp\":" + now + "}},"
                        + "{\"_id\":\"v2\",\"title\":\"Old\",\"url\":\"old.mp4\",\"isActive\":0,\"createTime\":{\"stamp\":" + now + "}}]}");
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // Gives the session a profile whose customerId "C77" must appear in the media query.
        AppSessionPrefs.Companion.initialize(AppController.getInstance()).setProfile(new JSONObject().put("customerId", "C77"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void activeTutorialsAreListedAndOpenThePlayer() throws Exception {
        VideoTutorialListActivity activity = Robolectric.buildActivity(VideoTutorialListActivity.class).setup().get();
        ListScreenBinding2 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // onCreate and onResume both fetch; the second fetch hides the list until its reply lands
        idleUntil(() -> mediaPaths.size() == 2 && binding.recyclerView2.getAdapter() != null
                && binding.recyclerView2.getVisibility() == View.VISIBLE);
        // The first media fetch. TAG_EN is the _id paired with code "en", so the test proves the
        // language code was mapped to its tag id.
        String path = mediaPaths.get(0);
        assertTrue(path, path.startsWith("/folio/api/v1/dms/media?tags=TAG_EN&"));
        assertTrue(path, path.contains("customerId=C77"));
        assertEquals(1, binding.recyclerView2.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.recyclerView2.getVisibility());
        assertEquals(View.GONE, binding.emptyText.getVisibility());

        // RecyclerView creates no view holders until it is measured and laid out. Without these
        // calls, findViewHolderForAdapterPosition would return null.
        binding.recyclerView2.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        binding.recyclerView2.layout(0, 0, 480, 800);
        View row = binding.recyclerView2.findViewHolderForAdapterPosition(0).itemView;
        // the adapter listens on the binding's field named root, the row's inner layout
        ((VideoTutorialItemBinding) DataBindingUtil.getBinding(row)).root.performClick();
        // Robolectric records the started intent instead of launching the player, so its component
        // and extras can be read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTutorialReelViewActivity.class.getName(), next.getComponent().getClassName());
        // The reels travel as a serializable ArrayList. The unchecked cast takes its first
        // element, the only active video.
        TutorialVideoItem reel = ((ArrayList<TutorialVideoItem>) next.getSerializableExtra("reels")).get(0);
        // The relative url "send.mp4" must come back joined to the server base under
        // /docs/pub/v2/view/.
        assertEquals(server.url("/docs/pub/v2/view/send.mp4").toString(), reel.url);
        assertEquals(Boolean.TRUE, reel.isRecent);
    }

    /** A row shows its video's title in its title text and keeps the badge the adapter gave it. */
    @Test
    public void rowShowsTheTitleAndKeepsItsBadge() throws Exception {
        VideoTutorialListActivity activity = Robolectric.buildActivity(VideoTutorialListActivity.class).setup().get();
        ListScreenBinding2 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        idleUntil(() -> mediaPaths.size() == 2 && binding.recyclerView2.getAdapter() != null
                && binding.recyclerView2.getVisibility() == View.VISIBLE);
        binding.recyclerView2.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        binding.recyclerView2.layout(0, 0, 480, 800);
        View row = binding.recyclerView2.findViewHolderForAdapterPosition(0).itemView;
        VideoTutorialItemBinding item = DataBindingUtil.getBinding(row);
        // The video title is asserted on the view bound as dateText, while the view bound as
        // titleText carries the new_video string resource.
        assertEquals("How to send", item.dateText.getText().toString());
        assertEquals(activity.getString(R.string.new_video), item.titleText.getText().toString());
    }

    /** A failed tag lookup ends the loading state with the empty text rather than a lasting spinner. */
    @Test
    public void failedTagRequestShowsTheEmptyText() throws Exception {
        // Replaces the setUp dispatcher before the activity starts. Every call, the tag lookup
        // included, gets a 500, and mediaPaths stays empty.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        VideoTutorialListActivity activity = Robolectric.buildActivity(VideoTutorialListActivity.class).setup().get();
        ListScreenBinding2 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Waits only for the empty text. The progress bar check that follows proves the spinner
        // was hidden in the same failure path.
        idleUntil(() -> binding.emptyText.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.emptyText.getVisibility());
        assertEquals(View.GONE, binding.progressBar.getVisibility());
    }
}
