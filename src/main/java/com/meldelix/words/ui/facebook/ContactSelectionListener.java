/*
 * Each callback gets the tapped SocialUser. Which method fires tells the tab, so one listener can
 * serve both tabs.
 */
package com.meldelix.words.ui.facebook;

import com.meldelix.toybox.social.SocialUser;

/**
 * Hears a tap on a friend of the Facebook contacts view: on the left (recommended) tab or on the
 * right (friends) tab.
 */
public interface ContactSelectionListener {
    void onRecommendedSelected(SocialUser user);

    void onFriendSelected(SocialUser user);
}
