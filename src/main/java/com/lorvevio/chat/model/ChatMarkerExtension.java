package com.lorvevio.chat.model;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.xmlpull.v1.XmlPullParser;

import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class ChatMarkerExtension implements ExtensionElement {
    private MarkerType markerType;
    private String id;

    ChatMarkerExtension(MarkerType markerType) {
        this(markerType, null);
    }

    public ChatMarkerExtension(MarkerType markerType, String id) {
        this.markerType = markerType;
        this.id = id;
    }

    @Override
    public String getNamespace() {
        return "urn:xmpp:chat-markers:0";
    }

    public MarkerType getMarkerType() {
        return markerType;
    }

    @Override
    public String getElementName() {
        String markerName;
        if (markerType == MarkerType.displayed) {
            markerName = "displayed";
        } else if (markerType == MarkerType.received) {
            markerName = "received";
        } else {
            markerName = "markable";
        }
        return markerName;
    }

    @Override
    public CharSequence toXML(String enclosingNamespace) {
        XmlStringBuilder xml = new XmlStringBuilder();
        xml.halfOpenElement(this.getElementName()).xmlnsAttribute(this.getNamespace());
        if (markerType != MarkerType.markable) {
            xml.attribute("id", id);
        }
        xml.closeEmptyElement();
        return xml;
    }

    public static class ChatMarkerProvider extends ExtensionElementProvider<ChatMarkerExtension> {

        @Override
        public ChatMarkerExtension parse(XmlPullParser parser, int initialDepth) {
            MarkerType markerType;
            String id = null;
            try {
                markerType = MarkerType.valueOf(parser.getName());
                id = parser.getAttributeValue(null, "id");
            } catch (Exception e) {
                // unknown element names fall back to a markable marker
                markerType = MarkerType.markable;
            }

            return new ChatMarkerExtension(markerType, id);
        }
    }

    public enum MarkerType {
        markable,
        received,
        displayed
    }
}
