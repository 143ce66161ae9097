/*
 * Callback interface. A feed post carries nothing, while play and invite pass the chosen friend.
 */
package com.meldelix.wfframework.ui.facebook;

import com.meldelix.toybox.facebook.FacebookFriend;

/**
 * Told what the player does on the Facebook friends screen: post to the feed, play a friend who
 * plays, or invite one who does not.
 */
public interface GameThemeKey {
    void onPostToFeed();

    void onPlayFriend(FacebookFriend friend);

    void onInviteFriend(FacebookFriend friend);
}
