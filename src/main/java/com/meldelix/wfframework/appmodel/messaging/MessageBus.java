/*
 * Keeps a map from each topic to its listeners behind one lock. subscribe and unsubscribe change
 * the map, and post copies the listeners of the message's topic and calls each one. There is one
 * shared instance.
 */
package com.meldelix.wfframework.appmodel.messaging;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older screens' message bus: a message posted on a topic goes to every listener subscribed
 * to that topic, on the posting thread.
 */
public final class MessageBus {

    private static final MessageBus INSTANCE = new MessageBus();

    /**
     * The LinkedHashMap keeps topics in first-subscribed order. Lists are never removed, so a
     * topic whose listeners all left keeps an empty list.
     */
    private final Map<String, List<MessageListener>> listenersByTopic = new LinkedHashMap<String, List<MessageListener>>();

    private MessageBus() {
    }

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribe(String topic, MessageListener listener) {
        List<MessageListener> listeners = listenersByTopic.get(topic);
        if (listeners == null) {
            listeners = new ArrayList<MessageListener>();
            listenersByTopic.put(topic, listeners);
        }
        // A listener already on the topic is not added twice, so it gets each message once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void subscribe(String[] topics, MessageListener listener) {
        for (String topic : topics) {
            // The per-topic subscribe takes the same lock again, which Java's reentrant monitors
            // allow.
            subscribe(topic, listener);
        }
    }

    /**
     * Takes the listener off every topic.
     */
    public synchronized void unsubscribe(MessageListener listener) {
        for (List<MessageListener> listeners : listenersByTopic.values()) {
            listeners.remove(listener);
        }
    }

    public void post(MessageEvent message) {
        List<MessageListener> listeners;
        synchronized (this) {
            List<MessageListener> subscribed = listenersByTopic.get(message.getTopic());
            // Thanks to the copy, listeners can subscribe or unsubscribe while they are being
            // called, and the calls run outside the lock. A listener added during post misses this
            // message.
            listeners = subscribed == null ? new ArrayList<MessageListener>() : new ArrayList<MessageListener>(subscribed);
        }
        for (MessageListener listener : listeners) {
            // An exception thrown by a listener ends the post, and the listeners after it do not
            // get the message.
            listener.onMessage(message);
        }
    }
}
