/*
 * Renders one day cell of the daily login bonus row from a Presenter that supplies the day's data,
 * state and click handling. Binding either draws the cell directly for the presenter's current
 * state or, when the presenter asks for it, draws the preceding state and animates into the
 * current one. setupWholeUIForState is the one place that derives day text, claim button,
 * connectors and reward icon from a state, and each animation finishes by calling it with the
 * target state. The reward image is a bundled drawable when one resolves; otherwise it is a badge
 * image fetched asynchronously through the presenter's image loader.
 */
package com.meldelix.wwf3.dailyloginbonus.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.dailyloginbonus.DailyLoginBonusDayState;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

public class DailyLoginBonusRewardItemViewHolder extends ViewHolder<DailyLoginBonusRewardItemViewHolder.Presenter>{

    /**
     * Length in milliseconds of the green connector growing across its width.
     */
    private static final long GREEN_CONNECTOR_DURATION = 200;

    /**
     * Length in milliseconds of the checkmark pop; it also serves as the time unit for the start
     * offsets in animateFromAvailableToLastCollected.
     */
    private static final long CHECKMARK_DURATION = 200;

    /**
     * Marker for bonus days; it is hidden whenever the pending timer or the checkmark is showing,
     * and it takes the same tint as the reward icon.
     */
    @BindView(R.id.bonus_days_icon) ImageView mBonusDaysIcon;

    /**
     * Green solid connectors that sit over the dotted ones and are only visible for collected
     * progress on that side.
     */
    @BindView(R.id.solid_line_left) View mSolidLineLeft;
    @BindView(R.id.solid_line_right) View mSolidLineRight;

    /**
     * Dotted connectors that are shown whenever there is a neighbouring day on that side, whatever
     * the state.
     */
    @BindView(R.id.dotted_line_left) ImageView mDottedLineLeft;
    @BindView(R.id.dotted_line_right) ImageView mDottedLineRight;

    @BindView(R.id.reward_icon) ImageView mRewardIconImageView;
    @BindView(R.id.day_index_textview) TextView mDayIndexTextView;
    @BindView(R.id.claim_button) Button mClaimButton;

    @BindView(R.id.checkmark) ImageView mCheckmark;
    @BindView(R.id.pending_icon) ImageView mPendingIcon;

    @BindView(R.id.sparkle_fg_anim) LottieAnimationView mSparkleForegroundAnim;
    @BindView(R.id.sparkle_bg_anim) LottieAnimationView mSparkleBackgroundAnim;

    public DailyLoginBonusRewardItemViewHolder(ViewGroup parent) {
        super(parent, R.layout.daily_login_bonus_reward_item_view);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // The base call must run first because every branch below reads mPresenter.
        super.bindPresenterData(presenter);
        // Only three transitions have an animation; any other state, or a presenter that does not
        // request animation, is drawn in its final form immediately.
        if (mPresenter.shouldAnimateIntoCurrentState()) {
            switch (mPresenter.getState()) {
                case LAST_COLLECTED:
                    animateFromAvailableToLastCollected();
                    break;
                case COLLECTED:
                    animateFromLastCollectedToCollected();
                    break;
                case PENDING:
                    animateFromLockedToPending();
                    break;
                default:
                    setupWholeUIForState(mPresenter.getState());
                    break;
            }
        } else {
            setupWholeUIForState(mPresenter.getState());
        }
    }

    private void setupWholeUIForState(DailyLoginBonusDayState state) {
        // Guards against calls that arrive with no presenter bound, such as a delayed callback
        // firing after the holder lost its data.
        if (mPresenter == null) {
            return;
        }
        setupDayTextForState(state);
        setupConnectorsForState(state);
        setupRewardIconForState(state);
    }

    private void setupConnectorsForState(DailyLoginBonusDayState state) {
        boolean shouldShowLeftGreenConnector = false; // only true if left connector should be solid, left connector is invisible anyway if it is first day in the row
        boolean shouldShowRightGreenConnector = false; // only true if right connector should be solid, right connector is invisible anyway if it is last day in the row

        // The first day has no left neighbour and the last day has no right one, so those
        // connectors stay hidden in every state.
        boolean shouldHaveLeftConnector = !mPresenter.getIsFirstDay();
        boolean shouldHaveRightConnector = !mPresenter.getIsLastDay();

        switch (state) {
            case COLLECTED:
                shouldShowRightGreenConnector = true;
                shouldShowLeftGreenConnector = true;
                break;
            case LAST_COLLECTED:
                shouldShowLeftGreenConnector = true;
                break;
            case AVAILABLE:
            case LOCKED:
            case PENDING:
            default:
                // do nothing
                break;
        }

        // For example, a middle day in LAST_COLLECTED gets a green line plus a dotted line on the
        // left and only a dotted line on the right, while COLLECTED makes both sides green.
        mSolidLineLeft.setVisibility(shouldHaveLeftConnector && shouldShowLeftGreenConnector ? View.VISIBLE : View.GONE);
        mSolidLineRight.setVisibility(shouldHaveRightConnector && shouldShowRightGreenConnector ? View.VISIBLE : View.GONE);

        mDottedLineLeft.setVisibility(shouldHaveLeftConnector ? View.VISIBLE : View.GONE);
        mDottedLineRight.setVisibility(shouldHaveRightConnector ? View.VISIBLE : View.GONE);
    }

