/*
 * Tests the Google-map branch locator with a FakeGoogleMap that records every marker added and a
 * MockWebServer that serves the branch list. The helpers find the toolbar binding and its
 * view-model, count adapter rows, collect marked places, and pick a governorate through the
 * title's dialog by searching its views for text. The tests cover loading and filtering, a failed
 * load closing the loader, kiosk mode and the radio switch back to branches, a stored location,
 * and the details dialog dialing a number. Each test waits on the main looper through idleUntil.
 */
package com.evvato.amxremit.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.RemitBranchModel;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.branch.BranchListAdapter;
import app.common.DialogManager;
import app.databinding.LoginHeaderBinding;
import app.maps.FakeGoogleMap;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J22 branch locator: the screen loads the branch list, lists every branch, marks those with
 * coordinates on the map, and filters by governorate; in kiosk mode it asks for kiosks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class BranchListActivityTest {

    /**
     * Three branches: two in different governorates with coordinates, and one without coordinates
     * whose govName is the string "null". The tests below count that one under "Others".
     */
    private static final String BRANCHES = "["
            + "{\"branchName\":\"Fahaheel\",\"govName\":\"Ahmadi\",\"latitude\":\"29.08\",\"longitude\":\"48.13\"},"
            + "{\"branchName\":\"Salmiya\",\"govName\":\"Hawally\",\"latitude\":\"29.33\",\"longitude\":\"48.07\"},"
            + "{\"branchName\":\"Mobile van\",\"govName\":\"null\"}]";

    private final MockWebServer server = new MockWebServer();
    /**
     * Markers drawn on the fake are kept in fake.markers. A new instance per test keeps the
     * markers of one test out of the next.
     */
    private final FakeGoogleMap fake = new FakeGoogleMap();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // No map renders under Robolectric: the screen draws on this one.
        BranchLocatorMap.googleMap = fake.map;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Polls up to 100 times with 20 ms sleeps, running main-looper tasks each pass, and returns
     * quietly even if the condition never held.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static LoginHeaderBinding binding(BranchListActivity activity) {
        // The toolbar belongs to the bound header layout. findBinding climbs from it to that
        // binding.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.toolbar));
    }

    private static int listed(BranchLocatorMap model) {
        // branchListState holds the list adapter, so its item count is the number of branches
        // listed.
        return ((BranchListAdapter) model.branchListState.get()).getItemCount();
    }

    /** The places marked on the map (a branch may be marked more than once). */
    private Set<String> marked() {
        // Collects each marker as "lat,lon" in a sorted set, so repeated markers at one place
        // count once.
        Set<String> places = new TreeSet<>();
        for (MarkerOptions marker : fake.markers) {
            places.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        return places;
    }

    /** Opens the governorate picker from the title and taps the row of the given name. */
    private static void pick(LoginHeaderBinding binding, String name) {
        // Tapping the title opens the governorate picker. The idle lets the dialog show before it
        // is read.
        binding.titleText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Searches the dialog's views for a TextView with the exact name text.
        View row = find(dialog.getWindow().getDecorView(), name);
        assertNotNull("no row " + name, row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The matched text may sit inside a clickable row, so the loop above climbs parents until
        // it reaches the view with a click listener, and that view is clicked.
        row.performClick();
    }

    private static View find(View view, String text) {
        // contentEquals compares against the CharSequence directly, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void branchesAreListedMarkedAndFilteredByGovernorate() throws Exception {
        server.enqueue(new MockResponse().setBody(BRANCHES));
        BranchListActivity activity = Robolectric.buildActivity(BranchListActivity.class).setup().get();
        // The map fragment is present even though Robolectric renders no map.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull(request);
        assertEquals("GET", request.getMethod());
        assertEquals("/resources/app-main/content/maps/_branch.json", request.getPath());

        LoginHeaderBinding binding = binding(activity);
        BranchLocatorMap model = binding.getViewModel();
        idleUntil(() -> model.branchListState.get() != null);

        // All three are listed; the two with coordinates are marked; "All" is the first choice.
        assertEquals(3, listed(model));
        // Only the two branches with coordinates are marked; the branch without coordinates is
        // listed but not drawn.
        assertEquals(Set.of("29.08,48.13", "29.33,48.07"), marked());
        // Flushes pending binding updates, so titleText shows the model's current value.
        binding.executePendingBindings();
        assertEquals("All", binding.titleText.getText().toString());

        // A governorate keeps its own branches; a missing one counts as "Others".
        pick(binding, "Hawally");
        // Hawally keeps only Salmiya, so one row and one marker remain.
        assertEquals(1, listed(model));
        assertEquals(Set.of("29.33,48.07"), marked());
        assertEquals("Hawally", model.selectedGovernorate.get());
        // The choice is reported to analytics.
        assertTrue(ShadowLog.getLogsForTag("Tracker").stream().anyMatch(log ->
                log.msg.startsWith("event=PRE_LOGIN_BRANCH_SELECTION ") && log.msg.contains("Branch Selection=Hawally")));

        pick(binding, "Others");
        assertEquals(1, listed(model));
        // "Others" lists only the branch without coordinates, so nothing is marked.
        assertEquals(Set.of(), marked());
    }

    @Test
    public void aRefusedBranchListClosesTheLoader() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        Robolectric.buildActivity(BranchListActivity.class).setup();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        // A 500 reply must dismiss the loading dialog. The loop waits until the latest dialog
        // stops showing.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void kioskModeAsksForKiosksAndTheBranchChoiceReloads() throws Exception {
        // Kiosk mode loads first and gets the empty list. The second reply serves the branch
        // reload after the radio tap.
        server.enqueue(new MockResponse().setBody("[]"));
        server.enqueue(new MockResponse().setBody(BRANCHES));
        Intent intent = new Intent().putExtra("isKiosk", true);
        BranchListActivity activity = Robolectric.buildActivity(BranchListActivity.class, intent).setup().get();

        assertEquals("/resources/app-main/content/maps/_branch.json?locator=KIOSK",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
        LoginHeaderBinding binding = binding(activity);
        idleUntil(() -> binding.getViewModel().branchListState.get() != null);
        assertEquals(0, listed(binding.getViewModel()));

        binding.executePendingBindings();
        // firstRadio returns to branches, and its request carries no locator query.
        binding.firstRadio.performClick();
        assertEquals("/resources/app-main/content/maps/_branch.json",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());

        // A refused location permission is told to the user.
        activity.onRequestPermissionsResult(99, new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The denied result must produce this exact toast text.
        assertEquals("permission denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingKiosksReplacesTheBranchesOnTheMap() throws Exception {
        server.enqueue(new MockResponse().setBody(BRANCHES));
        // The kiosk reply that secondRadio's reload receives. Its one place replaces both branch
        // markers.
        server.enqueue(new MockResponse().setBody("[{\"branchName\":\"Kiosk\",\"govName\":\"Jahra\",\"latitude\":\"29.34\",\"longitude\":\"47.67\"}]"));
        LoginHeaderBinding binding = binding(Robolectric.buildActivity(BranchListActivity.class).setup().get());
        // Waits for the first markers, so the switch below starts from a loaded map.
        idleUntil(() -> !fake.markers.isEmpty());

        binding.executePendingBindings();
        binding.secondRadio.performClick();
        idleUntil(() -> listed(binding.getViewModel()) == 1);
        assertEquals(Set.of("29.34,47.67"), marked());
    }

    @Test
    public void aGovernorateWithoutMappedBranchesListsThemWhenTheLocationIsKnown() throws Exception {
        // Stores a location as string preferences. commit writes synchronously, so the activity
        // reads it at start.
        AppController.getInstance().getSharedPreferences("Location", 0).edit()
                .putString("lat", "28.5").putString("long", "47.5").commit();
        server.enqueue(new MockResponse().setBody(BRANCHES));
        LoginHeaderBinding binding = binding(Robolectric.buildActivity(BranchListActivity.class).setup().get());
        idleUntil(() -> binding.getViewModel().branchListState.get() != null);

        pick(binding, "Others");
        assertEquals(1, listed(binding.getViewModel()));
        // Even with a known location, "Others" lists its one branch and draws no marker, since
        // that branch has no coordinates.
        assertEquals(Set.of(), marked());
    }

    @Test
    public void tappingTheBranchNumberOnTheMapDetailsDialsIt() throws Exception {
        server.enqueue(new MockResponse().setBody(BRANCHES));
        BranchListActivity activity = Robolectric.buildActivity(BranchListActivity.class).setup().get();
        idleUntil(() -> binding(activity).getViewModel().branchListState.get() != null);

        // What a tap on a branch's marker opens.
        RemitBranchModel branch = new Gson().fromJson("{\"branchName\":\"Fahaheel\",\"contactNumber\":\"22445566\","
                + "\"latitude\":\"29.08\",\"longitude\":\"48.13\"}", RemitBranchModel.class);
        // Opens the details dialog directly with a parsed branch, in place of a marker tap on the
        // fake map.
        new DialogManager(activity).showMapDetailsDialog(branch);
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the view showing the contact number in the newest dialog.
        View number = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "22445566");
        assertNotNull(number);
        number.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        // A dial intent with a tel: URI for the number, so the user confirms the call.
        assertEquals("tel:22445566", next.getDataString());
    }
}
