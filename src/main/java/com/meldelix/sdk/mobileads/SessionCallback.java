/*
 * A single-method listener; the session it receives holds the zid, snid, token and expiry.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.auth.AnonymousSession;

/**
 * Told each time {@link DapiAnonAuthHandler} gets a new anonymous session.
 */
public interface SessionCallback {

    void onSessionUpdated(AnonymousSession session);
}
