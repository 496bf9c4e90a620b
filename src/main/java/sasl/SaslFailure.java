package sasl;

import java.util.Map;

import org.jivesoftware.smack.packet.l_2;

import os.t_2;

public class SaslFailure extends org.jivesoftware.smack.packet.a_2 implements l_2 {

    private final gs.a_2 errorType;

    private final String condition;

    /**
     * An unrecognised condition string maps to not_authorized, but the raw string is still kept
     * for getCondition and serialization.
     */
    public SaslFailure(String condition, Map<String, String> descriptiveTexts) {
        super(descriptiveTexts);
        gs.a_2 errorType = gs.a_2.fromString(condition);
        this.errorType = errorType == null ? gs.a_2.not_authorized : errorType;
        this.condition = condition;
    }

    @Override
    public String a() {
        return "urn:ietf:params:xml:ns:xmpp-sasl";
    }

    @Override
    public String c() {
        return "failure";
    }

   public String getCondition() {
        return condition;
    }

    @Override
    public t_2 f(String enclosingNamespace) {
        t_2 buf = new t_2();
        buf.L("failure").d0("urn:ietf:params:xml:ns:xmpp-sasl").a0();
        // The raw condition is written, not the mapped error type, so unknown conditions still
        // round-trip.
        buf.H(condition);
        // Appends the descriptive texts handled by the superclass.
        b(buf);
        buf.B("failure");
        return buf;
    }

    @Override
    public String toString() {
        // Always renders with no enclosing namespace.
        return f(null).toString();
    }
}
