/*
 * Bridges the image loader's listener calls onto an RxJava emitter, so that an image download
 * becomes an observable of a single bitmap. Each of the three outcomes ends the emitter exactly
 * once, either by completing it or by signalling an error.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.view.View;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.customtile.domain.CustomTileAssetManager;

import rx.Emitter;

/**
 * Passes the outcome of a custom tile image download to the emitter of the download's
 * observable: the bitmap and completion, or an error.
 */
public class CustomTileImageLoadCallback extends W2ImageLoadingListener {
    private final Emitter<Bitmap> emitter;

    @SuppressWarnings("unchecked")
    public CustomTileImageLoadCallback(CustomTileAssetManager manager, Emitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap is turned into an error, so subscribers never receive a null bitmap as a
        // value.
        if (loadedImage == null) {
            emitter.onError(new Throwable("no image loaded from " + imageUri));
            return;
        }
        // onNext must come before onCompleted, because values sent after completion are not
        // delivered.
        emitter.onNext(loadedImage);
        emitter.onCompleted();
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        emitter.onError(new Throwable("image load failed for " + imageUri + ": " + failReason));
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        emitter.onError(new Throwable("image load cancelled for " + imageUri));
    }
}
