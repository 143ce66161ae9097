package com.meldelix.words2.base.eventbus;

import android.os.Handler;
import android.os.HandlerThread;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.EventHandlerEntry;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Publish/subscribe hub. Handlers are held through WeakReferences, so registering does not keep a
 * handler alive; once a handler has no other strong reference, it stops receiving events. Events
 * are delivered on one background HandlerThread, one at a time, in posting order, and never on the
 * caller's thread.
 */
public class EventBus {
    private static final String logTag = EventBus.class.getSimpleName();

    private Handler dispatchHandler = null;
    private HandlerThread dispatchThread = null;
    /**
     * Maps each type to its handlers in registration order. Every read and write locks this table;
     * the deregister methods drop types with no handlers left.
     */
    Hashtable<Event.Type, HandlerList> handlerListsByType = null;

    public EventBus() {
        handlerListsByType = new Hashtable<Event.Type, HandlerList>();

        // Create and initialize the dispatch thread.
        dispatchThread = new HandlerThread(logTag);
        // Must start first: getLooper returns null for a thread that is not running, and otherwise
        // waits until the looper exists.
        dispatchThread.start();

        dispatchHandler = new Handler(dispatchThread.getLooper());
    }

    /**
     * Returns the bus held by the application's component, not a static field of this class.
     */
    public static EventBus getInstance() {
        return Words2Application.getInstance().getWords2DxComponent().provideEventBus();
    }

    /**
     * Returns false for a null handler or for one already registered for this type, compared by
     * identity. Each call also prunes entries whose handlers were collected.
     */
    public boolean registerEvent(Event.Type eventType, IEventHandler eventHandler) {
        if (handlerListsByType == null) {
            return false;
        }

        if (eventHandler == null) {
            return false;
        }

        synchronized (handlerListsByType) {
            HandlerList handlerList = handlerListsByType.get(eventType);

            if (handlerList == null) {
                handlerList = new HandlerList();
                handlerListsByType.put(eventType, handlerList);
            }

            // Remove any dead entries from the list. Also, safely remove any
            // null entries while we are at it.
            for (Iterator<EventHandlerEntry> iterator = handlerList
                    .iterator(); iterator.hasNext();) {

                IEventHandler handler = null;

                if (iterator.hasNext()) {
                    handler = iterator.next().handlerRef.get();
                }

                // If the handler is null, we can safely remove the
                // entry. If not, we can just ignore it.
                if (handler == null) {
                    iterator.remove();
                } else if (handler == eventHandler) {
                    return false; // Disallow double registration
                }
            }

            // The handler wasn't registered yet...
            return handlerList.add(new EventHandlerEntry(this,
                    new WeakReference(eventHandler), null));
        }
    }

    /**
     * These args are stored with the entry and passed back on every dispatch. With no varargs the
     * array is empty, not null, so the args callback is still used. A handler already registered
     * for the type is refused, and its stored args stay unchanged.
     */
    public boolean registerEventWithArgs(Event.Type eventType, IEventHandlerWithArgs eventHandler,
            Object... args) {
        if (handlerListsByType == null || eventHandler == null) {
            return false;
        }

        synchronized (handlerListsByType) {
            HandlerList handlerList = handlerListsByType.get(eventType);

            if (handlerList == null) {
                handlerList = new HandlerList();
                handlerListsByType.put(eventType, handlerList);
            }

            // Remove any dead entries from the list. Also, safely remove any
            // null entries while we are at it.
            for (Iterator<EventHandlerEntry> iterator = handlerList.iterator(); iterator.hasNext();) {

                IEventHandler handler = null;

                if (iterator.hasNext()) {
                    handler = iterator.next().handlerRef.get();
                }

                // If the handler is null, we can safely remove the
                // entry. If not, we can just ignore it.
                if (handler == null) {
                    iterator.remove();
                } else if (handler == eventHandler) {
                    return false; // Disallow double registration
                }
            }

            // The handler wasn't registered yet...
            return handlerList.add(new EventHandlerEntry(this,
                    new WeakReference(eventHandler), args));
        }
    }

    /**
     * eventTypes must be non-null. Registration continues after a failure: if the handler already
     * had one of three types, the other two are still registered and false is returned.
     */
    public boolean registerEvent(Event.Type[] eventTypes, IEventHandler eventHandler) {
        if (handlerListsByType == null || eventHandler == null) {
            return false;
        }

        boolean allRegistered = true;
        for (int i = 0; i < eventTypes.length; i++) {
            if (!registerEvent(eventTypes[i], eventHandler)) {
                allRegistered = false;
            }
        }

        return allRegistered;
    }

    public boolean registerEventWithArgs(Event.Type[] eventTypes, IEventHandlerWithArgs eventHandler,
            Object... args) {
        if (handlerListsByType == null || eventHandler == null) {
            return false;
        }

        boolean allRegistered = true;
        for (int i = 0; i < eventTypes.length; i++) {
            if (!registerEventWithArgs(eventTypes[i], eventHandler, args)) {
                allRegistered = false;
            }
        }

        return allRegistered;
    }

