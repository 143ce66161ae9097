/*
 * Turns image loader events into the game center's LoadBitmapCallback. A usable bitmap goes to
 * onSuccess, and every failure, cancellation or unusable result goes to onFailure.
 */
package com.meldelix.words2.appmodel;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

final class Words2GameCenter$2 extends SimpleImageLoadingListener {
    final /* synthetic */ Words2GameCenter.LoadBitmapCallback val$callback;
    final /* synthetic */ Words2GameCenter this$0;

    Words2GameCenter$2(Words2GameCenter words2GameCenter, Words2GameCenter.LoadBitmapCallback loadBitmapCallback) {
        this.this$0 = words2GameCenter;
        this.val$callback = loadBitmapCallback;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.val$callback.onFailure();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null or recycled bitmap is treated as a failure, so onSuccess only receives a bitmap
        // that is not recycled.
        if (loadedImage == null || loadedImage.isRecycled()) {
            onLoadingFailed(imageUri, view, null);
        } else {
            this.val$callback.onSuccess(loadedImage);
        }
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        // Cancellation is reported as a failure with a null reason, so each listener event ends in
        // exactly one callback call.
        onLoadingFailed(imageUri, view, null);
    }
}
