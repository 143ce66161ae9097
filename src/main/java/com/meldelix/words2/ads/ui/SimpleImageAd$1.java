/*
 * Receives the result of the remote ad image load started by SimpleImageAd.onCreateView. A usable
 * bitmap is set on the ad's ImageView. A null or recycled bitmap, a failed load or a cancelled
 * load each fall back to SimpleImageAd.loadFallbackImage.
 */
package com.meldelix.words2.ads.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class SimpleImageAd$1 extends W2ImageLoadingListener {
    final SimpleImageAd adFragment;
    final ImageView imageView;
    /**
     * onCreateView passes the fallback drawable resource id here, and every fallback path hands it
     * to loadFallbackImage as the resource to decode.
     */
    final int hideDelayMillis;

    SimpleImageAd$1(final SimpleImageAd adFragment, final ImageView imageView, final int hideDelayMillis) {
        super();
        this.adFragment = adFragment;
        this.imageView = imageView;
        this.hideDelayMillis = hideDelayMillis;
    }

    @Override
    public final void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
        // A recycled bitmap can no longer be drawn, so it is handled the same as no bitmap.
        if (bitmap == null || bitmap.isRecycled()) {
            this.adFragment.loadFallbackImage(this.imageView, this.hideDelayMillis);
        } else {
            try {
                this.imageView.setImageBitmap(bitmap);
            } catch (OutOfMemoryError outOfMemoryError) {
                Words2Application.getInstance().caughtException(outOfMemoryError);
                this.adFragment.getActivity().finish();
            }
        }
    }

    @Override
    public final void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason w2ImageFailReason) {
        // A detached fragment has no resources to decode the fallback from, so the callback is
        // ignored.
        if (!this.adFragment.isAdded()) {
            return;
        }
        this.adFragment.loadFallbackImage(this.imageView, this.hideDelayMillis);
    }

    @Override
    public final void onLoadingCancelled(final String imageUri, final View view) {
        if (!this.adFragment.isAdded()) {
            return;
        }
        this.adFragment.loadFallbackImage(this.imageView, this.hideDelayMillis);
    }
}
