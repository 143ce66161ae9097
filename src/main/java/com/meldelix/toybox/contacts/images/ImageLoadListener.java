/*
 * A callback contract that hands back a loaded Bitmap together with the tag that selects which
 * view shows it.
 */
package com.meldelix.toybox.contacts.images;

import android.graphics.Bitmap;

/**
 * Told when a contact's image has loaded; imageTag is the tag of the image view that shows it.
 */
public interface ImageLoadListener {
    void onImageLoaded(String imageTag, Bitmap bitmap);
}
