/*
 * Games With Friends session that keeps its DAPI token and expiry as given and returns the token
 * unencoded, unlike the Facebook session, which encodes it.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

public class GamesWithFriendsSession extends UserSession
{
    private long dapiTokenExpiration; // expiration of the dapi token

    private static final String logTag4 = GamesWithFriendsSession.class.getSimpleName();

    public GamesWithFriendsSession(String gameId, String secret, String userId, String sessionKey, long dapiExpires)
    {
        super(gameId, secret, userId);
        this.sessionToken = sessionKey;
        // This expiry is private, read through getDapiTokenExpiration, and update replaces it
        // along with the token.
        this.dapiTokenExpiration = dapiExpires;
        this.snid = SocialUtil.SNID.GamesWithFriends;
    }

    public void update(String dapiToken, long dapiExpires)
    {
        this.sessionToken = dapiToken;
        this.dapiTokenExpiration = dapiExpires;
    }

    @Override
    public String getDapiToken()
    {
        return this.sessionToken;
    }

    public long getDapiTokenExpiration()
    {
        return this.dapiTokenExpiration;
    }
}
