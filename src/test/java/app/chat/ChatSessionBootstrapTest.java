/*
 * Runs ChatSessionBootstrap.start twice against the static chat state in AppController. The first
 * run uses a profile built from null, and the second a profile built from a user id. The effects
 * of start are checked only after the main looper is idled. Because the flags live in static
 * fields, the test resets chatConnected itself before the first run.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvato.amxremit.AppController;
import com.lorvevio.chat.model.d_2;
import com.lorvevio.chat.model.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J36 chat: the session logs the chat user in, joins the dialog and sends the greeting; a user
 * the chat cannot log in leaves the chat unconnected.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSessionBootstrapTest {

    @Test
    public void loggedInUserJoinsTheDialogAndGreetsItElseStaysUnconnected() {
        AppController.chatConnected = false;
        AppController.chatUserProfile = new com.lorvevio.users.model.a_2(null);
        d_2 refused = new d_2();
        ChatSessionBootstrap.start(refused, "visitor");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(refused.isJoined());
        // With the null profile nothing is joined, and the static flag keeps the false value set
        // above.
        assertFalse(AppController.chatConnected);

        AppController.chatUserProfile = new com.lorvevio.users.model.a_2("visitor-7");
        d_2 dialog = new d_2();
        ChatSessionBootstrap.start(dialog, "{\"status\":\"200\"}");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isJoined());
        assertTrue(AppController.chatConnected);
        // Exactly one message is recorded: the greeting, whose body is "Test" and whose sender
        // name is the second argument passed to start, verbatim.
        assertEquals(1, dialog.getHistory().size());
        e_2 greeting = dialog.getHistory().get(0);
        assertEquals("Test", greeting.getBody());
        assertEquals("{\"status\":\"200\"}", greeting.getSenderName());
    }
}
