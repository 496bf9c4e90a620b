/*
 * Opens the insurance details screen against a MockWebServer fed queued answers and reads its
 * nominee view model from the data binding. It waits on the main looper for the policy to load. It
 * then checks that submitting nominees whose shares don't reach 100 sends nothing. Opting out must
 * save an empty nominee list and close the screen. Opened in block mode, a successful save must
 * finish with BaseActivity.BLOCK_DONE_RESULT_CODE.
 */
package com.evvato.amxremit.insurance.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.databinding.SwitchListBinding;
import insurance.nominee.InsuranceNomineesViewModel;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J26: the policy and nominees are shown; nominee shares must make 100%; opting out is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class InsuranceDetailsActivityTest {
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

    /**
     * Wraps data in a SUCCESS envelope with empty message and redirect fields.
     */
    private static String ok(String data) {
        return envelope("SUCCESS", "", "", data);
    }

    @Test
    public void sharesAreCheckedAndOptOutIsSaved() throws Exception {
        // The single nominee holds 60 percent, so the shares fall short of 100 while the user is
        // opted in.
        server.enqueue(new MockResponse().setBody(ok("{\"policyAmount\":\"1000\",\"optIn\":true,"
                + "\"nominees\":[{\"nomineeId\":\"1\",\"percent\":\"60\",\"beneficiaryDetail\":{}}]}")));
        InsuranceDetailsActivity activity = Robolectric.buildActivity(InsuranceDetailsActivity.class).setup().get();
        SwitchListBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The view model is bound under the name transferStatus in this layout's binding.
        InsuranceNomineesViewModel vm = binding.getTransferStatus();

        assertEquals("/api/insurance/details", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Polling ends as soon as policyAmount is set, because that is the first sign the details
        // answer has been applied.
        for (int i = 0; i < 100 && vm.policyAmount.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("1000", vm.policyAmount.get());
        assertEquals(1, vm.nomineesAdapter.get().getItemCount());

        vm.onSubmitClicked(null);
        // A 200 ms wait with no request at all is how this test shows that the 60 percent total
        // was refused locally.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        server.enqueue(new MockResponse().setBody(ok("{}")));
        // Once the user opts out, the shares no longer matter: the save carries optIn false and an
        // empty nominee list.
        vm.optIn.set(false);
        vm.onSubmitClicked(null);
        RecordedRequest save = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/api/insurance/save", save.getPath());
        JSONObject body = new JSONObject(save.getBody().readUtf8());
        assertEquals(false, body.getBoolean("optIn"));
        assertEquals(0, body.getJSONArray("nominees").length());
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
    }

    /** Opened by a REDIRECT_MODULE answer ("block"): once saved, the blocked request is sent again. */
    @Test
    public void aChoiceSavedInBlockModeReleasesTheBlock() throws Exception {
        server.enqueue(new MockResponse().setBody(ok("{\"policyAmount\":\"1000\",\"nominees\":[]}")));
        // The "block" extra puts the screen in block mode, which changes the result it finishes
        // with.
        Intent intent = new Intent(AppController.getInstance(), InsuranceDetailsActivity.class).putExtra("block", true);
        InsuranceDetailsActivity activity = Robolectric.buildActivity(InsuranceDetailsActivity.class, intent).setup().get();
        SwitchListBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        InsuranceNomineesViewModel vm = binding.getTransferStatus();
        // The details request is taken only to drain it from the queue before the save is queued.
        server.takeRequest(5, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && vm.policyAmount.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        server.enqueue(new MockResponse().setBody(ok("{}")));
        vm.onSubmitClicked(null);
        assertEquals("/api/insurance/save", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(BaseActivity.BLOCK_DONE_RESULT_CODE, shadowOf(activity).getResultCode());
    }
}
