/*
 * Receives the result of the badge image load that EventRewardDialog starts. On success it shows
 * the bitmap in the dialog's badge view at a fixed square size. On failure it reports an exception
 * naming the URL and the failure type through the dialog's exception logger. It reads the dialog's
 * package-private fields directly.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

final class EventRewardDialog$1 extends W2ImageLoadingListener {
    final EventRewardDialog dialog;
    final String url;

    EventRewardDialog$1(EventRewardDialog dialog, String url) {
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        dialog.exceptionLogger.caughtException(new Exception("Loading of " + url + " failed for reason " + failReason.getType().name()));
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // A null bitmap leaves the badge hidden, because configureTopImages set it GONE before
        // starting the load.
        if (bitmap != null) {
            dialog.mImageBadge.setVisibility(View.VISIBLE);
            dialog.mImageBadge.setImageBitmap(bitmap);
            // Width and height both take the same metric, so the badge is square.
            ViewGroup.LayoutParams layoutParams = dialog.mImageBadge.getLayoutParams();
            layoutParams.width = Words2UXMetrics.I;
            layoutParams.height = Words2UXMetrics.I;
            dialog.mImageBadge.setLayoutParams(layoutParams);
        }
    }
}
