package sasl;

import org.jivesoftware.smack.packet.l_2;

import os.q_2;
import os.t_2;

/**
 * Outgoing SASL response element in the xmpp-sasl namespace; the no-argument form leaves the
 * payload null.
 */
public class SaslResponse implements l_2 {

    private final String data;

    public SaslResponse() {
        this.data = null;
    }

    public SaslResponse(String responseData) {
        // Input is passed through q_2.o before it is stored.
        this.data = q_2.o(responseData);
    }

    @Override
    public String a() {
        return "urn:ietf:params:xml:ns:xmpp-sasl";
    }

    @Override
    public t_2 f(String enclosingNamespace) {
        t_2 buf = new t_2();
        buf.L("response").d0("urn:ietf:params:xml:ns:xmpp-sasl").a0();
        // With the no-argument constructor this writes null as the body.
        buf.N(data);
        buf.B("response");
        return buf;
    }

    @Override
    public String c() {
        return "response";
    }
}
