/*
 * Binds one weekly challenge goal to a list cell: a title that is numbered and token-replaced, a
 * colored title text, a progress bar and a remote icon. bindPresenterData calls the superclass
 * bind first and then setupForWeeklyChallenge, which reads every value from mPresenter. The icon
 * starts as a default drawable. loadIcon then requests the remote image with a listener that swaps
 * in the bitmap only while the cell still shows that URL. On failure the listener posts a retry to
 * the main-thread handler 100 ms later, until the attempt count reaches 4. Clicks go back to the
 * presenter, and the overlay is stretched to fill the cell.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeProgressBar;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;

public class WeeklyChallengeGoalViewHolder extends ClickableViewHolder<WeeklyChallengeGoalViewHolder.Presenter>
{
    /**
     * What the goal cell shows; the int getters return resource ids.
     */
    public interface Presenter {
        void handleCellClicked();

        @ColorRes
        int getTitleTextColor();

        int getGoalIndex();

        int getNumGoals();

        String getGoalDescription();

        @StringRes
        int getDefaultGoalDescriptionResId();

        @DrawableRes
        int getDefaultImageResId();

        String getImageUrl();

        float getProgress();

        long getCurrentProgress();

        long getTargetProgress();

        String getProgressBarText();

        boolean shouldAnimate();

        String getGoalSubtype();
    }

    /**
     * Read from Words2UXMetrics.dp5 when the class loads; it is a non-final static, so a change to
     * it applies to every holder.
     */
    public static int SIDE_MARGIN = Words2UXMetrics.dp5;

    @BindView(R.id.imageview_weekly_challenge_icon)
    ImageView mIconImageView;

    @BindView(R.id.textview_weekly_challenge_title)
    TextView mTitleTextView;

    @BindView(R.id.progressbar_weekly_challenge)
    WeeklyChallengeProgressBar mProgressBar;

    /**
     * Bound to the main looper, so each retry the load listener posts runs loadIcon on the UI
     * thread, whatever thread reported the failure.
     */
    Handler mRetryHandler = new Handler(Looper.getMainLooper());

    /**
     * The listener compares against a literal of the same value; attempts count from 0, so one
     * first load is followed by at most four retries.
     */
    private static final int MAX_RETRY_ATTEMPTS = 4;
    /**
     * The listener posts each retry with a literal delay of this same length.
     */
    private static final int MILLISECONDS_BETWEEN_ATTEMPTS = 100;


    public WeeklyChallengeGoalViewHolder(ViewGroup parent)
    {
        super(parent, com.meldelix.wwf2.free.R.layout.weekly_challenge_goal_cell);
    }

    @Override
    public void bindPresenterData(WeeklyChallengeGoalViewHolder.Presenter model)
    {
        super.bindPresenterData(model);

        // Must come after the superclass bind, because every value it shows is read from
        // mPresenter.
        setupForWeeklyChallenge();
    }

    @Override
    public void onContainerClicked()
    {
        mPresenter.handleCellClicked();
    }

    private void setupForWeeklyChallenge() {
        Resources res = itemView.getResources();

        // Update the title.
        String title = generateTitle(res);
        mTitleTextView.setText(title);
        // getTitleTextColor returns a color resource id, so it is resolved through Resources
        // before it is applied.
        mTitleTextView.setTextColor(res.getColor(mPresenter.getTitleTextColor()));

        // Update the progress bar.
        float progress = mPresenter.getProgress();
        String progressText = mPresenter.getProgressBarText();
        // The fraction and the label are handed to the bar together, so both always come from the
        // same presenter state.
        mProgressBar.setProgress(progress, progressText);

        // Update the icon.
        mIconImageView.setImageResource(mPresenter.getDefaultImageResId());
        // The default drawable set just above means a recycled cell never keeps the previous
        // goal's bitmap while the new one loads. Attempt 0 starts the retry count, and an empty
        // URL leaves the default in place.
        loadIcon(mPresenter.getImageUrl(), 0);


    }

    /**
     * Generate a title from a Weekly Challenge goal description, prefixing the goal number for
     * multi-goal Weekly Challenges and replacing the tokens with the appropriate values.
     */
    private String generateTitle(Resources res) {

        String description = mPresenter.getGoalDescription();

        // Use a default goal description if none was provided.
        if(TextUtils.isEmpty(description)) {
            // A null or empty description falls back to the presenter's default string resource.
            description = res.getString(mPresenter.getDefaultGoalDescriptionResId());
        }

        int index = mPresenter.getGoalIndex();


        StringBuilder sb = new StringBuilder();

        // Prepend the "X- " in front of multi-goal Weekly Challenges.
        if(index > 0 && mPresenter.getNumGoals() > 1) {
            // With index 2, three goals and the description "Play words", the builder holds "2-
            // Play words" before token replacement. A single-goal challenge, or any index of 0 or
            // below, gets no prefix.
            sb.append(index).append("- ");
        }

        // Guards against the default string being empty too, so the result can be just the prefix
        // or an empty string.
        if(!TextUtils.isEmpty(description)) {
            sb.append(description);
        }

        // Replace tokens.
        String replace = WeeklyChallengeUtils.replaceTokens(sb.toString(),
                mPresenter.getCurrentProgress(), mPresenter.getTargetProgress(),
                mPresenter.getGoalSubtype());

        // The string returned is the one replaceTokens builds from the current progress, the
        // target and the subtype.
        return replace;
    }

    // Failed loads are retried by the listener a limited number of times.
    final void loadIcon(final String url, final int attempt)
    {
        // For a null or empty URL nothing is requested and no retry is scheduled, so the default
        // drawable stays.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final Words2Application app = Words2Application.getInstance();
        // Each call creates a new listener that captures this attempt and url. On failure it posts
        // a task that calls back here with attempt + 1, while attempt is below 4 and the failed
        // URI equals url.
        app.getImageLoader().loadBitmapFromURL(url, 0, 0, new WeeklyChallengeGoalViewHolder$1(this, attempt, url));
    }

    @Override
    protected void displayOverlay(@ColorInt int color) {
        // mOverlay belongs to the superclass and may be null, in which case nothing is shown.
        if (mOverlay != null) {
            // Hidden while its color and size change, then made visible again filling the whole
            // cell in both dimensions.
            mOverlay.setVisibility(View.GONE);
            mOverlay.setBackgroundColor(color);
            // The existing layout params are changed in place and then set back, so the new
            // MATCH_PARENT size takes effect.
            ViewGroup.LayoutParams params = mOverlay.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mOverlay.setLayoutParams(params);
            mOverlay.setVisibility(View.VISIBLE);
        }
    }

}
