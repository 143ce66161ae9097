/*
 * Callback carrying a fetched Facebook profile, or the id whose read failed.
 */
package com.meldelix.words2.facebook.domain;

/**
 * Receives the public profile of a Facebook user, or the id of the user it could not be read for.
 */
public interface FacebookUserListener {
    void onSuccess(FacebookUser user);
    void onFailure(long userId);
}
