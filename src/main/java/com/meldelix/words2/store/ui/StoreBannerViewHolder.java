/*
 * Shows one store banner image in a recycler list and forwards taps to its presenter. The
 * constructor inflates the store_banner layout and then injects the image loader and exception
 * logger. Injection has to happen before any bind. On bind, the presenter's banner image name is
 * turned into a URL and loaded through a callback. A non-empty bitmap replaces the image, while
 * download or network failures are reported to the exception logger. A tap plays a pulse animation
 * on the image and then notifies the presenter.
 */
package com.meldelix.words2.store.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class StoreBannerViewHolder extends ViewHolder<StoreBannerViewHolder.Presenter> {
    @Inject ExceptionLogger mExceptionLogger;

    @Inject ImageLoaderManager mImageLoader;

    @BindView(R.id.store_banner_image) ImageView mBannerImage;

    public StoreBannerViewHolder(ViewGroup parent) {
        super(parent, R.layout.store_banner);
        // Injection runs right after inflation so mImageLoader and mExceptionLogger are set before
        // bindPresenterData can use them.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenterData) {
        // Called first because the next line reads mPresenter rather than the presenterData
        // argument.
        super.bindPresenterData(presenterData);
        final String bannerUrl = StoreBannerUtils.getUrl(mPresenter.getBannerImageName());
        loadBannerImage(bannerUrl);
    }

    private void loadBannerImage(final String url) {
        mImageLoader.loadImageFromURL(url, new W2ImageLoadingListener() {
            @Override public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                // Only download and network failure types are logged; other failure types are
                // ignored, and on any failure the image view is left unchanged.
                if (failReason.getType() == W2ImageFailReason.FailType.DOWNLOAD_ERROR ||
                    failReason.getType() == W2ImageFailReason.FailType.NETWORK_ERROR) {
                    mExceptionLogger.caughtException(new Exception("Failed to fetch Banner image" +
                            " url="+imageUri +
                             ", failure type="+failReason.getType() +
                             ", cause="+failReason.getCause()));
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A null or zero-sized bitmap is skipped and the view keeps its current image; for
                // example a 0×120 bitmap fails the width check and is not applied.
                if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
                    mBannerImage.setImageBitmap(loadedImage);
                }
            }

        });
    }

    @OnClick(R.id.store_banner_layout)
    public void onClick() {
        // The pulse starts before the presenter callback runs.
        playPulseAnimation();
        mPresenter.onBannerClicked();
    }

    private void playPulseAnimation() {
        final Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.store_banner_pulse);
        mBannerImage.startAnimation(animation);
    }

    /**
     * Contract the bound presenter must meet: supply the image name that StoreBannerUtils turns
     * into a URL, and handle taps.
     */
    public interface Presenter {
        void onBannerClicked();
        String getBannerImageName();
    }
}
