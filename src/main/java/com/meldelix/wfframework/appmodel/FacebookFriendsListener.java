/*
 * Callback with one method, called when a friends load succeeds.
 */
package com.meldelix.wfframework.appmodel;

/**
 * Told when the player's Facebook friends who play the game have been loaded again, so a screen
 * that shows how many there are can show the new count.
 */
public interface FacebookFriendsListener {
    void onFacebookFriendsRefresh();
}
