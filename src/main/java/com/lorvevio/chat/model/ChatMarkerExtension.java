package com.lorvevio.chat.model;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.xmlpull.v1.XmlPullParser;

import provider.ElementProvider;
import xml.XmlBuilder;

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
    public String a() {
        return "urn:xmpp:chat-markers:0";
    }

    public MarkerType getMarkerType() {
        return markerType;
    }

    @Override
    public String c() {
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
        XmlBuilder xml = new XmlBuilder();
        xml.halfOpenElement(this.c()).xmlnsAttribute(this.a());
        if (markerType != MarkerType.markable) {
            xml.attribute("id", id);
        }
        xml.closeEmptyElement();
        return xml;
    }

    public static class ChatMarkerProvider extends ElementProvider {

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