    private void setupDayTextForState(DailyLoginBonusDayState state) {
        // LOCKED and PENDING keep this inactive color; only collected and available days change
        // it.
        int color = R.color.dlb_inactive_text;
        switch (state) {
            case LAST_COLLECTED:
            case COLLECTED:
                color = R.color.dlb_collected_text;
                break;
            case AVAILABLE:
                color = R.color.dlb_available_text;
                break;
            default:
                // do nothing
                break;
        }
        mDayIndexTextView.setText(String.valueOf(mPresenter.getDayIndex()));
        mDayIndexTextView.setTextColor(getContext().getResources().getColor(color));

        // Runs after the text is set because it may hide the day number and show the claim button
        // in its place.
        updateClaimButtonVisibility(state);
    }


    private void updateClaimButtonVisibility(DailyLoginBonusDayState state) {
        // The claim button replaces the day number only when the presenter allows it and the day
        // is AVAILABLE; in every other case the number is shown and the button is hidden.
        if (mPresenter.isClaimButtonVisible() && state == DailyLoginBonusDayState.AVAILABLE) {
            mClaimButton.setVisibility(View.VISIBLE);
            mDayIndexTextView.setVisibility(View.GONE);

            // A filled button gets a solid capsule with its own text color, and a hollow one gets
            // an outlined capsule with white text.
            if (mPresenter.isClaimButtonFilled()) {
                mClaimButton.setBackground(getContext().getResources().getDrawable(R.drawable.capsule_white_states_dlb_claim));
                mClaimButton.setTextColor(getContext().getResources().getColor(R.color.dlb_claim_filled_button_text));
            } else {
                mClaimButton.setBackground(getContext().getResources().getDrawable(R.drawable.capsule_white_states_dlb_claim_hollow));
                mClaimButton.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        } else {
            mClaimButton.setVisibility(View.GONE);
            mDayIndexTextView.setVisibility(View.VISIBLE);
        }
    }

    private void setupRewardIconForState(DailyLoginBonusDayState state) {
        boolean shouldShowIcon;
        boolean shouldShowSparkle;
        boolean shouldShowCheckmark;
        boolean shouldShowTimerIcon;
        // Zero means no tint; an identifier from R.color is never zero, so it works as the "none"
        // marker.
        int tintColor = 0;

        int drawableResId;

        // A milestone that is not a badge takes its image from the mystery box type matching the
        // reward id; regular rewards and badges look up a drawable by image name, and
        // getIdentifier returns 0 when no such drawable exists.
        if (mPresenter.getIsMilestone() && !mPresenter.getIsBadge()) {
            drawableResId = MysteryBoxType.fromIdentifier(mPresenter.getRewardId()).getDlbImageResId();
        } else {
            // it is a regular bonus or a badge
            drawableResId = getContext().getResources().getIdentifier(mPresenter.getImageName(), "drawable",
                    getContext().getPackageName());
        }

        shouldShowSparkle = false;
        shouldShowCheckmark = false;
        shouldShowTimerIcon = false;
        shouldShowIcon = true;

        // A zero id from either branch falls back to loading the badge image by name.
        if (drawableResId != 0) {
            mRewardIconImageView.setImageResource(drawableResId);
        } else {
            // no bundled drawable, load the badge image from its url
            loadBadge(mPresenter.getImageName(), mPresenter.getDayIndex());
        }

        // PENDING dims the icon and adds the timer, AVAILABLE adds the sparkles, collected states
        // swap the icon for a checkmark, and LOCKED only dims the icon.
        switch (state) {
            case PENDING:
                shouldShowCheckmark = false;
                tintColor = R.color.dlb_pending_reward_tint;
                shouldShowTimerIcon = true;
                break;
            case AVAILABLE:
                shouldShowSparkle = true;
                break;
            case LAST_COLLECTED:
            case COLLECTED:
                shouldShowCheckmark = true;
                shouldShowIcon = false;
                shouldShowTimerIcon = false;
                shouldShowSparkle = false;
                break;
            case LOCKED:
                tintColor = R.color.dlb_inactive_reward_tint;
                break;
            default:
                break;
        }


        // The icon is forced square, with its side chosen by state and milestone flag.
        mRewardIconImageView.getLayoutParams().height = mRewardIconImageView.getLayoutParams().width = getIconDimensionForState(state);

        // The same tint goes on the bonus-days marker so both images look equally dimmed; without
        // the clear branch, a recycled holder would keep the previous day's tint.
        if (tintColor != 0) {
            int color = getContext().getResources().getColor(tintColor);
            mRewardIconImageView.setColorFilter(color);
            mBonusDaysIcon.setColorFilter(color);
        } else {
            mRewardIconImageView.clearColorFilter();
            mBonusDaysIcon.clearColorFilter();
        }

        mSparkleBackgroundAnim.setVisibility(shouldShowSparkle ? View.VISIBLE : View.GONE);
        mSparkleForegroundAnim.setVisibility(shouldShowSparkle ? View.VISIBLE : View.GONE);

        // Pausing when hidden stops the Lottie loops from running for days that no longer show
        // sparkles.
        if (shouldShowSparkle) {
            mSparkleForegroundAnim.playAnimation();
            mSparkleBackgroundAnim.playAnimation();
        } else {
            mSparkleForegroundAnim.pauseAnimation();
            mSparkleBackgroundAnim.pauseAnimation();
        }

        mRewardIconImageView.setVisibility(shouldShowIcon ? View.VISIBLE : View.GONE);
        mCheckmark.setVisibility(shouldShowCheckmark ? View.VISIBLE : View.GONE);
        mPendingIcon.setVisibility(shouldShowTimerIcon ? View.VISIBLE : View.GONE);

        // This shows the marker only for bonus days in AVAILABLE or LOCKED, because the other
        // states show a timer or a checkmark.
        mBonusDaysIcon.setVisibility(mPresenter.getIsBonusDay() && !shouldShowTimerIcon && !shouldShowCheckmark ? View.VISIBLE : View.GONE);
    }


    private void  loadBadge(String imageName, int dayIndex) {
        if (mPresenter == null) {
            return;
        }
        // The generic badge drawable goes in first, so the cell has an image while loading, when
        // the URL is empty, or when loading fails.
        mRewardIconImageView.setImageResource(R.drawable.badge_daily_login_bonus);
        final String imageUrl = W2BadgeUtils.getUrlForImageName(imageName);
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        mPresenter.getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
                // Only decoding and unexpected failures are reported; other failure types leave
                // the placeholder in place without a report.
                if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNEXPECTED_ERROR) {
                    Words2Application.getInstance().caughtException(new Exception(
                        "Failed to fetch Badge image url=" + imageUrl + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()));
                }
            }

