// Stand-in for the chat SDK's message-delete extension (not served by any registry).
package extensions;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class DeleteExtension implements ExtensionElement {
    public static final String NAMESPACE = "urn:xmpp:message-delete:0";
    private final String deletedId;

    public DeleteExtension(String deletedId) {
        this.deletedId = deletedId;
    }

    public String getDeletedId() {
        return deletedId;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public String getElementName() {
        return "remove";
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(getElementName()).xmlnsAttribute(NAMESPACE).attribute("id", deletedId);
        xml.closeEmptyElement();
        return xml;
    }
}
