/*
 * Models a SASL failure element in the XMPP SASL namespace. It keeps the raw condition name next
 * to a parsed error type, while AbstractError holds the descriptive texts. toXML writes the
 * condition as an empty child element followed by the texts and extensions, and toString reuses
 * that XML.
 */
package sasl;

import java.util.Map;

import org.jivesoftware.smack.packet.Nonza;

import org.jivesoftware.smack.util.XmlStringBuilder;

public class SaslFailure extends org.jivesoftware.smack.packet.AbstractError implements Nonza {

    private final org.jivesoftware.smack.sasl.SASLError errorType;

    private final String condition;

    public SaslFailure(String condition, Map<String, String> descriptiveTexts) {
        super(descriptiveTexts);
        org.jivesoftware.smack.sasl.SASLError errorType = org.jivesoftware.smack.sasl.SASLError.fromString(condition);
        // A condition that SASLError.fromString cannot map falls back to not_authorized for
        // errorType. The condition string itself is stored unchanged and is what toXML writes.
        this.errorType = errorType == null ? org.jivesoftware.smack.sasl.SASLError.not_authorized : errorType;
        this.condition = condition;
    }

    @Override
    public String getNamespace() {
        return "urn:ietf:params:xml:ns:xmpp-sasl";
    }

    @Override
    public String getElementName() {
        return "failure";
    }

   public String getCondition() {
        return condition;
    }

    @Override
    public XmlStringBuilder toXML(String enclosingNamespace) {
        XmlStringBuilder buf = new XmlStringBuilder();
        buf.halfOpenElement("failure").xmlnsAttribute("urn:ietf:params:xml:ns:xmpp-sasl").rightAngleBracket();
        buf.emptyElement(condition);
        addDescriptiveTextsAndExtensions(buf);
        buf.closeElement("failure");
        return buf;
    }

    @Override
    public String toString() {
        return toXML(null).toString();
    }
}
