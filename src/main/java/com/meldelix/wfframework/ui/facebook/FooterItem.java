/*
 * Wraps the list of friends as passed, not copied, so later changes to that list show through
 * getFriends.
 */
package com.meldelix.wfframework.ui.facebook;

import com.meldelix.toybox.facebook.FacebookFriend;

import java.util.List;

/**
 * One labelled section of the Facebook friends lists (FacebookContactsFragment): its friends, in
 * display order.
 */
public class FooterItem {
    /**
     * The reference is final, but the list itself can still change.
     */
    private final List<FacebookFriend> friends;

    public FooterItem(List<FacebookFriend> friends) {
        this.friends = friends;
    }

    public List<FacebookFriend> getFriends() {
        return friends;
    }
}
