package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.Words2Application;

final class WeeklyChallengeGoalViewHolder$1 extends W2ImageLoadingListener
{
    final int attempt;
    final WeeklyChallengeGoalViewHolder holder;
    final String url;

    WeeklyChallengeGoalViewHolder$1(WeeklyChallengeGoalViewHolder holder, int attempt, String url) {
        super();
        this.holder = holder;
        this.attempt = attempt;
        this.url = url;
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves the default image that was already set; a late result for a goal
        // this recycled cell no longer shows is dropped.
        if (loadedImage != null && holder.mPresenter != null && TextUtils.equals(this.url, holder.mPresenter.getImageUrl())) {
            holder.mIconImageView.setImageBitmap(loadedImage);
        }
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
        // Only decoding and unknown failures are reported; every failure type, including these,
        // can still be retried.
        if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
            Words2Application.getInstance().caughtException(new Exception("Failed to fetch image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
        }
        // Retry if attempts remain and the failed image is still the one for this cell.
        if (this.attempt < 4 && TextUtils.equals(imageUri, this.url)) {
            // The first load is attempt 0, so a cell gets at most four retries, five loads in all,
            // each 100 ms after the last failure.
            this.holder.mRetryHandler.postDelayed(new WeeklyChallengeGoalViewHolder$1$1(this), 100);
        }
    }
}
