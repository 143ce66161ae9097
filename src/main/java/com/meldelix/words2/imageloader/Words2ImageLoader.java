/*
 * Abstraction over the image loading library. Loads are tied to their listener, and that listener
 * is also the handle cancelDisplayTask takes.
 */
package com.meldelix.words2.imageloader;

import android.content.Context;

/**
 * Loads images for the ImageLoaderManager and hands them to W2ImageLoadingListeners.
 */
public interface Words2ImageLoader {

    /**
     * Readies the loader; it is given the manager's memory and disk caches.
     */
    void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache diskCache);

    /**
     * Stops the latest load made for the listener.
     */
    void cancelDisplayTask(W2ImageLoadingListener listener);

    /**
     * The fuller form adds a target size and a disableImageLoading flag; the short form leaves
     * both to the implementation.
     */
    void loadImage(String imageUri, W2ImageSize imageSize, W2ImageLoadingListener listener, boolean disableImageLoading);

    void loadImage(String imageUri, W2ImageLoadingListener listener);
}
