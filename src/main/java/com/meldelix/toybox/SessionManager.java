/*
 * Gathers the social state the older screens need behind one singleton. It reads Facebook state
 * both from the Facebook SDK's active session and from Toybox's Facebook manager, and reaches
 * feature flags, analytics and the TangoSession through their own singletons. It holds no state
 * beyond one FriendCache, which itself reads live data, so every query reflects the current state
 * of those services.
 */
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

    /**
     * One cache for the process; it reads live data on every call, so a single instance serves all
     * callers.
     */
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
        // Static, so callers can check the session without getting the instance.
        return Session.getActiveSession();
    }

    public static FeatureFlags getFeatures() {
        return ToyboxServices.getFeatures();
    }

    public boolean isFeatureEnabled(String feature) {
        return getFeatures().isEnabled(feature);
    }

    public boolean isSessionOpen() {
        Session session = getSession();
        // An SDK session can exist while closed, so both checks are needed.
        return session != null && session.isOpened();
    }

    /**
     * Whether the player is signed in to Facebook with a valid session.
     */
    public boolean isFacebookConnected() {
        // Asks Toybox's Facebook manager rather than the SDK session, so this answer can differ
        // from isSessionOpen.
        return Toybox.getFacebookManager().isSessionValid();
    }

    public boolean isLoggedIn() {
        // Being logged in means being connected to Facebook here; no other sign-in counts.
        return isFacebookConnected();
    }

    /**
     * The signed-in Facebook user, or null.
     */
    public FacebookUser getCurrentUser() {
        return Toybox.getFacebookManager().getCurrentFacebookUser();
    }

    /**
     * The player's Tango session (contacts, invites).
     */
    public static com.meldelix.toybox.tango.TangoSession getTangoSession() {
        return com.meldelix.toybox.tango.TangoSession.getInstance();
    }

    /**
     * Where the older screens count their numbered events.
     */
    public static ToyboxServices.Analytics getEventTracker() {
        return ToyboxServices.getAnalytics();
    }

    /**
     * Loads a contact's picture by its key through the Tango session; the listener hears it with
     * the key as its tag.
     */
    public void loadImage(String imageKey, boolean forceRefresh, com.meldelix.toybox.contacts.images.ImageLoadListener listener) {
        // Delegates entirely, passing forceRefresh through unchanged.
        getTangoSession().loadImage(imageKey, forceRefresh, listener);
    }

    public FriendCache getFriendCache() {
        return friendCache;
    }
}
