/*
 * Binds the weekly challenge header row. Each bind sets the title, hides every right-side view,
 * and then shows at most one group, chosen by priority: first the close button, then the reward
 * when currency is enabled and facepile is off, otherwise the time-left text. The reward views are
 * optional in the layout and are null-checked. The time-left view is required. All data is read
 * through the nested Presenter interface.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words2.common.recyclerview.HeaderViewHolder;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeCarouselHeaderViewHolder extends HeaderViewHolder<WeeklyChallengeCarouselHeaderViewHolder.Presenter> {

    /**
     * Uses the default weekly challenge header layout.
     */
    public WeeklyChallengeCarouselHeaderViewHolder(ViewGroup parent) {
        this(parent, R.layout.weekly_challenge_carousel_header);
    }

    /**
     * Any other layout must contain timeleft_textview, because the binding looks it up as
     * required. The reward views can be absent.
     */
    public WeeklyChallengeCarouselHeaderViewHolder(ViewGroup parent, @LayoutRes int layoutRes) {
        super(parent, layoutRes);
    }

    /**
     * Bound as required, so it is used without null checks.
     */
    protected
    @BindView(R.id.timeleft_textview)
    TextView mTimeLeft;
    @BindView(R.id.reward_textview_win)
    @Nullable
    TextView mRewardWin;
    @BindView(R.id.reward_textview_value)
    @Nullable
    TextView mRewardValue;
    @BindView(R.id.reward_image)
    @Nullable
    ImageView mRewardImage;

    /**
     * The base binding runs first. setupUI then reads everything through mPresenter.
     */
    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        setupUI();
    }

    /**
     * Everything is hidden before one group is shown, because a reused holder would otherwise keep
     * views from its previous bind. For example, with close false, currency true and facepile
     * false the reward is shown. With facepile true instead, the time left is shown.
     */
    protected void setupUI() {
        setTitle();
        hideRightSideViews();

        if (mPresenter.shouldShowCloseButton()) {
            setCloseButtonVisibility(View.VISIBLE);
        } else if (mPresenter.isCurrencyEnabled() && !mPresenter.shouldShowFacepile()) {
            setAndShowReward();
        } else {
            setAndShowTimeLeft();
        }
    }

    /**
     * TextUtils.isEmpty also treats null as empty, so both cases fall back to the default title
     * resource.
     */
    protected void setTitle() {
        Resources resources = getContext().getResources();
        String headerTitle = mPresenter.getTitle();
        if (TextUtils.isEmpty(headerTitle)) {
            mTitleTextView.setText(resources.getString(mPresenter.getDefaultTitleResId()));
        } else {
            mTitleTextView.setText(headerTitle);
        }
    }

    private void hideRightSideViews() {
        setCloseButtonVisibility(View.GONE);
        mTimeLeft.setVisibility(View.GONE);
        //These views are optional and may be missing from the layout
        if (mRewardWin != null) {
            mRewardWin.setVisibility(View.GONE);
        }
        if (mRewardValue != null) {
            mRewardValue.setVisibility(View.GONE);
        }
        if (mRewardImage != null) {
            mRewardImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first header button is touched, matching the presenter's setHeaderButtonOne(CLOSE).
     * With no buttons this does nothing.
     */
    private void setCloseButtonVisibility(int visibility) {
        if (mButtons != null && mButtons.size() > 0) {
            mButtons.get(0).setVisibility(visibility);
        }
    }

    /**
     * The value is the plain decimal of getReward, so 250 shows as "250". The image is replaced
     * only for a non-zero resource id. Otherwise the layout's drawable stays.
     */
    private void setAndShowReward() {
        if (mRewardWin != null) {
            mRewardWin.setVisibility(View.VISIBLE);
        }

        if (mRewardValue != null && mPresenter.shouldShowRewardValue()) {
            mRewardValue.setText(String.valueOf(mPresenter.getReward()));
            mRewardValue.setVisibility(View.VISIBLE);
        }

        if (mRewardImage != null) {
            mRewardImage.setVisibility(View.VISIBLE);
            int rewardImageResource = mPresenter.getRewardImageResourceId();
            if (rewardImageResource != 0) {
                mRewardImage.setImageResource(rewardImageResource);
            }
        }
    }

    /**
     * The clock colour and icon are applied only when the weekly_challenge_show_clock resource is
     * true. The text itself depends only on the end date, and an end date of -1 hides it.
     */
    private void setAndShowTimeLeft() {
        Context context = getContext();
        if (context.getResources().getBoolean(R.bool.weekly_challenge_show_clock)) {

            boolean timeLeftLow = mPresenter.isTimeRemainingLow();
            mTimeLeft.setTextColor(
                    ContextCompat.getColor(context, timeLeftLow ?
                            R.color.gameslist_weekly_challenge_highlighted_time_remaining_text_color : R.color.creategame_section_main_text));

            int clockImageRes = timeLeftLow ? R.drawable.icon_clock_warning : R.drawable.icon_clock_normal;
            mTimeLeft.setCompoundDrawablesWithIntrinsicBounds(clockImageRes, 0, 0, 0);
        }

        long endDate = mPresenter.getEndDateOfChallenge();
        if (endDate != -1) {
            String timeLeft = Localize.getAbbreviatedElapsedTimeUtilEvent(context, endDate);
            this.mTimeLeft.setText(timeLeft);
            this.mTimeLeft.setVisibility(View.VISIBLE);
        } else {
            this.mTimeLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Everything the holder reads on each bind. Implementations are queried again every time the
     * row is rebound.
     */
    public interface Presenter extends HeaderViewHolder.Presenter {

        String getTitle();

        @StringRes int getDefaultTitleResId();

        boolean shouldShowCloseButton();

        boolean isCurrencyEnabled();

        long getReward();

        boolean shouldShowFacepile();

        boolean isTimeRemainingLow();

        long getEndDateOfChallenge();

        int getRewardImageResourceId();

        boolean shouldShowRewardValue();
    }
}
