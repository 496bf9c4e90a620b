// Stand-in for the chat SDK's message-correction extension (XEP-0308, not served by any registry).
package extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class CorrectionExtension implements ExtensionElement {
    public static final String NAMESPACE = "urn:xmpp:message-correct:0";
    private final String replacedId;

    public CorrectionExtension(String replacedId) {
        this.replacedId = replacedId;
    }

    public String getReplacedId() {
        return replacedId;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return "replace";
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(getElementName()).xmlnsAttribute(NAMESPACE).attribute("id", replacedId);
        xml.closeEmptyElement();
        return xml;
    }
}
