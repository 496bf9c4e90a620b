/*
 * Covers referral sharing in two parts. Part one fetches the referral code from a MockWebServer
 * and waits for the share message built from it. An SMS tap must then open the contact picker with
 * the channel and the code as extras. Part two feeds the contact picker one contact from a fake
 * contacts provider and grants the contacts permission. That contact is selected and deselected
 * before send, and the send must then show the "select a number" message and make no server
 * request.
 */
package com.evvato.amxremit.inviteFriends.activities;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.concurrent.TimeUnit;

import app.databinding.ListBinding3;
import app.databinding.SingleViewModelBinding2;
import app.invite.ReferralShareViewModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** J31: the referral code is fetched into the share message and handed to the contact picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class InviteFriendActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void referralCodeIsSharedThroughTheChosenChannel() throws Exception {
        // The server answers with one referral code; this is the value the message and the
        // picker's intent must carry.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{\"referralCode\":\"ABC123\"}")));
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        SingleViewModelBinding2 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ReferralShareViewModel vm = binding.getViewModel();

        assertEquals("/api/referral/get", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The share message stays null until the code arrives, so polling on it is enough to wait
        // for the request to finish.
        for (int i = 0; i < 100 && vm.shareMessage.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(vm.shareMessage.get().contains("ABC123"));

        // SMS is chosen as the channel, and the picker receives it as the "contactType" extra
        // along with the code.
        vm.onSmsClick(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SMS", next.getStringExtra("contactType"));
        assertEquals("ABC123", next.getStringExtra("referralCode"));
    }

    @Test
    public void sendWithTheOnlyContactDeselectedAsksForANumber() throws Exception {
        // A fake provider is registered under the contacts authority and answers every query with
        // the same one-row cursor, whatever the URI or selection. Insert, update and delete do
        // nothing.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "has_phone_number", "data1"});
                // The row has a phone number flag of 1 and a number in data1, so the contact is
                // listed as selectable.
                c.addRow(new Object[]{"1", "Anna", 1, "+96550001111"});
                return c;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        // The contacts permission is granted first so that the screen loads the list instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareContactActivity.class).putExtra("contactType", "SMS");
        ShareContactActivity activity = Robolectric.buildActivity(ShareContactActivity.class, intent).setup().get();
        ListBinding3 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Idling lets the contact list load and the rows lay out before the first row is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        binding.recyclerList.getChildAt(0).performClick();
        // The second click undoes the first, so no contact is selected when send is pressed.
        binding.recyclerList.getChildAt(0).performClick();
        binding.getModel().onSendClicked(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(com.evvato.amxremit.R.string.please_select_number)));
        // The server was never queued an answer; a zero count proves the empty selection was
        // caught on the device.
        assertEquals(0, server.getRequestCount());
    }
}
