/*
 * Base for queued events: subclasses supply the name and the sending, and this class adds only the
 * cancelled flag.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.reactnative.RNHelper;

/**
 * An event for React Native held back until events can be sent. Cancelling it keeps it from
 * being sent when the queue is flushed.
 */
public abstract class QueuedEvent {
    private boolean cancelled;

    /**
     * The form in which the helper builds its queued events; the helper and the byte are unused.
     */
    public QueuedEvent(RNHelper helper, byte unused) {
    }

    public abstract String getName();

    public abstract void send();

    /**
     * One-way: nothing clears the flag, so a cancelled event stays invalid.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Whether the event is still to be sent, that is, not cancelled.
     */
    public boolean isValid() {
        return !cancelled;
    }
}
