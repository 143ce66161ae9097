/*
 * Adds nothing to FacebookFriend; it gives the contacts screens a type of their own, built from an
 * id and a name.
 */
package com.meldelix.toybox.social;

import com.meldelix.toybox.facebook.FacebookFriend;

/**
 * A user of the social network (Facebook) the contacts screens list: a Facebook friend known by
 * id and name.
 */
public class SocialUser extends FacebookFriend {

    public SocialUser(long facebookId, String name) {
        super(facebookId, name);
    }
}
