/*
 * Listener for the remote ad image load that SimpleImageAd starts. A usable bitmap goes straight
 * into the ad's ImageView. A null or recycled bitmap, a failure or a cancellation falls back to
 * the bundled drawable through loadImageSafely. Running out of memory while setting the bitmap is
 * reported and ends the hosting activity.
 */
package com.meldelix.words2.ui.ads;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meldelix.words2.Words2Application;

final class SimpleImageAd$1 extends SimpleImageLoadingListener {
    final int defaultImageId;
    final ImageView imageView;
    final SimpleImageAd fragment;

    SimpleImageAd$1(SimpleImageAd fragment, ImageView imageView, int defaultImageId) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.defaultImageId = defaultImageId;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A recycled bitmap can't be drawn, so it is treated the same as a missing one and gets
        // the drawable fallback.
        if(loadedImage != null && !loadedImage.isRecycled()) {
            try {
                imageView.setImageBitmap(loadedImage);
            } catch (OutOfMemoryError e) {
                Words2Application.getInstance().caughtException(e);
                fragment.getActivity().finish();
            }
        } else {
            fragment.loadImageSafely(imageView, defaultImageId);
        }

    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Failure and cancellation skip the fallback once the fragment is no longer added, because
        // loadImageSafely needs the fragment's resources and activity.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.loadImageSafely(imageView, defaultImageId);
    }

    @Override
    public final void onLoadingCancelled(String imageUri, View view) {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.loadImageSafely(imageView, defaultImageId);
    }
}
