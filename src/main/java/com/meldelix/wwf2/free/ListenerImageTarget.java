/*
 * Bridges Glide's target callbacks to a W2ImageLoadingListener. Start, ready, failure and clear
 * each call the matching listener method with the image URI and a null second argument.
 */
package com.meldelix.wwf2.free;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.glide.GlideImageLoader;

/**
 * Glide target that reports a bitmap load to an image loading listener, with no view attached.
 * A target size of 0 loads the image at its own size.
 */
public class ListenerImageTarget extends CustomTarget<Bitmap> {
    private final String imageUri;
    private final W2ImageLoadingListener listener;

    public ListenerImageTarget(GlideImageLoader loader, String imageUri, W2ImageLoadingListener listener,
                               int targetWidth, int targetHeight) {
        // Any width or height of 0 or below, negatives included, becomes Target.SIZE_ORIGINAL, and
        // a positive value is passed on as the requested size.
        super(targetWidth > 0 ? targetWidth : Target.SIZE_ORIGINAL,
                targetHeight > 0 ? targetHeight : Target.SIZE_ORIGINAL);
        this.imageUri = imageUri;
        this.listener = listener;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        listener.onLoadingStarted(imageUri, null);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        listener.onLoadingComplete(imageUri, null, resource);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Every failure is reported as FETCH_FAILED, and the error drawable is dropped.
        listener.onLoadingFailed(imageUri, null, new W2ImageFailReason(W2ImageFailReason.FailType.FETCH_FAILED, null));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide calls this when the request is cleared, and the bitmap handed to onResourceReady
        // should no longer be used after it.
        listener.onLoadingCancelled(imageUri, null);
    }
}
