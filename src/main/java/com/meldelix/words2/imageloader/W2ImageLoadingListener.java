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
}
