/*
 * Lazily created, process-wide singleton that converts between AuthContext and the UserSession
 * kept by UserSessionManager. setAuthContext picks a session subclass by SNID and stores it under
 * the session's snid; the String overload first parses JSON into an AuthContext. getAuthContext
 * reads a stored session back into a fresh AuthContext, reversing the same field mapping.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import org.json.JSONException;
import org.json.JSONObject;

public class ZlmcSessionManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    private static volatile ZlmcSessionManager instance = null;

    public static ZlmcSessionManager getInstance() {
        if (instance == null) {
            synchronized (ZlmcSessionManager.class) {
                if (instance == null) {
                    instance = new ZlmcSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for null and otherwise returns the result of addSession. An SNID without a
     * case throws IllegalArgumentException.
     */
    public boolean setAuthContext(AuthContext authContext) {
        if (authContext == null) {
            return false;
        }

        UserSession session;
        switch (authContext.getSNID()) {
            case Anonymous:
                // Anonymous sessions take the anonymous password and anonymous expiry instead of
                // the access-token expiry.
                session = new AnonUserSession(authContext.getZid(),
                        authContext.getAppId(),
                        authContext.getUserId(),
                        authContext.getAnonPassword(),
                        authContext.getToken(),
                        authContext.getAnonTokenExpires()
                );
                break;

            case Facebook:
                session = new FacebookUserSession(authContext.getZid(),
                        authContext.getAppId(),
                        authContext.getUserId(),
                        authContext.getToken(),
                        authContext.getAccessTokenExpires()
                );
                break;

            case MeldelixWFN:
                session = new MeldelixWFNSession(authContext.getZid(),
                        authContext.getAppId(),
                        authContext.getUserId(),
                        authContext.getToken(),
                        authContext.getAccessTokenExpires()
                );
                break;

            case GamesWithFriends:
                session = new GamesWithFriendsSession(authContext.getZid(),
                        authContext.getAppId(),
                        authContext.getUserId(),
                        authContext.getToken(),
                        authContext.getAccessTokenExpires()
                );
                break;

            default:
                throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        // Stored under session.snid, which the session constructor sets (MeldelixWFNSession sets
        // MeldelixWFN).
        return UserSessionManager.getInstance().addSession(session.snid, session);
    }

    public boolean setAuthContext(String data) {
        if (data == null) {
            return false;
        }

        AuthContext authContext = new AuthContext();

        try {
            JSONObject dataOBJ = new JSONObject(data);

            // The SNID is read as an enum ordinal: a missing key gives 0, the first constant, and
            // an out-of-range number throws ArrayIndexOutOfBoundsException.
            authContext.setSNID(SNID.values()[dataOBJ.optInt(AuthContext.snidKey)]);
            authContext.setZid(dataOBJ.optString(AuthContext.zidKey));
            authContext.setAppId(dataOBJ.optString(AuthContext.appIdKey));
            authContext.setUserId(dataOBJ.optString(AuthContext.userIdKey));
            authContext.setAnonPassword(dataOBJ.optString(AuthContext.anonPasswordKey));
            authContext.setToken(dataOBJ.optString(AuthContext.tokenKey));
            authContext.setAnonTokenExpires(dataOBJ.optString(AuthContext.anonTokenExpirationKey));
            // A missing expiry becomes -1.
            authContext.setAccessTokenExpires(dataOBJ.optLong(AuthContext.tokenExpirationKey, -1));

        } catch (JSONException e) {
            throw new IllegalArgumentException("Passed JSON format is invalid.");
        }

        return setAuthContext(authContext);
    }

    /**
     * A null SNID throws; an SNID with no stored session returns null.
     */
    public AuthContext getAuthContext(SNID snID) {
        if (snID == null) {
            throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        UserSession session = UserSessionManager.getInstance().getSession(snID);

        if (session == null) {
            return null;
        }

        AuthContext authContext = new AuthContext();
        switch (session.snid) {
            case Anonymous:
                AnonUserSession anonSession = (AnonUserSession) session;

                authContext.setSNID(SNID.Anonymous);
                // Anonymous sessions carry the anonymous expiry; the other cases carry the
                // access-token expiry.
                authContext.setAnonTokenExpires(anonSession.expires);
                break;

            case Facebook:
                FacebookUserSession facebookSession = (FacebookUserSession) session;

                authContext.setSNID(SNID.Facebook);
                authContext.setAccessTokenExpires(facebookSession.dapiTokenExpiration);
                break;
            case MeldelixWFN:
                MeldelixWFNSession wfnSession = (MeldelixWFNSession) session;

                authContext.setSNID(SNID.MeldelixWFN);
                authContext.setAccessTokenExpires(wfnSession.getDapiTokenExpiration());
                break;

            case GamesWithFriends:
                GamesWithFriendsSession wwfUserSession = (GamesWithFriendsSession) session;

                authContext.setSNID(SNID.GamesWithFriends);
                authContext.setAccessTokenExpires(wwfUserSession.getDapiTokenExpiration());
                break;

            default:
                throw new IllegalArgumentException("Invalid passed SNID! It has to be Anonymous, Facebook, or WFN!");
        }

        // Reverses setAuthContext's mapping: zid to consumerKey, appId to consumerSecret, userId
        // to accessToken and token to sessionToken.
        authContext.setToken(session.sessionToken);
        authContext.setUserId(session.accessToken);
        authContext.setAppId(session.consumerSecret);
        authContext.setZid(session.consumerKey);

        return authContext;
    }
}
