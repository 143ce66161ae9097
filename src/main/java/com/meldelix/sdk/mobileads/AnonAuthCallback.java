/*
 * Callback for one anonymous sign-in. AnonymousAuthListenerImpl checks it for null before calling,
 * so it may be omitted.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.auth.AnonymousSession;

/**
 * Asks {@link DapiAnonAuthHandler} for the anonymous session and is told the outcome.
 */
public interface AnonAuthCallback {

    /**
     * @return true to sign in again even when a session is at hand
     */
    boolean isForcedRefresh();

    void onSuccess(AnonymousSession session);

    void onFailure(String error);
}
