/*
 * A thin wrapper over Toybox's Facebook manager and the Facebook SDK's active session. It keeps no
 * state, so each call reads the current login.
 */
package com.meldelix.toybox.social;

import android.os.Bundle;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Session;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookUser;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's social network account (Facebook) as the older share and contacts screens use it.
 */
public final class SocialService {

    public SocialService() {
    }

    /**
     * Whether the player is signed in to Facebook with a valid session.
     */
    public boolean isConnected() {
        return Toybox.getFacebookManager().isSessionValid();
    }

    /**
     * The signed-in Facebook user and their friends, or null.
     */
    public FacebookUser getFacebook() {
        return Toybox.getFacebookManager().getCurrentFacebookUser();
    }

    /**
     * The Facebook friends of the signed-in user; none when nobody is signed in to Facebook.
     */
    public List<FacebookFriend> getFriends() {
        FacebookUser user = getFacebook();
        // A new empty list when no user is signed in, so this branch never hands the caller null.
        return user == null ? new ArrayList<FacebookFriend>() : user.getFriends();
    }

    /**
     * Posts to the player's Facebook feed (the Graph API's me/feed with these parameters); nothing
     * is posted without an open session.
     */
    public void postToFeed(Bundle params) {
        Session session = Session.getActiveSession();
        // Uses the SDK's active session rather than the manager. The request runs asynchronously
        // with no callback, so the caller never learns whether the post succeeded.
        if (session != null && session.isOpened()) {
            new Request(session, "me/feed", params, HttpMethod.POST).executeAsync();
        }
    }
}
