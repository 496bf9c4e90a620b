/*
 * Checks with Robolectric that wrong MPIN entries are still counted after the screen is closed and
 * opened again. The MPIN is stored through AppSessionPrefs, two wrong entries are made on one
 * instance, which is then finished, and one more on a newly built instance must hide the entry box
 * and show the primary button. The binding helper gets the data-binding object of the content
 * view's root, which enterWrongMpin fills and submits.
 */
package com.evvato.amxremit.login.pin;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.evvato.amxremit.AppController;
import com.evvato.amxremit.AppSessionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.PinEntryScreenBinding;

/** Verifying the MPIN: three wrong entries block the screen, leaving only the reset action. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppController.class)
public class VerifyMPinActivityTest {

    private static PinEntryScreenBinding binding(VerifyMPinActivity activity) {
        // The first child of android.R.id.content is the inflated layout root, so getBinding
        // returns the binding made for that layout.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void enterWrongMpin(VerifyMPinActivity activity) {
        // 0000 differs from the stored 1234, so each call is one wrong attempt.
        binding(activity).pinEntryBox.setText("0000");
        binding(activity).secondaryButton.performClick();
    }

    @Test
    public void wrongMpinsStayCountedWhenTheScreenIsReopened() {
        AppSessionPrefs.Companion.initialize(AppController.getInstance()).setMPin("1234");
        VerifyMPinActivity first = Robolectric.buildActivity(VerifyMPinActivity.class).setup().get();
        enterWrongMpin(first);
        enterWrongMpin(first);
        // The first instance is finished before the second is built, so the third wrong entry can
        // only block the screen if the count outlives the activity.
        first.finish();

        VerifyMPinActivity reopened = Robolectric.buildActivity(VerifyMPinActivity.class).setup().get();
        enterWrongMpin(reopened);

        // The box must be GONE, not merely INVISIBLE, while the primary button stays visible.
        assertEquals(View.GONE, binding(reopened).pinEntryBox.getVisibility());
        assertEquals(View.VISIBLE, binding(reopened).primaryButton.getVisibility());
    }
}
