// Stand-in for the chat SDK's message routing rules (not served by any registry), read from the sender's address.
package routing;

import org.jivesoftware.smack.packet.Message;
import org.jxmpp.jid.Jid;

public final class MessageRouting {
    private MessageRouting() {
    }

    /** A message from a multi-user-chat service (a "muc." or "conference." domain) belongs to a group chat. */
    public static boolean isGroupChatMessage(Message message) {
        if (message.getType() == Message.Type.groupchat) {
            return true;
        }
        Jid from = message.getFrom();
        if (from == null) {
            return false;
        }
        String domain = from.getDomain().toString();
        return domain.startsWith("muc.") || domain.startsWith("conference.");
    }

    /** A message from the server itself (an address with no user part) is a system message. */
    public static boolean isSystemMessage(Message message) {
        Jid from = message.getFrom();
        return from != null && !from.hasLocalpart();
    }
}
