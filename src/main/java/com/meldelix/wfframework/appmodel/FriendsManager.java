/*
 * Counts the signed-in Facebook user's app friends through Toybox's FacebookManager. When they are
 * not loaded yet, it starts one fetch and tells the caller's listener once it succeeds. The single
 * instance holds only a loading flag, which the counting call and the fetch callbacks change under
 * the instance lock.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.FacebookListener;

/**
 * The signed-in Facebook user's friends who play the game, as the older welcome screen counts
 * them.
 */
public final class FriendsManager {

    private static final FriendsManager INSTANCE = new FriendsManager();

    /**
     * This flag is true while a fetch is running, so that repeated counts while it runs start no
     * further fetches. It is guarded by the instance lock.
     */
    private boolean loading;

    private FriendsManager() {
    }

    public static FriendsManager getInstance() {
        return INSTANCE;
    }

    /**
     * How many of the user's Facebook friends play the game. While they are not loaded yet this is
     * 0: they are loaded now (once at a time), and the listener is told when the load succeeds.
     */
    public synchronized int getFacebookFriendCount(final FacebookFriendsListener listener) {
        FacebookManager facebook = Toybox.getFacebookManager();
        FacebookUser user = facebook.getCurrentFacebookUser();
        // With no signed-in user the count is 0 and no fetch starts.
        if (user == null) {
            return 0;
        }
        if (user.areAppFriendsLoaded()) {
            return user.getAppFriendCount();
        }
        // Only the first call to find the friends unloaded starts a fetch. Later callers get 0,
        // and their listeners are never told.
        if (!loading) {
            loading = true;
            facebook.getFacebookAppFriends(new FacebookListener() {
                @Override
                public void onSuccess() {
                    synchronized (FriendsManager.this) {
                        // The flag is cleared under the same lock that getFacebookFriendCount
                        // holds, so a count after this point can start a new fetch.
                        loading = false;
                    }
                    // The listener is called outside the lock and only on success. A failed fetch
                    // just allows the next call to retry.
                    if (listener != null) {
                        listener.onFacebookFriendsRefresh();
                    }
                }

                @Override
                public void onFailure() {
                    synchronized (FriendsManager.this) {
                        loading = false;
                    }
                }
            });
        }
        // The fetch has started, or was already running, so the count stays 0 until a later call
        // finds the friends loaded.
        return 0;
    }
}
