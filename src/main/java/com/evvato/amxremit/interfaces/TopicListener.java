/*
 * Callback receiving the text of a received topic.
 */
package com.evvato.amxremit.interfaces;

public interface TopicListener {
    void onTopicReceived(String topicText);
}
