/*
 * Callback pair for a player's avatar download, keyed by Facebook id so that callers can match
 * each result to its request.
 */
package com.meldelix.toybox.social.avatar;

import android.graphics.Bitmap;

/**
 * Told when a player's avatar (the Facebook picture that FacebookManager.getAvatar fetches) has
 * been downloaded, or could not be; both carry the player's Facebook id.
 */
public interface AvatarLoadListener {
    void onAvatarLoaded(long facebookId, Bitmap avatar);

    void onAvatarFailed(long facebookId);
}
