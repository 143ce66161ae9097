/*
 * A static instance is created when the class loads, so every caller shares one Session, and that
 * Session still needs init before it accepts URIs.
 */
package com.cydefen.sdk;

/**
 * Hands out the process's one Tango SDK session.
 */
public final class SessionFactory {
    private static final Session SESSION = new Session();

    private SessionFactory() {
    }

    public static Session getSession() {
        return SESSION;
    }
}
