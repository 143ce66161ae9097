/*
 * Session for an anonymous sign-in that keeps its token and expiry as strings, exposes them as a
 * map, and returns the raw token as its DAPI token.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import java.util.HashMap;

public class AnonUserSession extends UserSession
{
    public String expires;

    String anonPassword;

    public AnonUserSession(String gameId, String secret, String userId, String anonPassword, String sessionKey, String expires)
    {
        super(gameId, secret, userId);

        this.anonPassword = anonPassword;
        this.sessionToken = sessionKey;
        this.expires = expires;
        this.snid = SocialUtil.SNID.Anonymous;
    }

    public HashMap<String, Object> getSessionMap()
    {
        HashMap<String, Object> map = new HashMap<>();
        map.put("zid", this.consumerKey);
        map.put("user_id", this.accessToken);
        map.put("access_token", this.sessionToken);
        // expires must hold a decimal long; null or any other text makes parseLong throw
        // NumberFormatException.
        map.put("expires", Long.parseLong(this.expires));
        return map;
    }

    public void update(String sessionKey, String expires)
    {
        // Refreshes only the token and expiry; anonPassword and the ids stay as they were.
        this.sessionToken = sessionKey;
        this.expires = expires;
    }

    @Override
    public String getDapiToken()
    {
        return this.sessionToken;
    }
}
