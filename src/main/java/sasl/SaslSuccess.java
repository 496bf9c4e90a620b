/*
 * SASL success element in the XMPP SASL namespace. Its optional payload is exposed by getData and
 * written between the element tags by toXML.
 */
package sasl;

import org.jivesoftware.smack.packet.Nonza;

import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * Incoming or outgoing SASL success element; the payload passes through returnIfNotEmptyTrimmed before it is stored.
 */
public class SaslSuccess implements Nonza {
    private final String data;

    public SaslSuccess(String data) {
        this.data = StringUtils.returnIfNotEmptyTrimmed(data);
    }

    @Override
    public String getNamespace() {
        return "urn:ietf:params:xml:ns:xmpp-sasl";
    }

    /**
     * May be null, which toXML treats as having no payload.
     */
    public String getData() {
        return data;
    }

    @Override
    public String getElementName() {
        return "success";
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement("success").xmlnsAttribute("urn:ietf:params:xml:ns:xmpp-sasl").rightAngleBracket();
        // optAppend writes nothing when data is null, which gives an empty success element.
        buf.optAppend(data);
        buf.closeElement("success");
        return buf;
    }
}
