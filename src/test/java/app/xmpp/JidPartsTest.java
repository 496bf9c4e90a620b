/*
 * Checks how Localpart, Domainpart and Resourcepart parse text: which of them lowercase and which
 * keep case, and which inputs they refuse with XmppStringprepException. expectRefused turns a
 * parse that returns normally into a test failure.
 */
package app.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.stringprep.XmppStringprepException;
import org.robolectric.RobolectricTestRunner;

/** The JID part rules: stringprep, the trailing dot of a domain, and the length limits. */
@RunWith(RobolectricTestRunner.class)
public class JidPartsTest {

    @Test
    public void preparesEachPart() throws XmppStringprepException {
        // A localpart is lowercased, unlike the resource below.
        assertEquals("alice", Localpart.parse("Alice").toString());
        // One trailing dot is dropped before the domain is prepared.
        assertEquals("example.com", Domainpart.parse("Example.COM.").toString());
        // Resources keep their case.
        assertEquals("Phone", Resourcepart.parse("Phone").toString());
    }

    @Test
    public void refusesEmptyOverlongAndNullParts() {
        expectRefused(() -> Localpart.parse(""));
        StringBuilder longPart = new StringBuilder();
        // 1024 characters, long enough that the localpart length limit must refuse it.
        for (int i = 0; i < 1024; i++) {
            longPart.append('a');
        }
        expectRefused(() -> Localpart.parse(longPart.toString()));
        expectRefused(() -> Domainpart.parse(null));
        // A localpart may not hold an '@'.
        expectRefused(() -> Localpart.parse("a@b"));
    }

    /**
     * A separate interface because the parse lambdas throw a checked exception, which Runnable or
     * Supplier cannot declare.
     */
    private interface Parse {
        Object run() throws XmppStringprepException;
    }

    private static void expectRefused(Parse parse) {
        try {
            parse.run();
            fail("expected the part to be refused");
        } catch (XmppStringprepException expected) {
        }
    }
}
