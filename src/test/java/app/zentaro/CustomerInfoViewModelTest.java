/*
 * Runs the personal-details step of onboarding against a MockWebServer. The dispatcher keeps the
 * body of the personal-details request and answers everything else with a one-country list. setUp
 * points the app at the server and seeds the session with the onboarding record the form prefills
 * from; tearDown clears that record so later tests start without one. The test presses Next three
 * times: first without consent, then with a blank last name, then with consent. After the third
 * press it waits for the address activity to start.
 */
package app.zentaro;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.partialregistration.LocalAddressDetailActivity;
import com.evvato.amxremit.partialregistration.PartialPersonalDetailActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.CheckBoxListBaseBinding;
import app.session.AppSessionHolder;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * J6: onboarding a new customer. The personal details (prefilled from the onboarding record) are
 * held back until the consent is given, then sent, and the local address step opens with the
 * nationality.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class CustomerInfoViewModelTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Written on the server thread inside dispatch and read on the test thread, hence volatile.
     */
    private volatile String personalBody;

    private static MockResponse ok(String data) {
        return new MockResponse().setBody(envelope("SUCCESS", "", "", data));
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only this request's body is kept. Every other path, including the country
                // lookup, gets the same country list.
                if (request.getPath().startsWith("/pub/register/new/personal")) {
                    personalBody = request.getBody().readUtf8();
                    return ok("{}");
                }
                return ok("[{\"countryId\":\"91\",\"countryName\":\"INDIA\",\"countryAlpha3Code\":\"IND\"}]");
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // The record's nationalityId "91" matches the countryId served by the dispatcher, so the
        // nationality resolves to INDIA.
        AppSessionHolder.getInstance().setSessionData(new JSONObject("{\"customerPersonalDetail\":{\"firstName\":\"Ann\","
                + "\"lastName\":\"Lee\",\"email\":\"ann@mail.example\",\"nationalityId\":\"91\",\"pep\":false}}"));
    }

    @After
    public void tearDown() throws Exception {
        AppSessionHolder.getInstance().setSessionData(null);
        server.shutdown();
    }

    @Test
    public void detailsAreSentOnceConsentIsGivenThenTheAddressStepOpens() throws Exception {
        // The civil ID passed at start comes back as the "identity" field of the sent body.
        Intent start = new Intent().putExtra("civilID", "287010112345");
        PartialPersonalDetailActivity activity =
                Robolectric.buildActivity(PartialPersonalDetailActivity.class, start).setup().get();
        CheckBoxListBaseBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        CustomerInfoViewModel vm = binding.getListModel();
        // Clears anything started during setup, so the poll below sees only the activity started
        // by Next.
        shadowOf(activity).clearNextStartedActivities();

        // All fields are prefilled but consent is not given, so Next shows the general error and
        // sends nothing.
        vm.onNextClick(new View(activity));
        assertEquals(activity.getString(com.evvato.amxremit.R.string.error_general), vm.referenceText.get());
        // A blank last name reports its own error even though consent is still missing, so the
        // last-name check runs before the consent check.
        vm.lastName.set(" ");
        vm.onNextClick(new View(activity));
        assertEquals(activity.getString(com.evvato.amxremit.R.string.error_enter_last_name), vm.referenceText.get());
        vm.lastName.set("Lee");

        // Calls the consent listener directly with a null button, as ticking the checkbox would.
        vm.consentListener.get().onCheckedChanged(null, true);
        vm.onNextClick(new View(activity));
        Intent next = null;
        // Up to 100 rounds of idle plus 20 ms; idling delivers the server's reply on the main
        // thread, which is what starts the next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(LocalAddressDetailActivity.class.getName(), next.getComponent().getClassName());
        // The countryId extra is the nationalityId "91" from the session record.
        assertEquals("91", next.getStringExtra("countryId"));
        // dispatch stores the body before it answers, so by the time the address step has started,
        // personalBody is set.
        JSONObject body = new JSONObject(personalBody);
        assertEquals("287010112345", body.getString("identity"));
        assertEquals("Lee", body.getString("lastName"));
        assertEquals(false, body.getBoolean("pep"));
    }
}
