/*
 * Binds a tier-end reward cell from its presenter's view model on every bind. Visibility of the
 * badge, overlay and info icon is reset each time, because holders are recycled. The reward-earned
 * box animation runs only when the presenter is ready and the due animation is REWARD_EARNED. The
 * holder marks it played before starting it and reports the end through onFinishedAnimation.
 * Clicks go to the bound presenter.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager.LadderAnimationType;

import javax.inject.Inject;

/**
 * The reward (mystery box) at the end of a ladder tier: the box, the tier's badge and the
 * opponent who guards it. A complete reward is dimmed; the reward-earned animation plays once
 * when the presenter is ready for it.
 */
public class W3SoloSeriesLadderRewardCellViewHolder extends W3ViewHolder<W3SoloSeriesLadderRewardCellViewHolder.RewardCellListener> {
  /**
   * Views of the solo_series_ladder_reward_cell layout; they keep the previous cell's state until
   * the next bind rewrites them.
   */
  ViewGroup mLayout;
  ImageView mBackgroundOverlay;
  LottieAnimationView mBoxAnimation;
  ImageView mImageBadge;
  TextView mTextBody;
  View mInfo;

  @Inject
  EventBus mEventBus;
  @Inject
  SoloSeriesUIStateManager mSoloSeriesUIStateManager;

  public W3SoloSeriesLadderRewardCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.solo_series_ladder_reward_cell);
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public void bindPresenterData(RewardCellListener presenter) {
    super.bindPresenterData(presenter);

    W3SoloSeriesLadderRewardCellViewModel viewModel = presenter.getCellViewModel();
    mTextBody.setText(viewModel.opponentName());
    // Any non-null badge URL shows the badge view.
    mImageBadge.setVisibility(viewModel.badgeUrl() != null ? View.VISIBLE : View.GONE);
    mBackgroundOverlay.setVisibility(viewModel.isComplete() ? View.VISIBLE : View.GONE);
    // Only a reward still to earn opens its preview.
    mInfo.setVisibility(viewModel.isComplete() ? View.GONE : View.VISIBLE);

    // Both checks are needed; a ready presenter with another animation due plays nothing here.
    if (presenter.isReadyToPlayAnimation() && presenter.getAnimationToPrepareFor() == LadderAnimationType.REWARD_EARNED) {
      // Marked before playing so a rebind during the animation doesn't start it twice.
      presenter.setAnimationPlayed();
      // Drops listeners from an earlier bind so only this presenter hears the end.
      mBoxAnimation.removeAllAnimatorListeners();
      mBoxAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          mBoxAnimation.removeAllAnimatorListeners();
          // Unlike the level cell, the box stays visible once the animation ends.
          presenter.onFinishedAnimation();
        }
      });
      mBoxAnimation.playAnimation();
    }
  }

  /**
   * No-op until a presenter is bound.
   */
  protected void onCellClicked() {
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }

  /**
   * The reward cell's presenter: its view model, the animation it is due and the click.
   */
  interface RewardCellListener {
    W3SoloSeriesLadderRewardCellViewModel getCellViewModel();

    LadderAnimationType getAnimationToPrepareFor();

    boolean isReadyToPlayAnimation();

    void setAnimationPlayed();

    void onFinishedAnimation();

    void onCellClicked();
  }
}
