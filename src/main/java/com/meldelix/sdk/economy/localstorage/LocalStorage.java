/*
 * A process-wide event queue guarded by its own lock. Events are added, a sender takes a snapshot
 * and sends it, then only the sent events are removed.
 */
package com.meldelix.sdk.economy.localstorage;

import com.meldelix.sdk.economy.model.TrackingEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The economy SDK's store of queued tracking events, kept for the life of the process.
 */
public class LocalStorage {
    private static final LocalStorage INSTANCE = new LocalStorage();

    private final List<TrackingEvent> events = new ArrayList<TrackingEvent>();

    public static LocalStorage getInstance() {
        return INSTANCE;
    }

    public synchronized void addEvent(TrackingEvent event) {
        events.add(event);
    }

    /** A copy of the queue as it stands. */
    public synchronized List<TrackingEvent> getEvents() {
        // Returning a copy lets a sender iterate outside the lock while new events keep arriving.
        return new ArrayList<TrackingEvent>(events);
    }

    public synchronized void removeAllEvents(List<TrackingEvent> sent) {
        // Removal uses equals, which TrackingEvent does not override, so only the sent objects go.
        // Events added after the snapshot stay queued.
        events.removeAll(sent);
    }
}
