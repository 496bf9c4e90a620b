/*
 * Checks resources that the code reaches by number or by character position rather than by name. R
 * constants are compared with literal ids and with the constants kept in other classes. Texts that
 * the code slices at fixed offsets are checked to still hold the expected content at those
 * offsets.
 */
package com.evvato.amxremit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.Html;
import androidx.core.content.ContextCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Resources whose ids or text the code relies on beyond their names. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Ids the code holds as numbers (public.xml) must stay where the code looks for them. */
    @Test
    public void numericIdsNameTheirResources() {
        // The literals must equal the R constants; if the resource ids shift, these asserts fail
        // before the code looking up the numbers does.
        assertEquals(R.drawable.ic_flag_kuwait, 2131231732);
        assertEquals(R.drawable.ic_flag_oman, 2131231733);
        assertEquals(R.drawable.ic_help_png_selected, 2131231402);
        assertEquals(R.id.tag_view_flag, app.core.ResourceIds.FIRST_VIEW_ID);
        assertEquals(R.id.tag_view_state, app.core.ResourceIds.SECOND_VIEW_ID);
        assertEquals(R.id.fixed_view_id, app.res.ResourceIds.resourceId);
        assertEquals(R.layout.fixed_layout, resids.LayoutResIds.layout1);
        assertEquals(R.color.res_color1, resids.ColorResIds.color1);
        assertEquals(R.dimen.triple_res_first, app.resources.TripleResourceIds.firstResId);
        // Also resolves two of the literal ids straight to drawables, as code holding the number
        // would.
        assertNotNull(ContextCompat.getDrawable(context, 2131231733));
        assertNotNull(ContextCompat.getDrawable(context, 2131231402));
    }

    /** Texts that the code cuts at fixed character positions (AccountLockViewModel, the cart's terms link). */
    @Test
    public void textsCutAtFixedPositionsAreLongEnough() {
        assertEquals("KUWAIT", context.getString(R.string.app_country));
        // Kuwait: the helpline link spans characters 69..81 of the rendered text
        String attempts = Html.fromHtml(context.getString(R.string.accnt_lock_msg2, "1800 1234567", "1800 1234567")).toString();
        assertEquals("1800 1234567", attempts.substring(69, 81));
        // the lock message (account_lock_dialog_message) is bolded at 120..130
        assertTrue(context.getString(R.string.account_lock_dialog_message, "", "").length() >= 130);
        // English terms: the link spans 30..48
        assertEquals("Terms & Conditions", context.getString(R.string.terms_message).substring(30, 48));
    }
}
