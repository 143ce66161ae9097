/*
 * Both callbacks name the user, so one listener can serve lookups for several users.
 */
package com.meldelix.toybox.facebook.listeners;

import com.meldelix.toybox.facebook.FacebookUser;

/**
 * Receives the public profile of a Facebook user, or the id of the user it could not be read for.
 */
public interface FacebookUserListener {

    void onSuccess(FacebookUser user);

    void onFailure(long userId);
}
