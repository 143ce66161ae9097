/*
 * RecyclerView cell for the offers carousel. It is built from the offers_carousel_cell layout and
 * gets its image loader through the component injector. On binding it copies the presenter's texts
 * into its views, shows or hides the timer, and loads a background image from a URL. The URL joins
 * the configured offers base URL, the screen density string and the presenter's image name, and a
 * click on the container is passed on to the presenter.
 */
package com.meldelix.wwf3.store.ui.offers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder;

import javax.inject.Inject;

public class W3OffersCarouselViewHolder extends W3ClickableViewHolder<W3OffersCarouselViewHolder.Presenter> {

    /**
     * Set by the injection in the constructor; loadImage depends on it.
     */
    @Inject
    ImageLoaderManager mImageLoaderManager;

    @BindView(R.id.cell_click_viewgroup)
    RelativeLayout mContainer;
    @BindView(R.id.textview_offers_header)
    TextView mOffersFCHeader;
    @BindView(R.id.textview_offers_title)
    TextView mTitle;
    @BindView(R.id.textview_offers_subtitle)
    TextView mSubtitle;
    @BindView(R.id.textview_fc_next_time)
    TextView mTimerText;

    public W3OffersCarouselViewHolder(ViewGroup parent) {
        super(parent, R.layout.offers_carousel_cell);
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The lines below read the mPresenter field rather than the presenter argument.
        super.bindPresenterData(presenter);

        String imageUrl = getImageResource();

        loadImage(imageUrl);
        mOffersFCHeader.setText(mPresenter.getHeaderText());
        mTitle.setText(mPresenter.getTitleText());
        mSubtitle.setText(mPresenter.getSubtitleText());
        // getTimeLeft is called twice, once for the check and once for the text; an empty result
        // hides the timer with GONE, so it takes no layout space.
        if (!mPresenter.getTimeLeft().isEmpty()) {
            mTimerText.setVisibility(View.VISIBLE);
            mTimerText.setText(mPresenter.getTimeLeft());
        } else {
            mTimerText.setVisibility(View.GONE);
        }
    }

    public String getImageResource() {
        // Example: base URL B, density string D and image name sale give the URL B + D +
        // "/sale.png".
        StringBuilder urlBuilder = new StringBuilder(Words2Config.getOffersFCBaseUrl());
        urlBuilder.append(UIUtils.getScreenDensityString(Words2Application.getInstance())).append("/")
                            .append(mPresenter.getBackgroundImage()).append(".png");
        return urlBuilder.toString();
    }

    private void loadImage(String url) {
        // An empty or null URL skips loading and leaves the container background unchanged.
        if (!TextUtils.isEmpty(url)) {
            mImageLoaderManager.loadImageFromURL(url, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                    // Only fetch and decode failures are reported through caughtException, with
                    // the URL, failure type and cause in the message; other failure types are
                    // ignored.
                    if (failReason.getType() == W2ImageFailReason.FailType.FETCH_FAILED
                                        || failReason.getType() == W2ImageFailReason.FailType.DECODE_FAILED) {
                        Words2Application.getInstance().caughtException(new Exception("Failed to fetch offers feature carousel image url="
                                + imageUrl
                                + ", failure type="
                                + failReason.getType()
                                + ", cause="
                                + failReason.getCause()));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
                    // A null bitmap leaves the current background in place.
                    if (loadedImage != null) {
                        mContainer.setBackground(new BitmapDrawable(loadedImage));
                    }
                }
            });
        }
    }

    /**
     * Contract for the cell's presenter; W3OffersCarouselPresenter implements it and supplies
     * every text, the image name and the timer text.
     */
    public interface Presenter {
        void onCellClicked();
        String getBackgroundImage();
        String getHeaderText();
        String getSubtitleText();
        String getTitleText();
        String getTimeLeft();
    }
}
