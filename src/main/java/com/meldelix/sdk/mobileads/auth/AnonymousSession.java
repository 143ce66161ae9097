/*
 * An immutable value built once and read through its getters. It has no expiry check of its own,
 * so any check is left to code that reads getExpires.
 */
package com.meldelix.sdk.mobileads.auth;

/**
 * A session of a user who has not signed in: the anonymous user id (zid) on its network (snid),
 * the token that authorizes requests, and when the token expires (seconds since the epoch).
 */
public class AnonymousSession {

    private final String zid;
    private final int snid;
    private final String authToken;
    /**
     * Holds seconds, not milliseconds; compare it with System.currentTimeMillis() / 1000.
     */
    private final long expires;

    public AnonymousSession(String zid, int snid, String authToken, long expires) {
        this.zid = zid;
        this.snid = snid;
        this.authToken = authToken;
        this.expires = expires;
    }

    public String getZid() {
        return zid;
    }

    public int getSnid() {
        return snid;
    }

    public String getAuthToken() {
        return authToken;
    }

    public long getExpires() {
        return expires;
    }
}
