/*
 * Both callbacks carry the friend's Facebook id, so one listener can serve downloads for several
 * friends.
 */
package com.meldelix.toybox.facebook.listeners;

import android.graphics.Bitmap;

/**
 * Receives the picture of a Facebook friend, or the id of the friend it could not be downloaded
 * for.
 */
public interface FacebookFriendImageListener {

    void onDownloadImage(long facebookId, Bitmap image);

    void onDownloadImageError(long facebookId);
}
