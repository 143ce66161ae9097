/*
 * Holds the session token and its expiry for the MeldelixWFN network, passing its first three
 * constructor arguments to UserSession and tagging itself with that SNID; getDapiToken returns the
 * session token.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

/**
 * Session for the MeldelixWFN network. Its token lives in sessionToken, and it keeps its own expiry.
 */
public class MeldelixWFNSession extends UserSession {
    private long tokenExpiration;

    public MeldelixWFNSession(String consumerKey, String consumerSecret, String accessTokenToken, String sessionToken, long tokenExpiration) {
        super(consumerKey, consumerSecret, accessTokenToken);

        this.sessionToken = sessionToken;
        this.tokenExpiration = tokenExpiration;
        this.snid = SNID.MeldelixWFN;
    }

    /**
     * Replaces token and expiry together, so the two always describe the same token.
     */
    public void update(String authToken, long tokenExpiration) {
        this.sessionToken = authToken;
        this.tokenExpiration = tokenExpiration;
    }

    @Override
    public String getDapiToken() {
        return sessionToken;
    }

    public long getDapiTokenExpiration() {
        return tokenExpiration;
    }
}
