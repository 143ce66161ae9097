/*
 * Binds the profile badges cell. On bind it asks the presenter whether a user and badges exist,
 * then shows either up to three badge images with a see-all count, or a null state with a
 * learn-more button. It then raises the first-time overlay when the presenter says it is due.
 * Badge images load by URL through the app image loader, and failed loads are reported and retried
 * on the main looper. Taps on the badge area and the button go back to the presenter, which holds
 * all state.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.user.data.User;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.tooltip.ui.HighlightViewEvent;
import com.meldelix.words2.badge.ui.W2BadgePresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;
import com.meldelix.words2.tooltip.ui.TooltipData;

import java.util.ArrayList;
import java.util.List;

public class W2ProfileBadgesSectionViewHolder extends ViewHolder<W2ProfileBadgesSectionViewHolder.Presenter> {

    /**
     * A badge whose image keeps failing is tried once and then retried up to four times, 100 ms
     * apart, so at most five attempts in all.
     */
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
    private static final int MAX_RETRY_ATTEMPTS = 4;

    @BindView(R.id.badges_content)
    ViewGroup mBadgesContentStateView;

    @BindView(R.id.header_subtitle)
    TextView mSeeAllTextView;

    @BindView(R.id.badges_null)
    ViewGroup mBadgesNullStateView;

    @BindView(R.id.badge_1_imageview)
    ImageView mBadgeImageView1;

    @BindView(R.id.badge_2_imageview)
    ImageView mBadgeImageView2;

    @BindView(R.id.badge_3_imageview)
    ImageView mBadgeImageView3;

    @BindView(R.id.learn_more_button)
    Button mLearnMoreButton;

    /**
     * Image slots in badge order; setBadges indexes into it, so it must hold at least as many
     * views as badges passed in, which the presenter's cap of three keeps.
     */
    private List<ImageView> mBadgeImageViews = new ArrayList<>();

    public W2ProfileBadgesSectionViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.profile_recent_badges);
        mBadgeImageViews.add(mBadgeImageView1);
        mBadgeImageViews.add(mBadgeImageView2);
        mBadgeImageViews.add(mBadgeImageView3);
        // Retries are posted here so each reload starts on the main thread.
        mRetryHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void bindPresenter(Presenter presenter) {
        super.bindPresenter(presenter);

        // A user with no loaded badges gets the same null state as no user.
        if (mPresenter.hasUser()) {
            List<W2BadgePresenter> badges = mPresenter.getBadges();
            int totalBadgeCount = mPresenter.getTotalBadgeCount();

            if (badges.size() > 0) {
                showContentState(badges, totalBadgeCount);
            } else {
                showNullState();
            }
        } else {
            // Null state is shown if the user is null
            showNullState();
        }
        // Checked after the state is drawn because showNullState reads the same flag to hide the
        // learn-more button, and showing the overlay clears it through onFTUEShown.
        if (mPresenter.shouldShowFTUE()) {
            showFtueOverlay();
        }
    }

    private void showNullState() {
        mBadgesContentStateView.setVisibility(View.GONE);
        mBadgesNullStateView.setVisibility(View.VISIBLE);
        // The learn-more button stays hidden while the overlay is due or showing.
        if (mPresenter.shouldShowFTUE() || mPresenter.isShowingFTUE()) {
            mLearnMoreButton.setVisibility(View.GONE);
        } else {
            mLearnMoreButton.setVisibility(View.VISIBLE);
        }
    }

    private void showContentState(List<W2BadgePresenter> badges, int totalBadgeCount) {
        mBadgesContentStateView.setVisibility(View.VISIBLE);
        mBadgesNullStateView.setVisibility(View.GONE);
        setBadges(badges);
        setBadgeCount(totalBadgeCount);
    }

    private void showFtueOverlay() {
        if (mPresenter != null) {
            final String title = itemView.getContext().getResources().getString(mPresenter.getFtueTitleResId());
            final String message = itemView.getContext().getResources().getString(mPresenter.getFtueMessageResId());
            // Called before dispatching so the presenter's flags flip and a later bind does not
            // show the overlay again.
            mPresenter.onFTUEShown();
            mPresenter.getEventBus().dispatchEvent(new HighlightViewEvent(itemView, TooltipData.create(title, message)));
        }
    }

    private void setBadgeCount(int numBadges) {
        // The subtitle resource is a format string filled with the total; a total of 12 fills its
        // placeholder with 12 no matter how many images are shown.
        String seeAllString = String.format(itemView.getContext().getResources().getString(mPresenter.getHeaderSubtitleResId()), numBadges);
        mSeeAllTextView.setText(seeAllString);
    }

    private void setBadges(List<W2BadgePresenter> badges) {
        for (int i = 0; i < badges.size(); i++) {
            // Each badge starts loading with retry count 0.
            loadImageForBadge(mBadgeImageViews.get(i), badges.get(i), 0);
        }
    }

    @OnClick(R.id.badges_content)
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

    final void loadImageForBadge(final ImageView imageView, final W2BadgePresenter badgePresenter,
                                 final int retryCount) {

        final String imageUrl = badgePresenter.getImageUrl();
        // A badge without an image URL leaves its slot unchanged and is never retried.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Fetch Bitmap Image
        Words2Application.getInstance().getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // Empty or zero-size bitmaps are ignored, and the URL check keeps a callback for
                // another URL from landing in this view.
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    return;
                }

                if (TextUtils.equals(s, imageUrl)) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadingFailed(String failedUrl, View view, W2ImageFailReason failReason) {
                // Report decoding and unknown failures
                if ((failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR ||
                        failReason.getType() == W2ImageFailReason.FailType.UNKNOWN)) {
                    final Exception failException = new Exception("Failed to fetch badge image url=" + failedUrl +
                            ", failure type=" + failReason.getType() +
                            ", cause=" + failReason.getCause());
                    Words2Application.getInstance().caughtException(failException);
                }

                // Retry up to 4 times for the same url
                if (retryCount < MAX_RETRY_ATTEMPTS && TextUtils.equals(failedUrl, imageUrl)) {
                    mRetryHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadImageForBadge(imageView, badgePresenter, retryCount + 1);
                        }
                    }, MILLISECONDS_BETWEEN_ATTEMPTS);

                }
            }
        });
    }

    Handler mRetryHandler;

    /**
     * Everything the view holder reads or calls; the view holder keeps no state of its own beyond
     * its views and the retry handler.
     */
    public interface Presenter {
        List<W2BadgePresenter> getBadges();

        EventBus getEventBus();

        @StringRes int getFtueMessageResId();

        @StringRes int getFtueTitleResId();

        @StringRes int getHeaderSubtitleResId();

        int getTotalBadgeCount();

        boolean hasUser();

        boolean isShowingFTUE();

        void onFTUEShown();

        void onLearnMoreButtonClicked();

        void onRecentBadgesClicked();

        void setUser(User user);

        boolean shouldShowFTUE();
    }
}
