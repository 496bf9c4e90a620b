/*
 * Drives the assisted add-beneficiary screens against a local mock server and checks what they
 * send and what they pass on. Each test queues JSON replies before the screen makes its call, then
 * waits by idling Robolectric's main looper in short sleep rounds until the expected state shows.
 * The first test follows the form from opening a session, through a refused and then an accepted
 * save, to the started bank step. The second test covers the bank search's filtering. The third
 * uses a recording shadow to read the result the bank step sets on back.
 */
package com.evvato.amxremit.assistedBene.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.apiclient.ApiClient;
import com.evvato.amxremit.widgets.generic_dropdown.GenericDropDownApiDataModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import app.beneficiary.BeneAddViewModel;
import app.common.AppUtils;
import app.databinding.FormFabBinding;
import app.databinding.FormInputBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J16: the assisted form opens a session, sends country, currency and names, and hands them to the bank step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class AddBeneficiaryActivityTest {
    /**
     * A new server per test instance; replies are served in the order they are enqueued, one per
     * request.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The base URL's trailing slash is removed, so the app's paths join it with a single slash
        // and match the paths asserted below.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    /**
     * Runs after every test, passed or failed, so the next test starts against its own server.
     */
    @After
    public void tearDown() throws Exception {
        ApiClient.reset(false);
        server.shutdown();
    }

    /**
     * Wraps the given data in a SUCCESS envelope with empty second and third fields.
     */
    private static String ok(String data) {
        return envelope("SUCCESS", "", "", data);
    }

    @Test
    public void namesAreSentAndTheBankStepOpens() throws Exception {
        // Queued before the activity is built because setup already sends the session request; the
        // reply's session id is S1.
        server.enqueue(new MockResponse().setBody(ok("{\"beneAddSessionId\":\"S1\"}")));
        AddBeneficiaryActivity activity = Robolectric.buildActivity(AddBeneficiaryActivity.class).setup().get();
        // The form's binding hangs on the first child of the content view; its view model is what
        // the test then drives.
        FormFabBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        BeneAddViewModel vm = binding.getViewModel();
        assertEquals("/api/user/bnfcry/add", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // The main looper runs queued work only when idled, so each round idles it and sleeps 20
        // ms, at most 100 rounds, until the view model holds S1.
        for (int i = 0; i < 100 && !"S1".equals(vm.getSessionId()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("S1", vm.getSessionId());

        // The third argument, 94, is what the save later sends as the COUNTRY field's value id.
        vm.getSelectedBank().set(new GenericDropDownApiDataModel("IND", "India", "94", null, false));
        vm.getSelectedBranch().set(new GenericDropDownApiDataModel("INR", "Rupee", "4", null, false));
        vm.getFirstName().set("Ravi");
        // A last name with a digit, which the test expects the form to refuse without calling the
        // server.
        vm.getLastName().set("K4");
        binding.saveButton.performClick();
        // A 200 ms wait that returns null proves the refused save sent no request.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        vm.getLastName().set("Kumar");
        // The reply to the valid save carries a new session id, S2, which must be the one handed
        // to the bank step.
        server.enqueue(new MockResponse().setBody(ok("{\"beneAddSessionId\":\"S2\"}")));
        binding.saveButton.performClick();
        RecordedRequest add = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", add.getMethod());
        // The body is a JSON array of field objects: index 0 is COUNTRY with the session id it was
        // sent under (S1) and id 94, index 2 is the first name; index 1 is not checked.
        JSONArray fields = new JSONArray(add.getBody().readUtf8());
        JSONObject country = fields.getJSONObject(0);
        assertEquals("COUNTRY", country.getString("field"));
        assertEquals("S1", country.getString("beneAddSessionId"));
        assertEquals(94, country.getJSONObject("value").getInt("id"));
        assertEquals("BENE_FIRST_NAME", fields.getJSONObject(2).getString("field"));
        assertEquals("Ravi", fields.getJSONObject(2).getJSONObject("value").getString("value"));

        Intent next = null;
        // The next activity is started only after the reply is handled, so the same idle and sleep
        // rounds poll for it.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(AddBeneficiaryBankDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The bank step gets the reply's session S2, not S1, and the corrected last name.
        assertEquals("S2", next.getStringExtra(AppUtils.Companion.getBeneAddSessionIdKeyValue()));
        assertEquals("Kumar", next.getStringExtra(AppUtils.Companion.getLastNameKeyValue()));
        assertTrue(next.hasExtra(AppUtils.Companion.getCountryKeyValue()));
    }

    /** The IFSC search's bank step: a part of a bank's name finds it. */
    @Test
    public void aPartOfTheBankNameFindsTheBank() throws Exception {
        // Two banks, each with short name and keywords; the typed text below matches only the
        // second one's full name.
        server.enqueue(new MockResponse().setBody(ok("[{\"bankId\":\"1\",\"bankFullName\":\"HDFC BANK\",\"bankShortName\":\"HDFC\",\"searchKeywords\":[\"HDFC\"]},"
                + "{\"bankId\":\"2\",\"bankFullName\":\"STATE BANK OF INDIA\",\"bankShortName\":\"SBI\",\"searchKeywords\":[\"SBI\",\"STATE\"]}]")));
        SelectBankBranchActivity activity = Robolectric.buildActivity(SelectBankBranchActivity.class).setup().get();
        FormInputBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Waits until both banks are listed, so the filter below works on the full list.
        for (int i = 0; i < 100 && binding.listItems.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The typed text differs in case from the stored names, and the count is asserted right
        // after setText with no idling in between.
        binding.inputFirst.setText("State Bank");
        assertEquals(1, binding.listItems.getAdapter().getItemCount());
    }

    /** Keeps the result an activity holds when it first finishes, which is the one the system hands back. */
    @Implements(Activity.class)
    public static class ShadowResultAtFinish extends ShadowActivity {
        static boolean finished;
        static Intent resultAtFinish;

        @Implementation
        @Override
        protected void finish() {
            if (!finished) {
                finished = true;
                resultAtFinish = getResultIntent();
            }
            // Keeps the normal shadow behaviour, so isFinishing turns true.
            super.finish();
        }
    }

    /** Back on the bank step hands the names back to the form. */
    @Test
    @Config(shadows = ShadowResultAtFinish.class)
    public void backOnTheBankStepHandsTheNamesBack() {
        // The static fields outlive a test, so they are cleared before this one runs.
        ShadowResultAtFinish.finished = false;
        ShadowResultAtFinish.resultAtFinish = null;
        // The names go in under the app's key values; the result is checked under the plain keys
        // firstName and lastName.
        Intent start = new Intent(AppController.instance(), AddBeneficiaryBankDetailsActivity.class)
                .putExtra(AppUtils.Companion.getFirstNameKeyValue(), "Ravi")
                .putExtra(AppUtils.Companion.getLastNameKeyValue(), "Kumar");
        AddBeneficiaryBankDetailsActivity activity = Robolectric.buildActivity(AddBeneficiaryBankDetailsActivity.class, start).setup().get();
        // Back should set the names as the result and then finish.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNotNull(ShadowResultAtFinish.resultAtFinish);
        assertEquals("Ravi", ShadowResultAtFinish.resultAtFinish.getStringExtra("firstName"));
        assertEquals("Kumar", ShadowResultAtFinish.resultAtFinish.getStringExtra("lastName"));
    }
}
