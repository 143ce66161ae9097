/*
 * Callback interface. MessageBus calls onMessage on the thread that posts.
 */
package com.meldelix.wfframework.appmodel.messaging;

/**
 * Hears the messages of the topics it subscribed to on the MessageBus.
 */
public interface MessageListener {

    void onMessage(MessageEvent messageEvent);
}
