/*
 * Binds a badge presenter to a grid cell. It shows the caption when non-empty and loads the badge
 * image, showing the presenter's default drawable until a download succeeds. Failed loads are
 * retried on the main thread after a short delay. Each image callback checks the URL it belongs
 * to, so a reused cell does not show another badge's image. Clicks on the cell go to the bound
 * presenter's onClick.
 */
package com.meldelix.words2.badge.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class W2BadgeViewHolder extends ClickableViewHolder<W2BadgeViewHolder.Presenter> {

    /**
     * Attempts run from 0 to 4, so one URL is requested at most five times, with 100 ms between a
     * failure and the next try.
     */
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
    private static final int MAX_RETRY_ATTEMPTS = 4;

    @BindView(R.id.badge_imageview) protected ImageView mBadgeImageView;
    @BindView(R.id.title) protected TextView mTitleTextView;
    /**
     * Bound to the main looper so retries run on the UI thread that owns the views.
     */
    private Handler mRetryHandler;

    public W2BadgeViewHolder(ViewGroup parent) {
        super(parent, R.layout.badge);
        mRetryHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        loadImage(0);

        String stringIdentifier = presenter.getStringIdentifier();
        if (!TextUtils.isEmpty(stringIdentifier)) {
            mTitleTextView.setVisibility(View.VISIBLE);
            mTitleTextView.setText(stringIdentifier);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            mTitleTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void loadImage(final int attempt) {
        if (mPresenter == null) {
            return;
        }

        // Reset first, so a reused cell drops the previous badge's bitmap while loading. An empty
        // URL leaves the default in place.
        mBadgeImageView.setImageResource(mPresenter.getDefaultImageResId());

        final String imageUrl = mPresenter.getImageUrl();

        if (!TextUtils.isEmpty(imageUrl)) {
            mPresenter.getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {

                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // Only decoding and unknown failures are reported as caught exceptions. Other
                    // failure types are retried without a report.
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                        Words2Application.getInstance().caughtException(new Exception("Failed to fetch Badge image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                    }

                    // Retries only under the limit, and only if the failed URI is the one this
                    // call requested. The retry re-reads the bound presenter, so it resets the
                    // image and loads whatever URL is bound then.
                    if (attempt < MAX_RETRY_ATTEMPTS && TextUtils.equals(imageUri, imageUrl)) {
                        mRetryHandler.postDelayed(new Runnable() {
                            public void run() {
                                loadImage(attempt + 1);
                            }
                        }, MILLISECONDS_BETWEEN_ATTEMPTS);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // The bitmap is applied only if it has positive size and belongs to the URL
                    // of the currently bound presenter. Otherwise the default drawable stays.
                    if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0 &&
                            mPresenter != null && TextUtils.equals(imageUri, mPresenter.getImageUrl())) {
                        mBadgeImageView.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    @Override
    public void onContainerClicked() {
        if (mPresenter != null) {
            mPresenter.onClick();
        }
    }

    public interface Presenter {
        ImageLoaderManager getImageLoader();
        @DrawableRes int getDefaultImageResId();
        String getImageUrl();
        String getStringIdentifier();
        void onClick();
    }

}
