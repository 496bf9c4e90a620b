package app.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.LinearLayout;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.model.MetaModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Building a form of extra fields from their descriptions. */
@RunWith(RobolectricTestRunner.class)
public class FormFieldBuilderTest {

    public static class HostActivity extends BaseActivity {
    }

    @Test
    public void monthRangeComparedWithAnEarlierMonthRangeIsBuilt() throws Exception {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<MetaModel> metas = new ArrayList<>();
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"FIRST_PERIOD\",\"type\":\"DATE_RANGE_START_MONTH\",\"editable\":true,"
                + "\"additionalValidations\":{\"range\":\"6\"}}}", MetaModel.class));
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"SECOND_PERIOD\",\"type\":\"DATE_RANGE_START_MONTH\",\"editable\":true,"
                + "\"additionalValidations\":{\"range\":\"6\",\"gteq\":\"FIRST_PERIOD\"}}}", MetaModel.class));
        FormFieldBuilder builder = new FormFieldBuilder(activity, metas, false, null, false);

        LinearLayout[] form = new LinearLayout[1];
        Thread build = new Thread(() -> form[0] = builder.buildLayout());
        build.setDaemon(true);
        build.start();
        build.join(10000);

        assertFalse("the form is still being built", build.isAlive());
        assertEquals(2, form[0].getChildCount());
    }

    @Test
    public void dateComparedWithAnEarlierDateIsBuilt() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ArrayList<MetaModel> metas = new ArrayList<>();
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"START_DATE\",\"label\":\"Start\",\"type\":\"date\",\"editable\":true}}", MetaModel.class));
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"NOTE\",\"label\":\"Note\",\"type\":\"text\",\"editable\":true}}", MetaModel.class));
        metas.add(new Gson().fromJson("{\"field\":{\"name\":\"END_DATE\",\"label\":\"End\",\"type\":\"date\",\"editable\":true,"
                + "\"additionalValidations\":{\"gteq\":\"START_DATE\"}}}", MetaModel.class));

        LinearLayout form = new FormFieldBuilder(activity, metas, false, null, false).buildLayout();

        assertEquals(3, form.getChildCount());
    }
}
