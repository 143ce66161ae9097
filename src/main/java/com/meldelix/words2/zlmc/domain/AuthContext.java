/*
 * Mutable holder for one signed-in identity: network, user ids, app id, token, anonymous password
 * and two expiry values, each behind a plain getter and setter. The constructor calls clearData,
 * so a new or cleared context holds nulls and an access-token expiry of -1.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

/**
 * Simple container for authentication information.
 */
public class AuthContext
{
    /**
     * Key names, one for each stored field; nothing in this class reads them.
     */
    public static String snidKey = "snid";
    public static String zidKey = "zid";
    public static String appIdKey = "appId";
    public static String userIdKey = "userId";
    public static String tokenKey = "token";
    public static String anonPasswordKey = "anonPassword";
    public static String tokenExpirationKey = "tokenExpiration";
    public static String anonTokenExpirationKey = "anonTokenExpiration";

    //Network identifier.
    private SocialUtil.SNID snid;

    private String zid;
    private String userId;
    private String appId;

    private String token;
    private String anonPassword;
    /**
     * -1 is what both this initializer and clearData store when no access-token expiry is held;
     * this expiry is a long, while the anonymous one is kept as a String.
     */
    private long accessTokenExpires = -1;
    private String anonTokenExpires;

    public AuthContext()
    {
        clearData();
    }

    public SocialUtil.SNID getSNID() { return snid; }
    public void setSNID(SocialUtil.SNID snid) { this.snid = snid; }

    public String getZid() { return zid; }
    public void setZid(String zid) { this.zid = zid; }

    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    public String getAnonPassword() { return anonPassword; }
    public void setAnonPassword(String anonPassword) { this.anonPassword = anonPassword; }

    public long getAccessTokenExpires() { return accessTokenExpires; }
    public void setAccessTokenExpires(long accessTokenExpires) { this.accessTokenExpires = accessTokenExpires; }

    public String getAnonTokenExpires() { return anonTokenExpires; }
    public void setAnonTokenExpires(String anonTokenExpires) { this.anonTokenExpires = anonTokenExpires; }

    public void clearData()
    {
        // Resets all eight fields; the constructor relies on this for its starting state.
        accessTokenExpires = -1;
        snid = null;
        zid = null;
        appId = null;
        userId = null;
        token = null;
        anonPassword = null;
        anonTokenExpires = null;
    }
}
