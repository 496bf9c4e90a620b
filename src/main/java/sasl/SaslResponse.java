/*
 * Outgoing SASL response element in the XMPP SASL namespace that carries optional payload text
 * between its tags, written by toXML.
 */
package sasl;

import org.jivesoftware.smack.packet.Nonza;

import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class SaslResponse implements Nonza {

    private final String data;

    /**
     * A null payload makes toXML produce a response element with no content.
     */
    public SaslResponse() {
        this.data = null;
    }

    public SaslResponse(String responseData) {
        // Input is passed through returnIfNotEmptyTrimmed before it is stored.
        this.data = StringUtils.returnIfNotEmptyTrimmed(responseData);
    }

    @Override
    public String getNamespace() {
        return "urn:ietf:params:xml:ns:xmpp-sasl";
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement("response").xmlnsAttribute("urn:ietf:params:xml:ns:xmpp-sasl").rightAngleBracket();
        // The payload is written as raw text between the tags, and nothing here encodes it.
        buf.optAppend(data);
        buf.closeElement("response");
        return buf;
    }

    @Override
    public String getElementName() {
        return "response";
    }
}
