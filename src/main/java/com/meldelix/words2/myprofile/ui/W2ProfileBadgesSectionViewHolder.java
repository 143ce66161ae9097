/*
 * Renders the profile badges section from a Presenter. bindPresenter picks one of two states. The
 * content state shows up to three recent badge images and a count. The null state shows an
 * optional image of the current weekly badge and a Learn more button. After that, it shows the
 * FTUE tooltip if the presenter says it is due. Images load through the injected
 * ImageLoaderManager, and failed loads are retried on a main-looper handler. Clicks are forwarded
 * to the presenter through the Presenter interface declared here.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.tooltip.ui.TooltipData;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W2ProfileBadgesSectionViewHolder extends ViewHolder<W2ProfileBadgesSectionViewHolder.Presenter> {

    /**
     * With MAX_RETRY_ATTEMPTS at 4, a URL is tried at most five times: retryCount 0 first, then
     * retries 1 to 4, each posted 100 ms after the previous failure.
     */
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
    private static final int MAX_RETRY_ATTEMPTS = 4;

    @Inject ImageLoaderManager mImageLoaderManager;
    private Handler mRetryHandler;

    /**
     * Resource flag that decides whether the null state loads the current weekly challenge badge
     * into its icon view or leaves the icon as laid out.
     */
    private boolean mLoadCurrentBadgeForNullState;
    /**
     * Order matches URL positions in setBadgesImages. There are three views, so no more than three
     * URLs can be placed.
     */
    private List<ImageView>             mBadgeImageViews;

    @BindView(R.id.badge_null_state_view) ViewGroup                mBadgesNullStateView;
    @BindView(R.id.badges_content_state_view) ViewGroup            mBadgesContentStateView;
    @BindView(R.id.recent_badges_image_view_1) ImageView           mBadgeImageView1;
    @BindView(R.id.recent_badges_image_view_2) ImageView           mBadgeImageView2;
    @BindView(R.id.recent_badges_image_view_3) ImageView           mBadgeImageView3;
    @BindView(R.id.recent_badges_see_all_text_view) TextView mSeeAllTextView;
    @BindView(R.id.badges_null_state_icon_image_view) ImageView    mBadgeNullStateImageView;
    @BindView(R.id.learn_more_button) Button                       mLearnMoreButton;

    public W2ProfileBadgesSectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.profile_recent_badges);

        // Fills mImageLoaderManager, which every image load needs, so this must run before any
        // bind.
        Words2Application.getInstance().getWords2DxComponent().inject(this);

        // Cache a reference to all of our image views
        this.mBadgeImageViews = new ArrayList<>();
        this.mBadgeImageViews.add(this.mBadgeImageView1);
        this.mBadgeImageViews.add(this.mBadgeImageView2);
        this.mBadgeImageViews.add(this.mBadgeImageView3);

        // Init a handler to deal with delayed retries for image loading
        this.mRetryHandler = new Handler(Looper.getMainLooper());

        this.mLoadCurrentBadgeForNullState = getContext().getResources().getBoolean(R.bool.profile_badges_section_load_current_badge);
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        // Without a user, the null state is shown. With a user, a non-empty URL list selects the
        // content state; two URLs, for example, fill the first two views, while the count comes
        // from metadata.
        if (mPresenter.hasUser()) {

            List<String> badgeImageUrls = mPresenter.getBadgeImageUrls();
            int totalBadgeCount = mPresenter.getTotalBadgeCount();
            if (badgeImageUrls.size() > 0) {
                showContentState(badgeImageUrls, totalBadgeCount);
            } else {
                showNullState(presenter.getCurrentBadgeImageUrl());
            }
        } else {
            showNullState(presenter.getCurrentBadgeImageUrl());
        }

        // Checked after the state is set up. showFtueOverlay clears the pending flag through
        // onFTUEShown, so the overlay fires once each time it becomes due.
        if (mPresenter.shouldShowFTUE()) {
            showFtueOverlay();
        }
    }

    private void showNullState(@Nullable String currentBadgeImageUrl) {
        if (mLoadCurrentBadgeForNullState && !TextUtils.isEmpty(currentBadgeImageUrl)) {
            loadImageForBadge(mBadgeNullStateImageView, currentBadgeImageUrl, 0);
        }
        mBadgesContentStateView.setVisibility(View.GONE);
        mBadgesNullStateView.setVisibility(View.VISIBLE);

        // Learn more is hidden both while the overlay is pending and while it is being shown.
        if (mPresenter.shouldShowFTUE() || mPresenter.isShowingFTUE()) {
            mLearnMoreButton.setVisibility(View.GONE);
        } else {
            mLearnMoreButton.setVisibility(View.VISIBLE);
        }
    }

    private void showContentState(List<String> currentBadgeImageUrls, int totalBadgeCount) {
        mBadgesContentStateView.setVisibility(View.VISIBLE);
        mBadgesNullStateView.setVisibility(View.GONE);

        setBadgesImages(currentBadgeImageUrls);
        setBadgeCount(totalBadgeCount);
    }

    private void showFtueOverlay() {
        if (mPresenter != null) {
            Resources resources = itemView.getContext().getResources();
            String title = resources.getString(mPresenter.getFtueTitleResId());
            String message = resources.getString(mPresenter.getFtueMessageResId());
            // onFTUEShown runs before the highlight event is sent, so the presenter already
            // reports the showing state when the tooltip appears.
            mPresenter.onFTUEShown();
            mPresenter.getEventBus().dispatchEvent(new HighlightViewEvent(itemView, TooltipData.create(title, message)));
        }
    }

    private void setBadgeCount(int badgeCount) {
        Resources resources = itemView.getContext().getResources();

        // The subtitle string is used as a format pattern, with the badge count as its one
        // argument.
        String seeAllBadges = String.format(resources.getString(mPresenter.getHeaderSubtitleResId()), badgeCount);
        mSeeAllTextView.setText(seeAllBadges);
    }

    private void setBadgesImages(List<String> currentBadgeImageUrls) {
        // Index i maps to the i-th image view. A list longer than three would overrun
        // mBadgeImageViews, which the presenter's cap prevents.
        for (int i = 0; i < currentBadgeImageUrls.size(); i++) {
            loadImageForBadge(mBadgeImageViews.get(i), currentBadgeImageUrls.get(i), 0);
        }
    }

    @OnClick(R.id.badges_content_cell)
    void onBadgesClicked() {
        if (mPresenter != null) {
            mPresenter.onRecentBadgesClicked();
        }
    }

    @OnClick(R.id.learn_more_button)
    void onLearnMoreButtonClicked() {
        if (mPresenter != null) {
            mPresenter.onLearnMoreButtonClicked();
        }
    }

    private void loadImageForBadge(final ImageView imageView, final String url, final int retryCount) {
        // A null or empty URL does nothing, not even a retry.
        if (!TextUtils.isEmpty(url)) {
            mImageLoaderManager.loadImageFromURL(url, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {

                    // Log niche errors
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.OUT_OF_MEMORY) {
                        Words2Application.getInstance().caughtException(new Exception("Failed to fetch badge image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                    }

                    // A retry is scheduled only while retryCount is under the limit and the failed
                    // URI is the one this call requested.
                    if (retryCount < MAX_RETRY_ATTEMPTS && TextUtils.equals(imageUri, url)) {
                        mRetryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadImageForBadge(imageView, url, retryCount + 1);
                            }
                        }, MILLISECONDS_BETWEEN_ATTEMPTS);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Only a non-empty bitmap for the requested URL is set. A null or zero-sized
                    // bitmap leaves the view's current image in place.
                    if (loadedImage != null && loadedImage.getWidth() > 0  && loadedImage.getHeight() > 0 && TextUtils.equals(imageUri, url)) {
                        imageView.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    /**
     * The contract the view holder reads during bindPresenter and calls on clicks and FTUE
     * display. W2ProfileBadgesSectionPresenter implements it.
     */
    public interface Presenter {
        boolean hasUser();
        boolean shouldShowFTUE();
        boolean isShowingFTUE();
        void onFTUEShown();
        List<String> getBadgeImageUrls();
        @Nullable String getCurrentBadgeImageUrl();
        int getTotalBadgeCount();
        EventBus getEventBus();
        @StringRes int getHeaderSubtitleResId();
        @StringRes int getFtueTitleResId();
        @StringRes int getFtueMessageResId();
        void onRecentBadgesClicked();
        void onLearnMoreButtonClicked();
        void setUser(User user);
    }

}
