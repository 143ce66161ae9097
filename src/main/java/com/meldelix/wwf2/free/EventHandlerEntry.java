/*
 * Immutable pairing of a weak handler reference with its stored arguments; whoever dispatches must
 * check handlerRef.get() for null, since the handler can be collected at any time.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.base.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * A handler registered with the event bus: held weakly, so that registering does not keep it
 * alive, with the arguments passed back to it on every dispatch (null when it registered
 * without).
 */
public class EventHandlerEntry {
    public final WeakReference<EventBus.IEventHandler> handlerRef;
    public final Object[] args;

    public EventHandlerEntry(EventBus eventBus, WeakReference<EventBus.IEventHandler> handlerRef, Object[] args) {
        this.handlerRef = handlerRef;
        this.args = args;
    }
}
