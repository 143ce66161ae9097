/*
 * A base event that holds only its topic, which the bus uses to choose listeners.
 */
package com.meldelix.wfframework.appmodel.messaging;

/**
 * A message of the older screens' message bus: the topic it is posted on.
 */
public class MessageEvent {

    private final String topic;

    public MessageEvent(String topic) {
        this.topic = topic;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * Returns the topic as well.
     */
    public String getKey() {
        return topic;
    }
}
