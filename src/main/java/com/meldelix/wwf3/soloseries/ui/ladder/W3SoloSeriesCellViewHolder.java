/*
 * Draws one ladder level from its presenter's view model on every bind. Because holders are
 * recycled, each optional view has its visibility set explicitly on each bind. The countdown comes
 * from the presenter's timeLeft, not from the view model. After the static content is drawn,
 * updateAnimations asks the presenter which ladder animation is due and whether it is ready. The
 * holder marks the animation played, then runs it through playOnce, which hides the overlay when
 * it ends. Clicks are forwarded to the bound presenter.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager.LadderAnimationType;

import javax.inject.Inject;

/**
 * One bot level of the solo series ladder: the bot's avatar, name and tagline, its difficulty and
 * stars, the countdown to the next attempt and the play (or pay) button. The presenter decides
 * which ladder animation the cell plays and when; the holder plays it once and reports it played.
 */
public class W3SoloSeriesCellViewHolder extends W3ViewHolder<W3SoloSeriesCellViewHolder.Presenter> {
  /**
   * Views of the solo_progression_cell layout; a recycled holder keeps the last cell's state in
   * them until the next bind overwrites it.
   */
  LottieAnimationView mUnlockAnimationOverlay;
  LottieAnimationView mSideStripAnimationOverlay;
  LottieAnimationView mButtonCtaAnimation;
  LottieAnimationView mStatusAnimation;
  ViewGroup mBaseContainer;
  ViewGroup mMainContent;
  AvatarView mAvatar;
  LottieAnimationView mBossBlingAnimation;
  ImageView mStatusBackdrop;
  RelativeLayout mTextContentContainer;
  TextView mTextViewMain;
  TextView mTextViewSubtitle;
  TextView mTextViewSubtitleHeavy;
  ImageView mDifficultyMeter;
  TextView mTextViewRematch;
  TextView mTextViewTime;
  ViewGroup mRightButtonLayout;
  TextView mRightButtonText;
  TextView mRightButtonCost;
  View mDivider;
  W3SoloSeriesStarsView mStarsView;

  /**
   * Injected in the constructor.
   */
  @Inject
  AudioManager mAudioManager;

