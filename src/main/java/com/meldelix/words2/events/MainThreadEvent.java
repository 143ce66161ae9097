/*
 * Checks at construction that the current thread's looper is the main looper and throws the
 * checked WrongThreadException otherwise. Every caller must therefore handle the off-thread case.
 */
package com.meldelix.words2.events;

import android.os.Looper;

import com.meldelix.words2.base.eventbus.Event;

/**
 * An event that may only be made on the main thread, so that its handlers run there.
 */
public class MainThreadEvent extends Event {

    public MainThreadEvent(Type type) throws WrongThreadException {
        super(type);
        // myLooper() returns null on a thread without a looper, which also fails this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new WrongThreadException(type);
        }
    }

    /**
     * Thrown when a MainThreadEvent is made off the main thread.
     */
    public static class WrongThreadException extends Exception {
        public WrongThreadException(Type type) {
            super("Event " + type + " made off the main thread: " + Thread.currentThread().getName());
        }
    }
}
