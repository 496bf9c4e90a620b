/*
 * Opens the beneficiary channel wizard against a MockWebServer that serves queued replies in the
 * order the screen asks: first the user meta carrying the nationality, then the country list with
 * its service groups. The test reads the presenter from the data binding, checks both request
 * paths and waits for the radio group to fill. It then checks that Next starts nothing while no
 * currency is chosen. tearDown resets ApiClient before stopping the server.
 */
package com.evvato.amxremit.addbeneficiary;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.apiclient.ApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import app.databinding.AddBeneficiaryBinding5;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J18: the channel wizard loads the countries, offers the first one's services and holds Next until a currency is chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class ChannelActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        // Resets the shared ApiClient so nothing set up against this server carries into the next
        // test.
        ApiClient.reset(false);
        server.shutdown();
    }

    private static String ok(String data) {
        return envelope("SUCCESS", "", "", data);
    }

    @Test
    public void countriesLoadAndNextWaitsForCurrency() throws Exception {
        // Queued replies are served strictly in order, so this one must match the first request
        // the screen makes, the user meta.
        server.enqueue(new MockResponse().setBody(ok("{\"info\":{\"nationalityId\":94}}")));
        // Two service groups, Bank with id 2 listed before Cash with id 1.
        server.enqueue(new MockResponse().setBody(ok("[{\"countryId\":\"94\",\"countryName\":\"INDIA\",\"supportedServiceGroup\":"
                + "[{\"serviceGroupMasterId\":2,\"serviceGroupDesc\":\"Bank\"},{\"serviceGroupMasterId\":1,\"serviceGroupDesc\":\"Cash\"}]}]")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelActivity.class);
        intent.putExtra("selectedCountry", "94");
        ChannelActivity activity = Robolectric.buildActivity(ChannelActivity.class, intent).setup().get();
        AddBeneficiaryBinding5 binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        AddBeneficiaryPresenter3 presenter = binding.getViewModel();

        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/pub/v2/user/meta"));
        // Only the country list's path is checked; the query after "?" is not.
        RecordedRequest countries = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(countries.getPath().startsWith("/api/meta/country/list?"));
        // Up to 100 rounds of idle plus 20 ms, ending as soon as the first radio button has been
        // added.
        for (int i = 0; i < 100 && binding.optionGroup.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The served "INDIA" is shown as "India".
        assertEquals("India", presenter.countryText.get());
        assertEquals(2, binding.optionGroup.getChildCount());
        // The checked button's id is 2, the serviceGroupMasterId of the first group (Bank), not of
        // Cash.
        assertEquals(2, binding.optionGroup.getCheckedRadioButtonId());

        presenter.onNextClick(null);
        // Idling runs anything Next posted; with no currency chosen, no activity may have started.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
