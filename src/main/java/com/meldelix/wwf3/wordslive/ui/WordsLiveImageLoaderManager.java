/*
 * Loads remote images for the Words Live screen and keeps at most one pending load per image type.
 * loadImage turns a file name into an asset URL through WordsLiveHelper, cancels that type's
 * earlier load, records a new listener in pendingLoads, and then starts the load through
 * ImageLoaderManager. A listener hands its bitmap on only while it is still the one recorded for
 * its type, so a replaced or cleared load never reaches its callback.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.wordslive.domain.WordsLiveHelper;

import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Loads Words Live's images by their file name on the client-asset server, one image for each
 * type: a type asked again while its image loads replaces the earlier request. clear() cancels the
 * loads still pending.
 */
@Singleton
public class WordsLiveImageLoaderManager {
    public enum ImageType {
        PRIMARY,
        SECONDARY,
        FTUE
    }

    public interface ImageLoadCallback {
        void onImageLoaded(Bitmap bitmap, ImageType type);
    }

    private final ImageLoaderManager imageLoaderManager;
    private final WordsLiveHelper wordsLiveHelper;
    /**
     * A listener stays here from loadImage until its load completes or is cancelled; only a
     * listener found here lets a completion through to its callback.
     */
    private final Map<ImageType, W2ImageLoadingListener> pendingLoads = new EnumMap<>(ImageType.class);

    @Inject
    public WordsLiveImageLoaderManager(ImageLoaderManager imageLoaderManager, WordsLiveHelper wordsLiveHelper) {
        this.imageLoaderManager = imageLoaderManager;
        this.wordsLiveHelper = wordsLiveHelper;
    }

    /**
     * An empty file name loads nothing.
     */
    public synchronized void loadImage(String imageFileName, ImageType type, ImageLoadCallback callback) {
        String url = wordsLiveHelper.getImageAssetUrlForImage(imageFileName);
        if (url == null) {
            return;
        }
        // Removing the old listener before the new one is put is what makes that listener's late
        // completion be dropped.
        cancel(type);
        W2ImageLoadingListener listener = new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                synchronized (WordsLiveImageLoaderManager.this) {
                    if (pendingLoads.get(type) != this) {
                        return;
                    }
                    pendingLoads.remove(type);
                }
                // Called outside the lock, so the callback never runs while this object's monitor
                // is held.
                callback.onImageLoaded(loadedImage, type);
            }
        };
        pendingLoads.put(type, listener);
        imageLoaderManager.loadImageFromURL(url, listener);
    }

    public synchronized void clear() {
        for (ImageType type : ImageType.values()) {
            cancel(type);
        }
    }

    private void cancel(ImageType type) {
        W2ImageLoadingListener pending = pendingLoads.remove(type);
        if (pending != null) {
            imageLoaderManager.cancelDisplayTask(pending);
        }
    }
}
