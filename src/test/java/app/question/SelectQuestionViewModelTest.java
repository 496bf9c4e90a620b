/*
 * Covers the security-question picker and the paged screen that uses it. SelectQuestionActivity is
 * opened with a question list and a page id, a row is clicked through the presenter, and the
 * result must carry that id. The SecurityQuestionActivity tests load question lists from a
 * MockWebServer and deliver a picker result through Robolectric's receiveResult. They then check
 * the target page's title or hint, including after recreate() rebuilds the activity and its pager
 * fragments. Each of these tests creates and shuts down its own server, queuing one response per
 * load the screen is expected to make.
 */
package app.question;

import static com.evvato.amxremit.ScreenWait.envelope;
import static com.evvato.amxremit.ScreenWait.idleUntil;
import static com.evvato.amxremit.ScreenWait.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.SecurityQuestionModel;
import com.evvato.amxremit.registeration.SecurityQuestionActivity;
import com.evvato.amxremit.registeration.SelectQuestionActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.databinding.AppBarPresenterBinding;
import app.databinding.TitleBinding;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * J5: the question picker answers the page that opened it, whichever row was chosen, so
 * SecurityQuestionActivity files the pick under that page (a row index freed another page's question).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class SelectQuestionViewModelTest {

    @Test
    public void pickGoesBackToThePageThatAsked() {
        // Each questId is the list size at the time it is built, so the ids are "0" and "1". The
        // description is spliced into the JSON text and then parsed with Gson.
        ArrayList<SecurityQuestionModel> questions = new ArrayList<>();
        for (String q : new String[] {"In which city were you born?", "What is your favourite food?"}) {
            questions.add(new Gson().fromJson("{\"questId\":\"" + questions.size() + "\",\"description\":\"" + q + "\"}",
                    SecurityQuestionModel.class));
        }
        // The id extra 5 differs from every row index, so the result can show whether the page id
        // or the row was sent back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectQuestionActivity.class)
                .putParcelableArrayListExtra("questions", questions).putExtra("id", 5);
        SelectQuestionActivity activity = Robolectric.buildActivity(SelectQuestionActivity.class, intent).setup().get();
        AppBarPresenterBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));

        // Row 1 is clicked, so a result carrying 1 instead of 5 would mean the row index leaked
        // into the id.
        binding.getPresenter().onItemClicked(questions.get(1), 1);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Reading with a default of -1 makes a missing id extra fail rather than match.
        assertEquals(5, shadow.getResultIntent().getIntExtra("id", -1));
        assertEquals("What is your favourite food?",
                shadow.getResultIntent().<SecurityQuestionModel>getParcelableExtra("question").getDescription());
    }

    @Test
    public void resetWithTwoSavedAnswersTakesAPickForTheThirdPage() throws Exception {
        MockWebServer server = new MockWebServer();
        // One response holds three questions and two saved answers with empty text; it is the only
        // one queued, for the screen's single load.
        server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{\"secQuesMeta\":["
                + "{\"questId\":\"1\",\"description\":\"In which city were you born?\"},"
                + "{\"questId\":\"2\",\"description\":\"What is your favourite food?\"},"
                + "{\"questId\":\"3\",\"description\":\"What was the name of your first pet?\"}],"
                + "\"secQuesAns\":[{\"questionSrNo\":\"1\",\"answer\":\"\"},{\"questionSrNo\":\"2\",\"answer\":\"\"}]}")));
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        // The reset extra is set. Before acting, the test waits for the one request and for the
        // first question's text to appear.
        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityQuestionActivity.class).putExtra("reset", true)).setup().get();
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        idleUntil(() -> shows(activity.getWindow().getDecorView(), "In which city were you born?"));
        SecurityQuestionModel pet = new Gson().fromJson(
                "{\"questId\":\"3\",\"description\":\"What was the name of your first pet?\"}", SecurityQuestionModel.class);
        // A page view model for page number 2, the third page, is built by hand instead of being
        // taken from the pager.
        SecurityQuestionPageViewModel page = new SecurityQuestionPageViewModel(activity, 2, activity, true);

        // The started picker intent is answered directly with RESULT_OK, id 3 and the pet
        // question; that page's title must then take the description.
        activity.openSelectQuestion(2, page);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("id", 3).putExtra("question", pet));

        assertEquals("What was the name of your first pet?", page.getTitle().get());
        server.shutdown();
    }

    /**
     * Finds a pager page by the tag "android:switcher:" followed by the pager's view id, a colon
     * and the position, and returns its view's binding. requireView throws if that fragment has no
     * view yet.
     */
    private static TitleBinding page(ActivityController<SecurityQuestionActivity> screen, int number) {
        return DataBindingUtil.getBinding(screen.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + number).requireView());
    }

    /** A question page that the system recreates (a rotation) is built again with its own number. */
    @Test
    public void recreatedPageKeepsItsNumber() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two empty question lists are queued: one for the first creation and one for the load the
        // recreated screen makes.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{\"secQuesMeta\":[]}")));
        }
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        ActivityController<SecurityQuestionActivity> screen = Robolectric.buildActivity(SecurityQuestionActivity.class).setup();

        // recreate() destroys the activity and builds it again, as a rotation does.
        screen.recreate();

        // Position 1 is zero-based, so the hint "Question 2" shows that the rebuilt page kept its
        // own number.
        assertEquals("Question 2", page(screen, 1).getViewModel().getHint().get());
        server.shutdown();
    }

    /** The reset screen is recreated (a rotation): the first page shows its saved question again. */
    @Test
    public void recreatedResetScreenShowsTheSavedQuestion() throws Exception {
        MockWebServer server = new MockWebServer();
        // The same one-question list with one saved answer is queued twice, for the first load and
        // for the reload after recreation.
        for (int i = 0; i < 2; i++) {
            server.enqueue(new MockResponse().setBody(envelope("SUCCESS", "", "", "{\"secQuesMeta\":["
                    + "{\"questId\":\"1\",\"description\":\"In which city were you born?\"}],"
                    + "\"secQuesAns\":[{\"questionSrNo\":\"1\",\"answer\":\"\"}]}")));
        }
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        ActivityController<SecurityQuestionActivity> screen = Robolectric.buildActivity(SecurityQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityQuestionActivity.class).putExtra("reset", true)).setup();
        idleUntil(() -> shows(screen.get().getWindow().getDecorView(), "In which city were you born?"));

        screen.recreate();
        // Waiting for two requests makes sure the reload has reached the server, so the title
        // check cannot pass on the first load's state alone.
        idleUntil(() -> server.getRequestCount() == 2 && shows(screen.get().getWindow().getDecorView(), "In which city were you born?"));
        assertEquals("In which city were you born?", page(screen, 0).getViewModel().getTitle().get());
        server.shutdown();
    }

    /** The screen is recreated (a rotation) while the picker is open: the pick still reaches the page. */
    @Test
    public void pickAfterARecreationFillsThePageThatAsked() throws Exception {
        MockWebServer server = new MockWebServer();
        String list = envelope("SUCCESS", "", "", "{\"secQuesMeta\":[{\"questId\":\"1\",\"description\":\"In which city were you born?\"}]}");
        // The first response answers the initial load without delay.
        server.enqueue(new MockResponse().setBody(list));
        // The recreated screen loads the list again; the pick comes back before it.
        server.enqueue(new MockResponse().setBody(list).setBodyDelay(1, TimeUnit.SECONDS));
        server.start();
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        ActivityController<SecurityQuestionActivity> screen = Robolectric.buildActivity(SecurityQuestionActivity.class).setup();
        // The tap waits until the first load has been requested.
        idleUntil(() -> server.getRequestCount() == 1);
        // Tapping select on page 0 starts the picker. Its intent is kept so that it can be
        // answered after the recreation.
        page(screen, 0).getViewModel().onSelectQuestionClick(page(screen, 0).getRoot());
        Intent picker = shadowOf(screen.get()).getNextStartedActivity();

        screen.recreate();
        SecurityQuestionModel city = new Gson().fromJson(
                "{\"questId\":\"1\",\"description\":\"In which city were you born?\"}", SecurityQuestionModel.class);
        // The result goes to the new activity instance, which must route it to its rebuilt page 0
        // even though the request came from the old instance.
        shadowOf(screen.get()).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("id", 1).putExtra("question", city));

        assertEquals("In which city were you born?", page(screen, 0).getViewModel().getTitle().get());
        server.shutdown();
    }
}
