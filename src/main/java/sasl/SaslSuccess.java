package sasl;

import org.jivesoftware.smack.packet.l_2;

import os.q_2;
import os.t_2;

/**
 * Incoming or outgoing SASL success element; the payload passes through q_2.o before it is stored.
 */
public class SaslSuccess implements l_2 {
    private final String data;

    public SaslSuccess(String data) {
        this.data = q_2.o(data);
    }

    @Override
    public String a() {
        return "urn:ietf:params:xml:ns:xmpp-sasl";
    }

    public String getData() {
        return data;
    }

    @Override
    public String c() {
        return "success";
    }

    @Override
    public t_2 f(String enclosingNamespace) {
        t_2 buf = new t_2();
        buf.L("success").d0("urn:ietf:params:xml:ns:xmpp-sasl").a0();
        // The stored payload becomes the element body.
        buf.N(data);
        buf.B("success");
        return buf;
    }
}
