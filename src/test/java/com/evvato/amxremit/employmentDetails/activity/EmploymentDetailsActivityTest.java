/*
 * Opens the employment details screen against a mock server. The server answers the designation
 * list with two entries and any other GET with saved details whose articleDetailId is "3". It
 * answers everything else, such as the submit, with an empty object. The test waits until the
 * saved designation resolves to its name. It then checks that a digits-only company name is not
 * posted and that a proper name is posted together with the designation id.
 */
package com.evvato.amxremit.employmentDetails.activity;

import static com.evvato.amxremit.ScreenWait.envelope;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import app.databinding.AppBarViewModelBinding;
import app.employment.EmploymentDetailsViewModel;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** J24: the saved employment details and designation are shown, then changed details are posted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class EmploymentDetailsActivityTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data;
                // The designation list is matched before the method check, so it gets its own body
                // whatever the request method.
                if (request.getPath().startsWith("/pub/meta/designation/list")) {
                    data = "[{\"_id\":2,\"_name\":\"Clerk\"},{\"_id\":3,\"_name\":\"Engineer\"}]";
                } else if ("GET".equals(request.getMethod())) {
                    // The saved articleDetailId "3" is a string here but must resolve to the
                    // designation with _id 3, "Engineer".
                    data = "{\"companyName\":\"Acme\",\"fileName\":null,\"articleDetailId\":\"3\"}";
                } else {
                    data = "{}";
                }
                return new MockResponse().setBody(envelope("SUCCESS", "", "", data));
            }
        });
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void savedDetailsAreShownAndChangesPosted() throws Exception {
        EmploymentDetailsActivity activity = Robolectric.buildActivity(EmploymentDetailsActivity.class).setup().get();
        AppBarViewModelBinding binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        EmploymentDetailsViewModel vm = binding.getViewModel();
        // Polls up to 100 times with a 20 ms sleep until the designation name is set, which needs
        // both replies.
        for (int i = 0; i < 100 && vm.designationName.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Acme", vm.companyName.get());
        assertEquals("Engineer", vm.designationName.get());
        // The saved details come from "/api/user/income" and are requested first; the next
        // takeRequest consumes the designation list call.
        assertEquals("/api/user/income", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        server.takeRequest(5, TimeUnit.SECONDS);

        vm.companyName.set("12345");
        vm.onSubmitClick(null);
        // The count stays at the two loading calls, so a company name of only digits is refused
        // before any request is sent.
        assertEquals(2, server.getRequestCount());

        vm.companyName.set("Acme Trading");
        vm.onSubmitClick(null);
        RecordedRequest post = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", post.getMethod());
        String body = post.getBody().readUtf8();
        // The id goes back as the number 3, not the string it arrived as, next to the edited
        // company name.
        assertTrue(body, body.contains("\"articleDetailId\":3") && body.contains("\"companyName\":\"Acme Trading\""));
    }
}
