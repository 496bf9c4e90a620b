/*
 * Abstract Smack XMPP connection base whose constructor passes null as the configuration to
 * AbstractXMPPConnection.
 */
package mellelia;

import org.jivesoftware.smack.AbstractXMPPConnection;

public abstract class SmackEndpoint extends AbstractXMPPConnection {
    protected SmackEndpoint() {

        super( null );
    }
}
