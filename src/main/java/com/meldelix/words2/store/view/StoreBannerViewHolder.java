/*
 * Row in the store list that shows a banner image loaded from a URL and reports taps on it to its
 * presenter. Its dependencies are injected in the constructor, so they are ready before any bind.
 * Binding turns the presenter's banner image name into a URL, then starts an asynchronous load
 * whose result sets the image.
 */
package com.meldelix.words2.store.view;

import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.utils.image.ImageLoaderManager;
import com.meldelix.words2.utils.image.JFImageLoadListener;
import com.meldelix.words2.utils.image.JFImageReferenceInterface;

import javax.inject.Inject;

public class StoreBannerViewHolder extends ViewHolder<StoreBannerViewHolder.Presenter> {

    @BindView(R.id.store_banner_image) ImageView mBannerImage;
    @Inject ImageLoaderManager mImageLoader;
    @Inject ExceptionLogger mExceptionLogger;

    public StoreBannerViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.store_banner);
        Words2Application.getInstance().getWords2DxComponent().inject(this);
    }

    @Override
    public void bindPresenterData(StoreBannerViewHolder.Presenter presenter) {
        super.bindPresenterData(presenter);
        // StoreBannerUtils maps the banner name to the full URL that the image loader fetches.
        loadBannerImage(StoreBannerUtils.getUrl(mPresenter.getBannerImageName()));
    }

    private void loadBannerImage(String storeBannerUrl) {
        mImageLoader.loadBitmapFromURL(storeBannerUrl, 0, 0, new JFImageLoadListener() {
            @Override
            public void imageLoaded(JFImageReferenceInterface jfImageReferenceInterface) {
                // The bitmap is set only when the view, the image reference and its bitmap are all
                // present, and the bitmap has not been recycled. Drawing a recycled bitmap throws.
                if(mBannerImage != null
                        && jfImageReferenceInterface != null
                        && jfImageReferenceInterface.obtainBitmap() != null
                        && !jfImageReferenceInterface.obtainBitmap().isRecycled()) {
                    mBannerImage.setImageBitmap(jfImageReferenceInterface.obtainBitmap());
                }
            }

            @Override
            public void imageLoaderError(Throwable throwable) {
                // A failed load is only logged as a warning, and the image view keeps whatever it
                // showed before.
                mExceptionLogger.w("Failed to load store banner image");
            }
        });
    }

    @OnClick(R.id.store_banner_container)
    public void onClick() {
        // Taps on the banner container are handled by the presenter.
        mPresenter.onBannerClicked();
    }
}
