package com.meldelix.toybox;

import com.facebook.Session;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.features.FeatureFlags;

/**
 * The older screens' social session: the player's Facebook session and friends (through Toybox's
 * Facebook manager and the Facebook SDK's active session) and Toybox's feature switches.
 */
public final class SessionManager {

    private static final SessionManager INSTANCE = new SessionManager();

    private final FriendCache friendCache = new FriendCache();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * The Facebook SDK's active session, or null.
     */
    public static Session getSession() {
        return Session.getActiveSession();
    }

    public static FeatureFlags getFeatures() {
        return ToyboxServices.getFeatures();
    }

    public static FeatureFlags getFeatureConfig() {
        return ToyboxServices.getFeatures();
    }

    public boolean isFeatureEnabled(String feature) {
        return getFeatures().isEnabled(feature);
    }

    public boolean isSessionOpen() {
        Session session = getSession();
        return session != null && session.isOpened();
    }

    /**
     * Whether the player is signed in to Facebook with a valid session.
     */
    public boolean isFacebookConnected() {
        return Toybox.getFacebookManager().isSessionValid();
    }

    public boolean isLoggedIn() {
        return isFacebookConnected();
    }

    /**
     * The signed-in Facebook user, or null.
     */
    public FacebookUser getCurrentUser() {
        return Toybox.getFacebookManager().getCurrentFacebookUser();
    }

    public FriendCache getFriendCache() {
        return friendCache;
    }
}
