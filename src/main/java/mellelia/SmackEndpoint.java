package mellelia;

import org.jivesoftware.smack.g_2;

/**
 * Abstract base whose only constructor passes null to the superclass.
 */
public abstract class SmackEndpoint extends g_2 {
    protected SmackEndpoint() {

        super( null );
    }
}
