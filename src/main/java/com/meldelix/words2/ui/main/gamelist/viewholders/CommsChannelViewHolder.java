package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.utils.image.ImageLoaderManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class represents the comms channel cell.
 * It loads the promotional image of the comms channel and remembers the last image url it was given.
 */
public class CommsChannelViewHolder extends ClickableViewHolder<CommsChannelViewHolder.Presenter> {
    @BindView(R.id.comm_channel_promotional_image) ImageView mPromotionalImage;  // comms channel promotion content
    private String mCommChannelImageUrl;    // last image url set on this cell
    boolean mImageLoaded;
    /**
     * mFetchingImage stops a second load from starting while one is running. mImageLoaded tells a
     * rebind with the same URL whether it needs to retry.
     */
    AtomicBoolean mFetchingImage = new AtomicBoolean(false);

    public interface Presenter {
        void onCellClicked();
        String getCommsChannelImageUrl();
        boolean hasRedirectUrl();
        String getCommsChannelId();
    }

    public CommsChannelViewHolder(ViewGroup viewGroup) {
        super(viewGroup, com.meldelix.wwf2.free.R.layout.new_comm_channel_gamelist_cell);
    }

    @Override
    public void bindPresenterData(CommsChannelViewHolder.Presenter model) {
        super.bindPresenterData(model);
        setCommsChannel(model.getCommsChannelImageUrl());
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    /**
     * Same URL: loads again only if no earlier load succeeded. New URL: logs a "displayed" event
     * and forces a fresh load, even if one is still in flight.
     */
    public void setCommsChannel(@NonNull String imageUrl) {
        if (imageUrl.equals(mCommChannelImageUrl)) {
            if (!mImageLoaded) {
                updateCommChannelImageView(imageUrl);
            }
        } else {
            //track the change, we don't track loads
            Words2ZTrackHelper.getInstance().countCommChannel("displayed",
                    mPresenter.getCommsChannelId());
            //reset the State, and load
            mFetchingImage.set(false);
            // Clearing the flag just above is what lets this load start while a load for the old
            // URL is still running.
            updateCommChannelImageView(imageUrl);
        }
        //cache on success, or failure, we don't want to keep spamming
        mCommChannelImageUrl = imageUrl;
    }

    private void updateCommChannelImageView(String imageUrl) {
        mImageLoaded = false;
        // The container is null once the bindings are cleared.
        if (mBaseContainer != null) {
            // set enabled when data is populated.
            mBaseContainer.setEnabled(mPresenter.hasRedirectUrl());
        }
        attemptToLoadImage(imageUrl);
    }

    private void attemptToLoadImage(String imageUrl) {
        //if not currently downloading, start.
        if (mFetchingImage.compareAndSet(false, true)) {
            ImageLoaderManager imageLoaderManager = Words2Application.getInstance().getImageLoader();

            // Cancels any display task still tied to this view before the new load starts.
            imageLoaderManager.cancelDisplayTask(mPromotionalImage);

            imageLoaderManager.loadBitmapFromURL(imageUrl, 0, 0, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // a decoding error counts as loaded so the same image is not requested again
                    if (failReason != null && failReason.getType() == FailReason.FailType.DECODING_ERROR) {
                        mImageLoaded = true;
                    }
                    // Other failures leave mImageLoaded false, so the next bind with the same URL
                    // tries again.
                    mFetchingImage.set(false);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null && !loadedImage.isRecycled()) {
                        mPromotionalImage.setImageBitmap(loadedImage);
                        mImageLoaded = true;
                        mFetchingImage.set(false);
                    } else {
                        // a missing or recycled bitmap is handled as a failed load
                        this.onLoadingFailed(imageUri,view,null);
                    }
                }
            });
        }
    }

}
