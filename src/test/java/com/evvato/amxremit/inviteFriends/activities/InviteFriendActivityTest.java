package com.evvato.amxremit.inviteFriends.activities;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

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
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{\"referralCode\":\"ABC123\"}")));
        InviteFriendActivity activity = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        SingleViewModelBinding2 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        ReferralShareViewModel vm = binding.getViewModel();

        assertEquals("/api/referral/get", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        for (int i = 0; i < 100 && vm.shareMessage.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(vm.shareMessage.get().contains("ABC123"));

        vm.onSmsClick(null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SMS", next.getStringExtra("contactType"));
        assertEquals("ABC123", next.getStringExtra("referralCode"));
    }
}
