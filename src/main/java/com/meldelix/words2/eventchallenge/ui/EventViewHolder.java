/*
 * Shows one event as a list cell with a title, a colored subtitle, a progress ring and an icon
 * loaded from a URL, and forwards taps to the presenter. The holder injects its logger and image
 * loader into itself in the constructor, so both are set before any binding happens. Binding reads
 * all content from the Presenter. The image load reports back through a listener that logs some
 * failures and sets the bitmap on success.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.myprofile.ui.SectionEntryRing;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class EventViewHolder extends ClickableViewHolder<EventViewHolder.Presenter> {

    /**
     * The cell reads all its displayed content from this interface and calls onClickCell when the
     * container is tapped.
     */
    public interface Presenter {
        String getImageURL();
        int getPercent();
        @ColorRes int getArcColor();
        String getTitle();
        String getSubtitle();
        int getSubtitleTextColor();
        int getColor();
        void onClickCell();
    }

    // region View Binding
    @BindView(R.id.challenge_title) TextView mTextViewTitle;
    @BindView(R.id.challenge_subtitle) TextView mTextViewSubtitle;
    @BindView(R.id.challenge_image_icon) ImageView mImageIcon;
    @BindView(R.id.progress_ring) SectionEntryRing mProgressRing;
    // endregion

    @Inject
    ExceptionLogger mExceptionLogger;

    @Inject
    ImageLoaderManager mImageLoader;

    /**
     * Injection runs in the constructor so that mExceptionLogger and mImageLoader are already set
     * when bindPresenterData reaches loadImage.
     */
    public EventViewHolder(ViewGroup parent) {
        super(parent, R.layout.event_cell_layout);
        Words2Application.getInstance()
                .getWords2DxComponent()
                .inject(this);
    }

    @Override
    public void bindPresenterData(Presenter data) {
        super.bindPresenterData(data);

        int absPercent = data.getPercent();

        mTextViewTitle.setText(data.getTitle());
        mTextViewSubtitle.setText(data.getSubtitle());
        mTextViewSubtitle.setTextColor(data.getSubtitleTextColor());

        //Setup Progress Ring
        mProgressRing.setArcColor(mPresenter.getArcColor());
        mProgressRing.setTextColor(mPresenter.getArcColor());
        // Passes the ring's current percent as the first argument and the presenter's percent as
        // the second.
        mProgressRing.init(mProgressRing.getCurrentPercent(), absPercent);

        //Setup event icon
        final String imageUrl = data.getImageURL();
        loadImage(imageUrl);
    }

    private void loadImage(final String imageUrl) {
        mImageLoader.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                // Only communication and unknown failures are logged; any other fail type is
                // dropped without a report.
                if (failReason.getType() == W2ImageFailReason.FailType.COMMUNICATION_ERROR ||  // communication error (eg. no internet)
                    failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {  // something else went wrong
                    mExceptionLogger.caughtException(new Exception("Failed to fetch Event image url=" + imageUri +
                            ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // A null bitmap leaves the icon as it was.
                if (bitmap != null) {
                    mImageIcon.setImageBitmap(bitmap);
                }
            }
        });
    }

    @Override
    public void onContainerClicked() {
        // Taps on the cell go straight to the bound presenter.
        mPresenter.onClickCell();
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
    }
}
