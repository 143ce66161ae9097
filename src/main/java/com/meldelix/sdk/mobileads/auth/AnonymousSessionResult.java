/*
 * An immutable pair of session and error. Neither field is checked here, so readers should test
 * getSession for null before using it and read getError in that case.
 */
package com.meldelix.sdk.mobileads.auth;

/**
 * The outcome of an anonymous sign-in: the session, or null and the error.
 */
public class AnonymousSessionResult {

    private final AnonymousSession session;
    private final String error;

    public AnonymousSessionResult(AnonymousSession session, String error) {
        this.session = session;
        this.error = error;
    }

    public AnonymousSession getSession() {
        return session;
    }

    public String getError() {
        return error;
    }
}
