/*
 * Reads friend data from the Facebook manager's current user on every call rather than storing it,
 * so results follow sign-in and sign-out at once. Each method falls back to an empty list or false
 * when there is no user. The contact lists are rebuilt as new Contact objects on each call.
 */
package com.meldelix.toybox;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The signed-in Facebook user's friends as Toybox's Facebook manager holds them: the friends
 * who play the game (app friends) and all friends. Empty while nobody is signed in to Facebook.
 */
public final class FriendCache {

    /**
     * Package-private, so instances come only from this package, such as the one SessionManager
     * owns.
     */
    FriendCache() {
    }

    private static FacebookUser user() {
        return Toybox.getFacebookManager().getCurrentFacebookUser();
    }

    public boolean isLoaded() {
        FacebookUser user = user();
        return user != null && user.areAppFriendsLoaded();
    }

    /**
     * The Facebook ids of the friends who play the game.
     */
    public List<Long> getFriendIds() {
        FacebookUser user = user();
        // A fresh empty list when nobody is signed in; otherwise the user's own list is returned
        // as is.
        return user == null ? new ArrayList<Long>() : user.getAppFriendIds();
    }

    public boolean isFriend(long facebookId) {
        FacebookUser user = user();
        return user != null && user.isAppFriend(facebookId);
    }

    /**
     * The friends who play the game, as contacts.
     */
    public List<Contact> getFriends() {
        FacebookUser user = user();
        // emptyList lets toContacts treat a missing user like a user with no friends.
        return toContacts(user == null ? Collections.<FacebookFriend>emptyList() : user.getAppFriends());
    }

    /**
     * All the Facebook friends, as contacts.
     */
    public List<Contact> getFullContacts() {
        FacebookUser user = user();
        return toContacts(user == null ? Collections.<FacebookFriend>emptyList() : user.getFacebookFriends());
    }

    private static List<Contact> toContacts(List<FacebookFriend> friends) {
        List<Contact> contacts = new ArrayList<Contact>();
        // A null list from the user also yields an empty result.
        if (friends != null) {
            for (FacebookFriend friend : friends) {
                // Only the Facebook id and display name carry over into the contact.
                contacts.add(new Contact(friend.getFacebookId(), friend.getDisplayName()));
            }
        }
        return contacts;
    }
}
