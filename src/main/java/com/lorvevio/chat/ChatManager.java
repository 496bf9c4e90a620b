/*
 * Listens on one XMPP connection for normal and chat messages, and for error messages that are
 * neither group chat nor system messages. It turns each accepted stanza into a ChatMessage and
 * posts a Runnable that iterates the listener set to ChatService.handler. Stanzas arrive through
 * an async Smack listener, and handlePacket drops displayed or received chat markers, corrections
 * and deletions before any ChatMessage is built. One manager per connection is kept in a weak map,
 * and getInstance returns the stored one when present.
 */
package com.lorvevio.chat;

import android.os.Handler;
import android.support.v4.media.session.ObjectHelper;

import com.lorvevio.chat.exception.ChatException;
import com.lorvevio.chat.model.ChatMarkerExtension;
import com.lorvevio.chat.model.ChatMessage;

import extensions.CorrectionExtension;
import extensions.DeleteExtension;
import routing.MessageRouting;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

public class ChatManager extends ChatBase {
    /**
     * Keys are held weakly, so an entry does not keep its connection alive; the constructor itself
     * inserts, so constructing a ChatManager directly replaces the stored instance for that
     * connection.
     */
    private static final Map<XMPPConnection, ChatManager> instances = new WeakHashMap();
    /**
     * Copy-on-write, so the loop on the handler thread iterates a snapshot and needs no lock.
     */
    private Set<Object> listeners = new CopyOnWriteArraySet<Object>();

    public ChatManager(XMPPConnection connection) {
        super(connection);

        // Normal and chat messages pass whatever they contain, while error messages pass only
        // through ChatMessageFilter; groupchat and headline types match none of the three filters.
        OrFilter chatMessageFilter = new OrFilter(MessageTypeFilter.NORMAL, MessageTypeFilter.CHAT, new ChatMessageFilter());
        // As an async listener, Smack delivers each matching stanza to handlePacket on its own
        // executor rather than on the thread that created this manager.
        connection.addAsyncStanzaListener(new StanzaListener() {

            @Override
            public void processStanza(Stanza packet) {
                handlePacket(packet);
            }

        }, chatMessageFilter);

        instances.put(connection, this);
    }

    /**
     * Synchronized on the class so two threads asking for the same connection cannot both
     * construct a manager, since each construction registers another stanza listener.
     */
    static synchronized ChatManager getInstance(XMPPConnection connection) {
        ChatManager manager = instances.get(connection);

        if (manager == null) {
            manager = new ChatManager(connection);
        }

        return manager;
    }

    /**
     * The cast relies on the constructor's filter, whose three parts each match only Message
     * stanzas.
     */
    private void handlePacket(Stanza packet) {
        final Message message = (Message) packet;

        Handler handler;
        Runnable runnable;

        // Error stanzas skip the marker, correction and delete checks below; their runnable builds
        // a ChatException from message.getError().
        if (Message.Type.error == message.getType()) {
            final ChatMessage chatMessage = new ChatMessage(message);

            // notify listeners
            handler = ChatService.handler;
            runnable = new Runnable() {
                @Override
                public void run() {
                    for (Object listener : getListeners()) {
                        ObjectHelper.consume(listener);
                        chatMessage.getDialogId();
                        new ChatException(message.getError());
                        chatMessage.getSenderId();
                        // no listener callback is available; any registered listener ends in a NullPointerException
                        throw null;
                    }
                }
            };
        } else {
            ObjectHelper.consume(message.getExtension("urn:xmpp:carbons:2"));
            ObjectHelper.consume(message.getExtension("http://jabber.org/protocol/chatstates"));

            // ignore ack messages
            ChatMarkerExtension chatMarkerExtension = (ChatMarkerExtension) message.getExtension("urn:xmpp:chat-markers:0");
            // Only displayed and received markers end processing here; a message with any other
            // marker type goes on to the checks below.
            if (chatMarkerExtension != null) {
                ChatMarkerExtension.MarkerType chatMarkerType = chatMarkerExtension.getMarkerType();
                if (chatMarkerType == ChatMarkerExtension.MarkerType.displayed
                        || chatMarkerType == ChatMarkerExtension.MarkerType.received) {
                    return;
                }
            }

            // ignore message correct
            CorrectionExtension correctMessageExtension = (CorrectionExtension) message.getExtension("urn:xmpp:message-correct:0");
            // A correction or delete extension alone drops the message before a ChatMessage is
            // built; each check simply returns, so the order of these three checks does not change
            // the result.
            if (correctMessageExtension != null) {
                return;
            }

            // ignore message delete
            DeleteExtension deleteExtension = (DeleteExtension) message.getExtension("urn:xmpp:message-delete:0");
            if (deleteExtension != null) {
                return;
            }

            final ChatMessage chatMessage = new ChatMessage(message);

            // notify listeners
            String dialogId = chatMessage.getDialogId();
            handler = ChatService.handler;
            runnable = new Runnable() {
                @Override
                public void run() {
                    for (Object listener : getListeners()) {
                        ObjectHelper.consume(listener);
                        chatMessage.getSenderId();
                        // no listener callback is available; any registered listener ends in a NullPointerException
                        throw null;
                    }
                }
            };
        }

        // Both branches post to the same handler, so the runnables run on that handler's thread in
        // the order they were posted.
        handler.post(runnable);
    }

    /**
     * A read-only view over the live set: callers see later changes but cannot add or remove
     * through it.
     */
    public Collection<Object> getListeners() {
        return Collections.unmodifiableCollection(listeners);
    }

    /**
     * Supplies the error-message part of the constructor's OrFilter; stanzas that are not Message
     * instances are rejected before the cast.
     */
    private static class ChatMessageFilter implements StanzaFilter {
        @Override
        public boolean accept(Stanza packet) {
            if (!(packet instanceof Message)) {
                return false;
            }
            Message message = (Message) packet;

            // accept only error messages that are neither group chat nor system messages
            if (message.getType().equals(Message.Type.error)
                    && !(MessageRouting.isGroupChatMessage(message)
                    || MessageRouting.isSystemMessage(message))
            ) {
                return true;
            }

            return false;
        }

    }

}
