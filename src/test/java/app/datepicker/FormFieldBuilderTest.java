/*
 * Tests FormFieldBuilder with field descriptions that Gson parses into MetaModel lists. It checks
 * that forms with comparison and month-range fields are built, and that select-api options loaded
 * from a MockWebServer decide whether the default is kept. It also checks how validateForm treats
 * lengths, regex checks, value ranges and required fields, and how populateJsonSkipEmpty nests
 * values by their dtoPath. Most tests go through builder, which starts a host activity, and typed,
 * which builds the layout and fills its first text fields in order.
 */
package app.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.LinearLayout;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.ScreenWait;
import com.evvato.amxremit.model.MetaModel;
import com.evvato.amxremit.widgets.CustomTextInputLayout;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Building a form of extra fields from their descriptions. */
@RunWith(RobolectricTestRunner.class)
public class FormFieldBuilderTest {

    /**
     * An empty subclass that Robolectric can build and start, giving FormFieldBuilder an activity
     * of the app's base type.
     */
    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void monthRangeComparedWithAnEarlierMonthRangeIsBuilt() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<MetaModel> metas = new ArrayList<>();
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"FIRST_PERIOD\",\"type\":\"DATE_RANGE_START_MONTH\",\"editable\":true,"
                + "\"additionalValidations\":{\"range\":\"6\"}}}", MetaModel.class));
        // The second range names the first in gteq, so building it has to resolve a comparison
        // with an earlier month-range field.
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"SECOND_PERIOD\",\"type\":\"DATE_RANGE_START_MONTH\",\"editable\":true,"
                + "\"additionalValidations\":{\"range\":\"6\",\"gteq\":\"FIRST_PERIOD\"}}}", MetaModel.class));
        FormFieldBuilder builder = new FormFieldBuilder(activity, metas, false, null, false);

        LinearLayout[] form = new LinearLayout[1];
        // Building runs on its own daemon thread and is awaited for at most 10 seconds, so a build
        // that never returns fails the assert below instead of hanging the test run.
        Thread build = new Thread(() -> form[0] = builder.buildLayout());
        build.setDaemon(true);
        build.start();
        build.join(10000);

        assertFalse("the form is still being built", build.isAlive());
        // One child view per field description.
        assertEquals(2, form[0].getChildCount());
    }

    @Test
    public void dateComparedWithAnEarlierDateIsBuilt() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<MetaModel> metas = new ArrayList<>();
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"START_DATE\",\"label\":\"Start\",\"type\":\"date\",\"editable\":true}}", MetaModel.class));
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"NOTE\",\"label\":\"Note\",\"type\":\"text\",\"editable\":true}}", MetaModel.class));
        // NOTE sits between the two dates, so the field named in gteq is not the one just before
        // END_DATE.
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"END_DATE\",\"label\":\"End\",\"type\":\"date\",\"editable\":true,"
                + "\"additionalValidations\":{\"gteq\":\"START_DATE\"}}}", MetaModel.class));

        LinearLayout form = new FormFieldBuilder(activity, metas, false, null, false).buildLayout();

        assertEquals(3, form.getChildCount());
    }

    @Test
    @Config(application = AppController.class)
    public void loadedOptionsWithoutTheDefaultLeaveTheFieldEmpty() throws Exception {
        MockWebServer server = new MockWebServer();
        // The only option loaded has id 2, while the field's default below is 9, so the default is
        // not among the options.
        server.enqueue(new MockResponse().setBody(ScreenWait.envelope("SUCCESS", "", "",
                "[{\"id\":\"2\",\"optLable\":\"Bank two\",\"value\":{\"amieceCode\":\"B2\"}}]")));
        server.start();
        // Strips the trailing slash from the server URL before it is set as the app's server.
        AppController.configureServer(server.url("/").toString().replaceAll("/$", ""));
        FormFieldBuilder builder = builder(false, "{\"name\":\"COUNTRY\",\"label\":\"Country\",\"type\":\"text\",\"defaultValue\":\"EG\"}",
                "{\"name\":\"BANK\",\"label\":\"Bank\",\"type\":\"select-api\",\"defaultValue\":\"9\","
                        + "\"apiOpts\":{\"fieldName\":\"BANK\",\"filter\":[{\"fieldName\":\"COUNTRY\"}]}}");

        LinearLayout form = builder.buildLayout();
        // takeRequest returns null after 5 seconds with no request, so this proves the select-api
        // field asked the server for its options.
        assertNotNull(server.takeRequest(5, TimeUnit.SECONDS));
        ScreenWait.idleUntil(() -> false);
        server.shutdown();

        // Child 1 is the BANK field; it is expected to stay empty because its default of 9 was not
        // loaded.
        assertEquals("", ((CustomTextInputLayout) form.getChildAt(1)).getEditText().getText().toString());
    }

    @Test
    public void aRegexFieldOfItsMinimumLengthLetsLaterFieldsBeChecked() {
        FormFieldBuilder builder = builder(false, "{\"name\":\"CODE\",\"label\":\"Code\",\"type\":\"text\",\"minLength\":3,\"maxLength\":5,"
                + "\"validationRegex\":[{\"key\":\"NUMERIC\",\"value\":\"[0-9]+\"}]}", REQUIRED_NAME);

        // The empty required NAME should make validateForm return a message, which the test
        // expects only if CODE's 3 digits, its minimum length, pass.
        assertNotNull(builder.validateForm(typed(builder, "123", "")));
    }

    @Test
    public void aRegexFieldFailingItsKeyedCheckIsRefused() {
        FormFieldBuilder builder = builder(false, "{\"name\":\"ROUTING NUMBER\",\"label\":\"Routing number\",\"type\":\"text\","
                + "\"validationRegex\":[{\"key\":\"NUMERIC\",\"value\":\"[0-9]+\"}]}");

        // Five digits match the NUMERIC pattern, yet the expected message asks for 9, so the
        // refusal comes from a check tied to this field's name.
        assertEquals("The routing number must have 9 digits.", builder.validateForm(typed(builder, "12345")));
    }

    @Test
    public void anOptionalTextOfAnotherLengthLetsLaterFieldsBeChecked() {
        FormFieldBuilder builder = builder(false, "{\"name\":\"NOTE\",\"label\":\"Note\",\"type\":\"text\",\"minLength\":2,\"maxLength\":10}",
                REQUIRED_NAME);

        // gift has 4 characters, inside 2 to 10; the non-null result is expected from the empty
        // required NAME.
        assertNotNull(builder.validateForm(typed(builder, "gift", "")));
    }

    @Test
    public void aRequiredNumberOfTheWrongLengthIsRefused() {
        FormFieldBuilder builder = builder(false, "{\"name\":\"ACCOUNT\",\"label\":\"Account\",\"type\":\"number\",\"required\":true,"
                + "\"minLength\":2,\"maxLength\":5}");

        // Seven digits exceed the maximum length of 5, so a refusal message is expected.
        assertNotNull(builder.validateForm(typed(builder, "1234567")));
    }

    @Test
    public void skipEmptyFormSendsTheChosenValueOfASelectApiField() throws Exception {
        // The default 2 matches the id of the one possible value, so that option's value object is
        // expected under flexFields.BANK.
        FormFieldBuilder builder = builder(true, "{\"name\":\"BANK\",\"label\":\"Bank\",\"type\":\"select-api\",\"dtoPath\":\"flexFields.BANK\","
                + "\"defaultValue\":\"2\",\"possibleValues\":[{\"id\":\"2\",\"optLable\":\"Bank two\",\"value\":{\"amieceCode\":\"B2\"}}]}");

        JSONObject json = builder.populateJsonSkipEmpty(builder.buildLayout(), new JSONObject());

        assertEquals("B2", json.getJSONObject("flexFields").getJSONObject("BANK").getString("amieceCode"));
    }

    @Test
    public void skipEmptyFormKeepsTheFieldsAroundAThreePartPath() throws Exception {
        FormFieldBuilder builder = builder(true, "{\"name\":\"NOTE\",\"label\":\"Note\",\"type\":\"text\",\"dtoPath\":\"flexFields.NOTE\"}",
                "{\"name\":\"CITY\",\"label\":\"City\",\"type\":\"text\",\"dtoPath\":\"flexFields.address.city\"}",
                "{\"name\":\"STREET\",\"label\":\"Street\",\"type\":\"text\",\"dtoPath\":\"flexFields.STREET\"}");

        // With flexFields true, each dtoPath is split on dots, so flexFields.address.city becomes
        // a nested address object.
        JSONObject json = builder.populateJsonSkipEmpty(typed(builder, "gift", "Cairo", "Nile St"), new JSONObject());

        JSONObject flex = json.getJSONObject("flexFields");
        assertEquals("gift", flex.optString("NOTE"));
        assertEquals("Cairo", flex.getJSONObject("address").optString("city"));
        assertEquals("Nile St", flex.optString("STREET"));
        // Only flexFields is written at the top level; NOTE and STREET on either side of the
        // three-part path must survive beside address.
        assertEquals(1, json.length());
    }

    @Test
    public void theLastFieldsValueIsRead() {
        FormFieldBuilder builder = builder(false, "{\"name\":\"NAME\",\"label\":\"Name\",\"type\":\"text\"}",
                "{\"name\":\"CODE\",\"label\":\"Code\",\"type\":\"text\",\"validationRegex\":[{\"key\":\"NUMERIC\",\"value\":\"[0-9]+\"}]}");
        typed(builder, "Mona", "123");

        // CODE is the last field, so this checks that the lookup by name reaches the end of the
        // form.
        assertEquals("123", builder.getFieldValue("CODE"));
    }

    @Test
    public void aValidRegexFieldWithAnInfoMessageIsChecked() {
        FormFieldBuilder builder = builder(false, "{\"name\":\"CODE\",\"label\":\"Code\",\"type\":\"text\",\"minLength\":3,\"maxLength\":5,"
                + "\"validationRegex\":[{\"key\":\"NUMERIC\",\"value\":\"[0-9]+\"}],\"fieldInfo\":{\"message\":\"As on the card\"}}");

        // A null result means no message: 1234 is numeric and within 3 to 5 characters, and the
        // info message adds no error.
        assertEquals(null, builder.validateForm(typed(builder, "1234")));
    }

    @Test
    public void anAmountInItsRangeLetsLaterFieldsBeChecked() {
        FormFieldBuilder builder = builder(false, "{\"name\":\"AMOUNT\",\"label\":\"Amount\",\"type\":\"number\",\"required\":true,"
                + "\"valueUnit\":\"KWD\",\"minValue\":1,\"maxValue\":1000}", REQUIRED_NAME);

        // 50 lies within 1 to 1000, so the non-null result is expected from the empty required
        // NAME.
        assertNotNull(builder.validateForm(typed(builder, "50", "")));
    }

    /** A builder of these field descriptions in a started host. */
    private static FormFieldBuilder builder(boolean flexFields, String... fields) {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<MetaModel> metas = new ArrayList<>();
        for (String field : fields) {
            // Each description is wrapped as the field member of a MetaModel.
            metas.add(new Gson().fromJson("{\"field\":" + field + "}", MetaModel.class));
        }
        // The flexFields flag goes in as the last constructor argument; the other arguments stay
        // false and null.
        return new FormFieldBuilder(activity, metas, false, null, flexFields);
    }

    /** Builds the form and types the texts into its first fields. */
    private static LinearLayout typed(FormFieldBuilder builder, String... texts) {
        // Each call builds a fresh layout, so the returned form is the one that holds the typed
        // text.
        LinearLayout form = builder.buildLayout();
        // Child i is taken to be the text input of field i, so there must be no more texts than
        // fields.
        for (int i = 0; i < texts.length; i++) {
            ((CustomTextInputLayout) form.getChildAt(i)).getEditText().setText(texts[i]);
        }
        return form;
    }

    /**
     * A required name that tests append last and leave empty, so validateForm has a field after
     * the one under test that should refuse.
     */
    private static final String REQUIRED_NAME = "{\"name\":\"NAME\",\"label\":\"Name\",\"type\":\"text\",\"required\":true}";
}
