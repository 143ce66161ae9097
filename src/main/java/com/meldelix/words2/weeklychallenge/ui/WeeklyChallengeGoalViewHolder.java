/*
 * Recycler view cell that draws one weekly challenge goal from its Presenter: a title, a progress
 * bar and an icon. On binding it builds the title from the localized description or a fallback
 * resource. The title gets a one-based goal number when there are several goals, then has its
 * tokens replaced with progress values. It shows the default icon at once and then loads the icon
 * URL in the background, retrying failures on the main thread. Taps are forwarded to the
 * presenter.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeGoalViewHolder extends ClickableViewHolder<WeeklyChallengeGoalViewHolder.Presenter> {
    /**
     * With the first attempt at retryCount 0, failures schedule retries 1 to 4, so a URL is tried
     * at most five times.
     */
    private static final int MAX_RETRY_ATTEMPTS = 4;
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;
    /**
     * Copied once when the class initializes; later changes to Words2UXMetrics.sideMargin are not
     * seen here.
     */
    public static int SIDE_MARGIN = Words2UXMetrics.sideMargin;

    @BindView(R.id.text_title) TextView mTitleTextView;
    @BindView(R.id.image_icon) ImageView mIconImageView;
    @BindView(R.id.progress_bar) WeeklyChallengeProgressBar mProgressBar;

    /**
     * Bound to the main looper so delayed retries, and the image view updates they lead to, start
     * on the UI thread.
     */
    private Handler mRetryHandler = new Handler(Looper.getMainLooper());

    public WeeklyChallengeGoalViewHolder(ViewGroup parent) {
        super(parent, R.layout.weekly_challenge_goal_cell);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForWeeklyChallenge();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.handleCellClicked();
    }

    /**
     * Updates the UI with the title, progress and icon of the weekly challenge goal.
     */
    private void setupForWeeklyChallenge() {
        Resources resources = itemView.getResources();

        mTitleTextView.setText(generateTitle(resources));
        // The presenter returns a colour resource id, which must be resolved to a colour value
        // here.
        mTitleTextView.setTextColor(resources.getColor(mPresenter.getTitleTextColor()));

        float progress = mPresenter.getProgress();
        String progressText = mPresenter.getProgressBarText();
        mProgressBar.setProgress(progress, progressText);

        // The default icon is set first, so the cell shows it while the URL loads, when it fails,
        // or when there is no URL.
        mIconImageView.setImageResource(mPresenter.getDefaultImageResId());
        loadIcon(mPresenter.getImageUrl(), 0);
    }

    /**
     * Example: description "Win games", three goals, presenter goal index 2 gives "2- Win games".
     * With a single goal only "Win games" remains. If both the description and the resource are
     * empty, the result is an empty string before token replacement.
     */
    private String generateTitle(Resources resources) {
        String title = mPresenter.getGoalDescription();
        if (TextUtils.isEmpty(title)) {
            title = resources.getString(mPresenter.getDefaultGoalDescriptionResId());
        }

        int numWeeklyChallengeGoals = mPresenter.getNumGoals();
        int weeklyChallengeNumber = mPresenter.getGoalIndex();

        StringBuilder titleStringBuilder = new StringBuilder();

        // Only show goal index number if this goal is one of multiple goals
        if (weeklyChallengeNumber > 0 && numWeeklyChallengeGoals > 1) {
            titleStringBuilder.append(weeklyChallengeNumber);
            titleStringBuilder.append("- ");
        }

        if (!TextUtils.isEmpty(title)) {
            titleStringBuilder.append(title);
        }
        title = titleStringBuilder.toString();

        // Replace tokens if any token replacements need to happen.
        return ChallengeManagerUtils.replaceTokens(
                title,
                mPresenter.getCurrentProgress(),
                mPresenter.getTargetProgress(),
                mPresenter.getGoalSubtype());
    }

    /**
     * Load the icon from the given URL if provided; the default icon is already set.
     * If loading fails for the requested URL, retry up to 4 times.
     */
    private void loadIcon(final String iconUrl, final int retryCount) {
        // A null or empty URL skips loading, and the default icon stays.
        if (!TextUtils.isEmpty(iconUrl)) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(iconUrl, new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    // A late result for a goal this recycled cell no longer shows is dropped.
                    if (loadedImage != null && mPresenter != null && TextUtils.equals(imageUri, mPresenter.getImageUrl())) {
                        mIconImageView.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    // Still an error, log it.
                    if (failReason.getType() == W2ImageFailReason.FailType.IO_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                        Words2Application.getInstance().caughtException(
                                new Exception("Failed to fetch image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                    }

                    // Retries only for the URL this call asked for, and only below the attempt
                    // limit.
                    if (retryCount < MAX_RETRY_ATTEMPTS && TextUtils.equals(imageUri, iconUrl)) {
                        // Take a breath before trying again
                        mRetryHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadIcon(iconUrl, retryCount + 1);
                            }
                        }, MILLISECONDS_BETWEEN_ATTEMPTS);
                    }
                }
            });
        }
    }

    @Override
    public void displayOverlay(@ColorInt int color) {
        // Hides the overlay, sets its colour and stretches it to fill the parent before showing it
        // again; a cell without an overlay view is left alone.
        if (mOverlay != null) {
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(color);
            ViewGroup.LayoutParams overlayLayout = mOverlay.getLayoutParams();
            overlayLayout.height = ViewGroup.LayoutParams.MATCH_PARENT;
            overlayLayout.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mOverlay.setLayoutParams(overlayLayout);
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Everything the cell reads. The indices are one-based, the colour, string and drawable values
     * are resource ids, and the description and image URL may be null.
     */
    public interface Presenter {
        void handleCellClicked();
        @ColorRes int getTitleTextColor();
        int getGoalIndex();
        int getNumGoals();
        boolean shouldAnimate();
        String getGoalDescription();
        @StringRes int getDefaultGoalDescriptionResId();
        @DrawableRes int getDefaultImageResId();
        String getImageUrl();
        float getProgress();
        long getCurrentProgress();
        long getTargetProgress();
        String getProgressBarText();
        String getGoalSubtype();
    }
}