    /**
     * Removes only the first entry that matches by identity; dead entries after it remain until
     * the next pass.
     */
    public void deregisterEvent(Event.Type eventType, IEventHandler eventHandler) {
        if (handlerListsByType == null || eventHandler == null) {
            return;
        }

        synchronized (handlerListsByType) {
            HandlerList handlerList = handlerListsByType.get(eventType);
            if (handlerList == null) {
                return;
            }

            // Iterate the list to remove any dead entries and remove the
            // handler if it is found...
            for (Iterator<EventHandlerEntry> iterator = handlerList
                    .iterator(); iterator.hasNext();) {

                IEventHandler handler = null;

                if (iterator.hasNext()) {
                    handler = iterator.next().handlerRef.get();
                }

                // If the handler is null or it matches the one we are
                // looking for, we can remove the entry.
                if (handler == null) {
                    iterator.remove();
                } else if (handler == eventHandler) {
                    iterator.remove();
                    break;
                }
            }

            // If the list is now empty, we can remove it...
            if (handlerList.size() == 0) {
                handlerListsByType.remove(eventType);
            }
        }
    }

    public void deregisterEvent(Event.Type[] eventTypes, IEventHandler eventHandler) {
        if (handlerListsByType == null || eventHandler == null) {
            return;
        }

        for (Event.Type eventType : eventTypes) {
            deregisterEvent(eventType, eventHandler);
        }
    }

    /**
     * Removes this handler from every type, along with any collected handlers found on the way.
     */
    public void deregisterHandler(IEventHandler eventHandler) {
        if (handlerListsByType == null || eventHandler == null) {
            return;
        }

        if (handlerListsByType == null) {
            return;
        }

        synchronized (handlerListsByType) {
            for (Enumeration<Event.Type> eventTypesEnum = handlerListsByType.keys(); eventTypesEnum
                    .hasMoreElements();) {

                Event.Type eventType = eventTypesEnum.nextElement();

                HandlerList handlerList = handlerListsByType.get(eventType);
                if (handlerList == null) {
                    handlerListsByType.remove(eventType);
                    continue;
                }

                // Cycle through the entries...
                for (Iterator<EventHandlerEntry> iterator = handlerList
                        .iterator(); iterator.hasNext();) {

                    IEventHandler handler = null;

                    if (iterator.hasNext()) {
                        handler = iterator.next().handlerRef.get();
                    }

                    if (handler == null || handler == eventHandler) {
                        iterator.remove();
                    }
                }

                // If the list is empty, we can remove it...
                if (handlerList.size() == 0) {
                    handlerListsByType.remove(eventType);
                }
            }
        }
    }

    /**
     * Only posts the event and returns before any handler runs. Registrations and removals made
     * before the posted task runs still take effect for this event.
     */
    public void dispatchEvent(final Event event) {
        if (event == null) {
            return;
        }

        dispatchHandler.post(new Runnable() {
            @Override
            public final void run() {
                HandlerList handlerList;

                if (handlerListsByType == null) {
                    return;
                }

                if (event == null) {
                    return;
                }

                synchronized (handlerListsByType) {
                    handlerList = handlerListsByType.get(event.getEventType());
                    if (handlerList == null) {
                        return; // No handlers for this event...
                    }

                    // Remove dead entries...
                    for (Iterator<EventHandlerEntry> iterator = handlerList
                            .iterator(); iterator.hasNext();) {
                        if (iterator.next().handlerRef.get() == null) {
                            iterator.remove();
                        }
                    }

                    // Handlers run on this copy outside the lock, so they can register or
                    // deregister without changing this pass, and slow handlers do not block other
                    // threads. If copying fails, the error is reported and no handler receives the
                    // event.
                    try {
                        handlerList = (HandlerList) handlerList.clone();
                    } catch (AssertionError ae) {
                        BaseApplication.getInstance().caughtException(ae);
                        return;
                    }
                }

                // Dispatch the event.
                // NOTE: We dispatch from the cloned and de-referenced handler list,
                // so modifying the
                // original list (add/remove) while we are dispatching the event will
                // have no impact on what we
                // "iterate" through (behaves like a copy-on-write operation).
                for (Iterator<EventHandlerEntry> iterator = handlerList
                        .iterator(); iterator.hasNext();) {

                    // Get the handler entry.
                    EventHandlerEntry handlerListEntry = iterator.next();
                    if (handlerListEntry == null) {
                        iterator.remove();
                        continue;
                    }

                    // Attempt to get the handler from the entry.
                    IEventHandler handler = handlerListEntry.handlerRef.get();
                    if (handler == null) {
                        iterator.remove();
                        continue;
                    }

                    // Dispatch the event.
                    try {
                        // A handler that implements the args interface but was registered through
                        // registerEvent has null args and receives the plain callback.
                        if (handler instanceof IEventHandlerWithArgs) {
                            if (handlerListEntry.args == null) {
                                handler.onEventDispatched(event);
                            } else {
                                ((IEventHandlerWithArgs) handler).onEventDispatchedWithArgs(event,
                                        handlerListEntry.args);
                            }
                        } else {
                            handler.onEventDispatched(event);
                        }
                    } catch (Exception e) {
                        // A failing handler is reported, and the remaining handlers still receive
                        // the event.
                        BaseApplication.getInstance().caughtException(e);
                    }
                }
            }
        });
    }

    /**
     * Named subclass so that clone() yields a HandlerList; only EventBus can construct one.
     */
    @SuppressWarnings("serial")
    class HandlerList extends ArrayList<EventHandlerEntry> {
        private HandlerList() {
            super();
        }
    }

    public interface IEventHandler {
        void onEventDispatched(Event event);
    }

    public interface IEventHandlerWithArgs extends IEventHandler {
        void onEventDispatchedWithArgs(Event event, Object[] args);
    }
}