            @Override
            public void onLoadingComplete(String loadedImageUrl, View view, Bitmap loadedImage) {
                // Only apply the image if the holder still shows the same url and day
                if (mPresenter == null) {
                    return;
                }
                // The holder can be rebound to another day while the request is in flight, so the
                // bitmap is applied only if it is non-empty, matches the requested URL and the
                // captured day index still equals the bound day.
                if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0
                    && TextUtils.equals(loadedImageUrl, imageUrl) && dayIndex == mPresenter.getDayIndex()) {
                    mRewardIconImageView.setImageBitmap(loadedImage);
                }
            }
        });
    }

    private void animateFromAvailableToLastCollected() {
        // The flag is set before animating so a rebind during or after the animation draws the
        // final state instead of replaying it.
        mPresenter.setHasAnimatedIntoCurrentState();
        // Starts from the AVAILABLE look, then overlays the transition; the listener at the end
        // redraws everything as LAST_COLLECTED.
        setupWholeUIForState(DailyLoginBonusDayState.AVAILABLE);
        if (!mPresenter.getIsFirstDay()) {
            // Scales X from 0 to 1 with the pivot at the left edge, so the line grows rightward
            // from the neighbouring day; the Y values are constant and have no effect.
            ScaleAnimation solidLineAnimation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
            solidLineAnimation.setDuration(GREEN_CONNECTOR_DURATION);
            // Timeline with 200 ms units: the left line grows from 200 to 400 ms, the icon shrinks
            // from 300 to 500 ms, and the checkmark pops from 400 to 600 ms.
            solidLineAnimation.setStartOffset(CHECKMARK_DURATION);
            solidLineAnimation.setInterpolator(new LinearInterpolator());

            mSolidLineLeft.setVisibility(View.VISIBLE);
            mSolidLineLeft.startAnimation(solidLineAnimation);
        }

        mCheckmark.setVisibility(View.VISIBLE);
        // Grows from nothing about its centre, and the overshoot interpolator makes it briefly
        // pass full size.
        ScaleAnimation checkmarkAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        checkmarkAnimation.setDuration(CHECKMARK_DURATION);
        checkmarkAnimation.setStartOffset(CHECKMARK_DURATION*2);
        checkmarkAnimation.setInterpolator(new OvershootInterpolator());
        mCheckmark.startAnimation(checkmarkAnimation);

        // The icon is forced visible so the shrink is seen even though LAST_COLLECTED hides it.
        mRewardIconImageView.setVisibility(View.VISIBLE);
        ScaleAnimation rewardIconAnimation = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rewardIconAnimation.setDuration(CHECKMARK_DURATION);
        rewardIconAnimation.setStartOffset((long) (CHECKMARK_DURATION*1.5));
        // The anticipate interpolator swells the icon slightly before it collapses to zero.
        rewardIconAnimation.setInterpolator(new AnticipateInterpolator());
        rewardIconAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs when the icon shrink finishes at 500 ms and applies the final state.
                setupWholeUIForState(DailyLoginBonusDayState.LAST_COLLECTED);
            }
        });
        mRewardIconImageView.startAnimation(rewardIconAnimation);
    }

    private void animateFromLastCollectedToCollected() {
        mPresenter.setHasAnimatedIntoCurrentState();
        // The right line is the only change from LAST_COLLECTED to COLLECTED, so it grows over 200
        // ms from the left edge, and the final redraw happens on its end.
        setupWholeUIForState(DailyLoginBonusDayState.LAST_COLLECTED);
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(GREEN_CONNECTOR_DURATION);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                setupWholeUIForState(DailyLoginBonusDayState.COLLECTED);
            }
        });

        mSolidLineRight.setVisibility(View.VISIBLE);
        mSolidLineRight.startAnimation(animation);
    }

    private void animateFromLockedToPending() {
        mPresenter.setHasAnimatedIntoCurrentState();
        setupWholeUIForState(DailyLoginBonusDayState.LOCKED);
        // The Handler posts to the current thread's looper; after 400 ms the cell switches from
        // the LOCKED look to PENDING with no animation of its own.
        new Handler().postDelayed(() -> setupWholeUIForState(DailyLoginBonusDayState.PENDING), 400);
    }

    private int getIconDimensionForState(DailyLoginBonusDayState state) {
        // Milestones fall through to this default for COLLECTED, LAST_COLLECTED and LOCKED, so
        // they use the milestone inactive size there; PENDING and AVAILABLE use the active size
        // for their type, and regular rewards otherwise use the regular inactive size.
        int resId = R.dimen.dlb_milestone_reward_inactive;
        switch (state) {
            case COLLECTED:
            case LAST_COLLECTED:
                if (mPresenter.getIsMilestone()) {
                    break;
                }
                resId = R.dimen.dlb_regular_reward_inactive;
                break;
            case PENDING:
                resId = mPresenter.getIsMilestone() ? R.dimen.dlb_milestone_reward_active : R.dimen.dlb_regular_reward_active;
                break;
            case AVAILABLE:
                resId = mPresenter.getIsMilestone() ? R.dimen.dlb_milestone_reward_active : R.dimen.dlb_regular_reward_active;
                break;
            case LOCKED:
                if (mPresenter.getIsMilestone()) {
                    break;
                }
                resId = R.dimen.dlb_regular_reward_inactive;
                break;
            default:
                break;
        }

        // getDimension returns pixels as a float, and the cast drops the fraction.
        return (int) getContext().getResources().getDimension(resId);
    }

    @OnClick(R.id.reward_icon)
    public void rewardClicked() {
        // A tap on the icon is forwarded in every state; the presenter decides what it means.
        mPresenter.onClick();
    }

    @OnClick(R.id.claim_button)
    public void claimButtonClicked() {
        // Ignores taps on the claim button unless the presenter currently allows claiming.
        if (mPresenter.isClaimButtonVisible()) {
            mPresenter.onClick();
        }
    }


    @Override
    public void onRecycled() {
        super.onRecycled();
        // Stops the sparkle loops so a holder waiting to be reused does not keep animating off
        // screen.
        mSparkleForegroundAnim.pauseAnimation();
        mSparkleBackgroundAnim.pauseAnimation();
    }

    /**
     * Data and callbacks for one day cell; shouldAnimateIntoCurrentState and
     * setHasAnimatedIntoCurrentState form a one-shot flag that the animate methods clear before
     * they start.
     */
    public interface Presenter {
        boolean getIsMilestone();
        boolean getIsBadge();
        boolean getIsFirstDay();
        boolean getIsLastDay();
        boolean getIsBonusDay();
        String getImageName();
        DailyLoginBonusDayState getState();
        int getDayIndex();
        boolean isClaimButtonVisible();
        boolean isClaimButtonFilled();
        boolean shouldAnimateIntoCurrentState();
        void setHasAnimatedIntoCurrentState();
        void onClick();
        String getRewardId();
        ImageLoaderManager getImageLoader();
    }
}
