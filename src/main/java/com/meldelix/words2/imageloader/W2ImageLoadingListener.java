/*
 * Abstract base with empty callbacks, so a subclass overrides only the events it needs. It also
 * supplies a log tag and a check for stale results.
 */
package com.meldelix.words2.imageloader;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Told how loading one image goes. Every callback does nothing unless overridden.
 */
public abstract class W2ImageLoadingListener {

    public void onLoadingStarted(String imageUri, View view) {
    }

    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
    }

    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    }

    public void onLoadingCancelled(String imageUri, View view) {
    }

    /**
     * The tag its log lines go under.
     */
    public String getLogTag() {
        return "W2ImageLoadingListener";
    }

    /**
     * True when the image that loaded is the one still wanted: it decoded, and its uri is the one
     * the caller expects now (a view may have asked for another image meanwhile).
     */
    public boolean validateImage(String imageUri, String expectedUri, Bitmap loadedImage) {
        // A null expectedUri simply fails equals. For example, ("a", null, bmp) gives false, and
        // ("a", "a", null) gives false because nothing decoded.
        return loadedImage != null && imageUri != null && imageUri.equals(expectedUri);
    }
}
