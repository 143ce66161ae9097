/*
 * Reward dialog view that adds a reward image and a progress bar to GenericLottieRewardsDialogView
 * and drives a timed reveal. The presenter pushes in the score increase and progress data, then
 * playAnimations() starts the base animations and, for some dialog types, schedules a bounce-in of
 * the reward image at 1500 ms and a fly-up of that image to the progress bar at 2500 ms. When the
 * fly-up first lands, the bar animates from its old fill to its new one, and 1000 ms later the
 * dialog either opens a mystery box or closes. progressBarViewData, set by
 * setDooberProgressBarData, decides where on the bar the image lands.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogPresenter;
import com.meldelix.wwf3.common.dialogs.reward.GenericLottieRewardsDialogView;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxRewardLargeView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

class ScoreEventRewardsDialogView extends GenericLottieRewardsDialogView {
    /**
     * Last data given to the progress bar; it stays null until setDooberProgressBarData runs, and
     * while null the fly-up aims at the bar's left edge.
     */
    private W3EventProgressBarViewData progressBarViewData;

    @BindView(R.id.reward_doober)
    OpenMysteryBoxRewardLargeView mRewardImage;
    @BindView(R.id.doober_progress_bar)
    W3SoloSeriesProgressBarView mDooberProgressBar;

    ScoreEventRewardsDialogView(@NonNull GenericLottieRewardsDialogPresenter presenter,
                                Activity activity,
                                int reactNativeRootViewId) {
        super(presenter,activity,reactNativeRootViewId);
    }

    @Override
    public void setScoreIncrease(long scoreIncrease) {
        super.setScoreIncrease(scoreIncrease);
        // Reads the field after the superclass call so the label matches the stored value; the int
        // cast narrows any score above the int range.
        mRewardImage.setQuantityText((int)this.scoreIncrease);
    }

    public void setRewardImage(Bitmap bitmap) {
        mRewardImage.setRewardImage(bitmap);
    }

    @Override
    public void setDooberProgressBarData(W3EventProgressBarViewData data) {
        progressBarViewData = data;
        // The bar is shown only once data arrives, so a dialog that never receives progress data
        // keeps it in its layout state.
        mDooberProgressBar.updateData(progressBarViewData);
        mDooberProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Compares by identity, which holds for enum constants; with no arguments the loop never runs
     * and the result is false.
     */
    private boolean isDialogTypeIn(ScoreEventRewardsDialogType ... types) {
        ScoreEventRewardsDialogType dialogType = mPresenter.getDialogType();
        for (ScoreEventRewardsDialogType type : types) {
            if (dialogType == type) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void playAnimations() {
        super.playAnimations();

        // Types e, c and d get the delayed image reveal; e.g. for c the image is hidden at once
        // and bounces in at 1500 ms.
        if (isDialogTypeIn(ScoreEventRewardsDialogType.e, ScoreEventRewardsDialogType.c, ScoreEventRewardsDialogType.d)) {
            showPreTitleDelayed(1500);
        }

        // Only c and e fly to the bar, starting at 2500 ms, after the 1500 ms reveal, so the image
        // is visible before it moves; d reveals the image but never flies or closes from here.
        if (isDialogTypeIn(ScoreEventRewardsDialogType.c,ScoreEventRewardsDialogType.e)) {
            showMainTitleDelayed(2500);
        }
    }

    private void showPreTitleDelayed(long delay) {
        // Hiding first keeps the image off screen until the delayed bounce, rather than showing it
        // during the base animations.
        mRewardImage.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(this::fadeInButton, delay);
    }

    private void fadeInButton() {
        mRewardImage.setVisibility(View.VISIBLE);
        mRewardImage.setAnimation(badgeBounceAnimation);
        mRewardImage.animate();
    }

    private void showMainTitleDelayed(long delay) {
        UIUtils.runOnUIThreadDelayed(this::fadeInProgressButton, delay);
    }

    // Flies the reward image from its screen position to the current point on the progress bar.
    private void fadeInProgressButton() {
        ImageView imageView = mRewardImage.getImageView();
        // Filled with the image's on-screen x and y, which become the fly-up start point.
        int[] location = new int[2];
        UIUtils.getLocationOnScreen(imageView, location);

        float endX = mDooberProgressBar.getProgressBarX();
        float endY = mDooberProgressBar.getProgressBarY();

        if (progressBarViewData != null) {
            // Moves the target along the bar by the current fill; e.g. bar x 100, width 400,
            // progress 0.25 gives endX 100 + 400 * 0.25 = 200.
            endX += mDooberProgressBar.getProgressBarWidth() * progressBarViewData.progress();
        }

        FlyUpAnimationView flyUpAnimationView = new FlyUpAnimationView(getContext());
        if (flyUpAnimationView != null) {
            // -1 for width and height is MATCH_PARENT, so the overlay spans the whole rewards
            // container.
            mRewardsContainer.addView(flyUpAnimationView, -1, -1);
        }

        // Copies endX into a variable that is never reassigned, since the lambda below cannot
        // capture endX after it has been changed.
        float targetX = endX;
        flyUpAnimationView.postDelayed(() ->
        {
            flyUpAnimationView.setImage(imageView.getDrawable());
            flyUpAnimationView.playFlyUpAnimation(location[0], location[1], imageView.getWidth(), imageView.getHeight(), 0.0F, 0.0F, targetX, endY, new FlyUpAnimationView.SimpleCallback() {
                @Override
                public void onFirstFlyup() {
                    int scoreToWin = mPresenter.getScoreToWin();

                    // Skips the bar animation when scoreToWin is zero or less, which also keeps
                    // the division below from running by zero.
                    if(scoreToWin > 0) {
                        W3EventProgressBarViewData progressData = mPresenter.getEventProgressBarViewData(false);
                        W3EventProgressBarViewData updatedData = mPresenter.applyNewProgressBarLayout(progressData);
                        // Works back from the new fill to where it stood before this reward; e.g.
                        // progress 0.8, increase 200, scoreToWin 1000 gives start 0.8 - 0.2 = 0.6,
                        // so the bar animates 0.6 to 0.8.
                        float startProgress = updatedData.progress() - (float)scoreIncrease / scoreToWin;
                        mDooberProgressBar.updateDataWithAnimation(updatedData, startProgress);
                    }

                    // Refers to the callback's own method below, giving the bar animation one
                    // second before the dialog moves on.
                    UIUtils.runOnUIThreadDelayed(this::handleFlyUpComplete, 1000);
                }

                private void handleFlyUpComplete() {
                    // The delayed call may run after the presenter is gone, in which case it does
                    // nothing.
                    if (mPresenter == null) {
                        return;
                    }
                    if(mPresenter.getDialogType() ==
                            ScoreEventRewardsDialogType.e) {
                       mPresenter.openMysteryBox();
                    } else {
                        mPresenter.close();
                    }
                }
            });
        }, 50);
    }

}