  public W3SoloSeriesCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.solo_progression_cell);
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);

    W3SoloSeriesCellViewModel viewModel = presenter.getCellViewModel();

    mAvatar.loadAvatar(AvatarViewData.builder()
                                     .userId(viewModel.botUserId())
                                     .avatarUrl(viewModel.profileUrl())
                                     .letterText(viewModel.initial())
                                     .profileFrameId(viewModel.profileFrameId())
                                     .build());
    mBossBlingAnimation.setVisibility(viewModel.isBoss() ? View.VISIBLE : View.GONE);

    mTextViewMain.setText(viewModel.name());
    // The base tagline reads light; a game's result or a state line reads heavy.
    mTextViewSubtitle.setVisibility(viewModel.isBaseTagLine() ? View.VISIBLE : View.GONE);
    mTextViewSubtitleHeavy.setVisibility(viewModel.isBaseTagLine() ? View.GONE : View.VISIBLE);
    (viewModel.isBaseTagLine() ? mTextViewSubtitle : mTextViewSubtitleHeavy).setText(viewModel.tagLine());

    // The difficulty rating is used directly as the meter drawable's level, which picks the image
    // shown.
    mDifficultyMeter.setImageLevel(viewModel.difficultyRating());
    mStarsView.setVisibility(viewModel.isMasteryEnabled() ? View.VISIBLE : View.GONE);
    if (viewModel.isMasteryEnabled()) {
      // The second argument is whether this level is not the active one.
      mStarsView.updateStars(viewModel.stars(), !viewModel.activeLevel());
    }

    mStatusBackdrop.setVisibility(viewModel.isComplete() ? View.VISIBLE : View.GONE);
    mDivider.setVisibility(viewModel.isTierEndLevel() ? View.GONE : View.VISIBLE);
    mBaseContainer.setClickable(viewModel.isClickable());
    // Only the active or a completed level is fully opaque; every other level is drawn at half
    // alpha.
    mMainContent.setAlpha(viewModel.activeLevel() || viewModel.isComplete() ? 1.0f : 0.5f);

    // The button shows the view model's text; a bypass shows its coin cost beside it.
    boolean showButton = !TextUtils.isEmpty(viewModel.buttonText());
    mRightButtonLayout.setVisibility(showButton ? View.VISIBLE : View.GONE);
    mRightButtonText.setText(viewModel.buttonText());
    // Bypass with cost 0 hides the cost; cost 50 on a bypass shows "50". The text is set even
    // while hidden, so it is never stale.
    boolean showCost = viewModel.isBypass() && viewModel.bypassCost() > 0;
    mRightButtonCost.setVisibility(showCost ? View.VISIBLE : View.GONE);
    mRightButtonCost.setText(String.valueOf(viewModel.bypassCost()));

    updateTimeLeft(presenter, viewModel);
    updateAnimations(presenter);
  }

  /**
   * "Free in", "retry in" or "challenge in" and the time left before the next attempt, while one
   * is pending.
   */
  private void updateTimeLeft(Presenter presenter, W3SoloSeriesCellViewModel viewModel) {
    long timeLeft = presenter.timeLeft();
    // Both must be positive: a nextAttemptMillis of 0 hides the countdown even if the presenter
    // still reports time left.
    boolean waiting = viewModel.nextAttemptMillis() > 0 && timeLeft > 0;
    mTextViewRematch.setVisibility(waiting ? View.VISIBLE : View.GONE);
    mTextViewTime.setVisibility(waiting ? View.VISIBLE : View.GONE);
    if (waiting) {
      mTextViewRematch.setText(viewModel.playOrRematch());
      // timeLeft is in millis; integer division truncates, so 90,500 ms becomes 90 s and is shown
      // as "01:30".
      mTextViewTime.setText(DateUtils.formatElapsedTime(timeLeft / DateUtils.SECOND_IN_MILLIS));
    }
  }

  private void updateAnimations(Presenter presenter) {
    // The CTA animation restarts on every bind while the presenter asks for it, and is hidden
    // otherwise.
    if (presenter.shouldAnimateCTA()) {
      mButtonCtaAnimation.setVisibility(View.VISIBLE);
      mButtonCtaAnimation.playAnimation();
    } else {
      mButtonCtaAnimation.setVisibility(View.GONE);
    }

    // The intro plays on the side strip and reports its end to the presenter through
    // onIntroAnimFinished.
    if (presenter.isReadyToPlayIntroAnimation()) {
      playOnce(mSideStripAnimationOverlay, () -> presenter.onIntroAnimFinished());
    }

    LadderAnimationType type = presenter.getAnimationToPrepareFor();
    // NONE, or a presenter not yet ready, leaves all overlays untouched for this bind.
    if (type == LadderAnimationType.NONE || !presenter.isReadyToPlayAnimation()) {
      return;
    }
    // Reported played before it runs, so a rebind during the animation doesn't start it again.
    presenter.setAnimationPlayed(type);
    switch (type) {
      case LOCK:
      // Lock and unlock share one overlay; only the view model's state differs.
      case UNLOCK:
        playOnce(mUnlockAnimationOverlay, null);
        break;
      case COMPLETION:
        playOnce(mStatusAnimation, null);
        break;
      case STARS:
        // Stars animate from the presenter's previous count up to the view model's current count.
        mStarsView.updateStars(presenter.getPreviousStars(), presenter.getCellViewModel().stars(), null);
        break;
      default:
        break;
    }
  }

  /**
   * Clears earlier listeners first so a rebind can't stack end callbacks; at the end the overlay
   * hides and onEnd, if any, runs once.
   */
  private void playOnce(LottieAnimationView view, Runnable onEnd) {
    view.setVisibility(View.VISIBLE);
    view.removeAllAnimatorListeners();
    view.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        view.removeAllAnimatorListeners();
        view.setVisibility(View.GONE);
        if (onEnd != null) {
          onEnd.run();
        }
      }
    });
    view.playAnimation();
  }

  /**
   * No-op until a presenter is bound.
   */
  protected void onCellClicked() {
    if (mPresenter != null) {
      mPresenter.onCellClicked();
    }
  }

  protected void onRightButtonClicked() {
    if (mPresenter != null) {
      mPresenter.onRightButtonClicked();
    }
  }

  /**
   * The cell's presenter: its view model, the time left before the next attempt, the ladder
   * animation it is due and the clicks.
   */
  interface Presenter {
    W3SoloSeriesCellViewModel getCellViewModel();

    /**
     * Millis left before the next attempt; positive only while one is pending.
     */
    long timeLeft();

    LadderAnimationType getAnimationToPrepareFor();

    /**
     * Star count the STARS animation starts from.
     */
    int getPreviousStars();

    boolean isReadyToPlayAnimation();

    boolean isReadyToPlayIntroAnimation();

    void setAnimationPlayed(LadderAnimationType type);

    boolean shouldAnimateCTA();

    boolean isNewPayButtonOn();

    void onRightButtonClicked();

    void onCellClicked();

    void onIntroAnimFinished();
  }
}
