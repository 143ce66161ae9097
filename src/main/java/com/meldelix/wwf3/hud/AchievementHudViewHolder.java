/*
 * Fills an achievement HUD row from a Presenter that supplies every value shown and receives every
 * click. bindPresenter loads the avatar, coin amount and XP progress bar. It then uses the header
 * type to decide which of the back button, badge count and store container appear, and whether the
 * HUD and store respond to clicks. The primary text is set at once and, when the presenter asks
 * for it on a non-minimal header, pops in after a delay. The page getters expose the progress
 * bar's page icon size and position, and onFinishBinding tells the presenter once every view holds
 * its values.
 */
package com.meldelix.wwf3.hud;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.hud.ui.HeaderType;

public class AchievementHudViewHolder extends ViewHolder<AchievementHudViewHolder.Presenter> {
  @BindView(R.id.hud_container) RelativeLayout mContainer;
  @BindView(R.id.hud_avatar_background) FrameLayout mAvatarBackground;
  @BindView(R.id.hud_avatar) AvatarView mAvatarView;
  @BindView(R.id.hud_primary_text) TextView mPrimaryText;
  @BindView(R.id.badge_count) TextView mBadgeCount;
  @BindView(R.id.hud_store_container) View mStoreContainer;
  @BindView(R.id.hud_coin_amount) TextView mCoinAmount;
  @BindView(R.id.back_button) ImageView mBackButton;
  @BindView(R.id.achievements_hud_content_container) ViewGroup mContentContainer;
  @BindView(R.id.achievements_hud_progress_bar) protected W3AchievementProgressBar mProgressBar;


  public AchievementHudViewHolder(ViewGroup parent) {
    super(parent, R.layout.achievements_hud_view_holder);
  }

  @Override
  public void bindPresenter(Presenter presenter) {
    // Each step below reads this.mPresenter rather than the parameter.
    super.bindPresenter(presenter);

    this.mAvatarView.loadAvatar(this.mPresenter.getAvatarData());
    this.mCoinAmount.setText(this.mPresenter.getCoinAmount());
    updateProgressBar();
    setCoinVisibility(this.mPresenter.shouldShowCoinAmount());

    setAvatarBackgroundDrawable();

    // Only STANDARD wires the HUD and store clicks and shows the badge; the other types hide badge
    // and store, and only WITH_BACK_BUTTON shows the back button.
    switch (this.mPresenter.getHeaderType()) {
      case STANDARD:
        enableHudClickListener();
        enableCoinClickListener();
        updateBadgeCount();
        this.mBackButton.setVisibility(View.GONE);
        this.mStoreContainer.setVisibility(this.mPresenter.shouldShowCoinAmount() ? View.VISIBLE : View.GONE);
        break;
      case WITH_BACK_BUTTON:
        this.mBackButton.setVisibility(View.VISIBLE);
        this.mBadgeCount.setVisibility(View.GONE);
        this.mStoreContainer.setVisibility(View.GONE);
        break;
      case MINIMAL:
        this.mBackButton.setVisibility(View.GONE);
        this.mBadgeCount.setVisibility(View.GONE);
        this.mStoreContainer.setVisibility(View.GONE);
        break;
    }

    // MINIMAL headers never animate even when shouldPlayAnimation is true; both branches set the
    // text at once.
    if (this.mPresenter.shouldPlayAnimation() && this.mPresenter.getHeaderType() != HeaderType.MINIMAL) {
      this.mPrimaryText.setText(this.mPresenter.getPrimaryText());
      // The Handler posts to the current thread's looper, so with a delay of 500 the pop-in starts
      // half a second after binding.
      new Handler().postDelayed(() -> AchievementHudViewHolder.this.animatePrimaryText(), this.mPresenter.getAnimationDelay());
    } else {
      this.mPrimaryText.setText(this.mPresenter.getPrimaryText());
    }

    // Comes last so the presenter sees every text, visibility and listener already applied.
    this.mPresenter.onFinishBinding();
  }

  public int getPageWidth() {
    return this.mProgressBar.getPageWidth();
  }

  public int getPageHeight() {
    return this.mProgressBar.getPageHeight();
  }

  /**
   * Sums the container's X, the bar's X inside it and the icon's X inside the bar, giving the
   * icon's X in the container's parent; e.g. 16 + 24 + 40 = 80.
   */
  public float getPageIconX() {
    return this.mContentContainer.getX() + this.mProgressBar.getX() + this.mProgressBar.getPageIconX();
  }

  public float getPageIconY() {
    return this.mContentContainer.getY() + this.mProgressBar.getY() + this.mProgressBar.getPageIconY();
  }

  /**
   * Level is set before progress; only the animated path passes the presenter's listener and
   * initial flag.
   */
  private void updateProgressBar() {
    this.mProgressBar.setLevel(this.mPresenter.getLevel());
    if (this.mPresenter.shouldProgressBarAnimate()) {
      this.mProgressBar.setProgress(this.mPresenter.getXpForCurrentLevel(), this.mPresenter.getXpGoal(),
              this.mPresenter.getProgressBarListener(), this.mPresenter.isInitialProgressBar());
    } else {
      this.mProgressBar.setProgressWithoutAnimation(this.mPresenter.getXpForCurrentLevel(), this.mPresenter.getXpGoal());
    }
  }

  /**
   * Does nothing unless the header is STANDARD; the switch in bindPresenter hides the store for
   * the other types.
   */
  private void setCoinVisibility(boolean visibility) {
    if (this.mPresenter.getHeaderType().equals(HeaderType.STANDARD)) {
      this.mStoreContainer.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
  }

  private void setAvatarBackgroundDrawable() {
    // When the avatar shows a profile frame the background is cleared to null; otherwise the
    // circle drawable sits behind it.
    this.mAvatarBackground.setBackground(this.mPresenter.getAvatarData().shouldShowProfileFrame() ? null : getContext().getResources().getDrawable(R.drawable.avatar_circle));
  }

  private void enableHudClickListener() {
    this.mContainer.setOnClickListener(v -> this.mPresenter.onHUDClick());
  }

  private void enableCoinClickListener() {
    this.mStoreContainer.setOnClickListener(v -> this.mPresenter.onStoreClick());
  }

  /**
   * Zero or negative counts hide the badge; a count of 3 shows "3".
   */
  private void updateBadgeCount() {
    int count = this.mPresenter.getBadgeCount();
    if (count > 0) {
      this.mBadgeCount.setText(Integer.toString(count));
      this.mBadgeCount.setVisibility(View.VISIBLE);
    } else {
      this.mBadgeCount.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.back_button)
  public void onBackButtonClicked() {
    this.mPresenter.backButtonClicked();
  }

  /**
   * The text view is set visible here, as the pop-in starts.
   */
  private void animatePrimaryText() {
    Animation popInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.pop_in_slow);
    this.mPrimaryText.setVisibility(View.VISIBLE);
    this.mPrimaryText.startAnimation(popInAnimation);
  }

  public interface Presenter {
    // Animations
    boolean shouldPlayAnimation();
    int getAnimationDelay();

    // Content
    AvatarViewData getAvatarData();
    String getPrimaryText();
    boolean shouldShowCoinAmount();
    String getCoinAmount();
    HeaderType getHeaderType();

    // Progress information
    boolean shouldProgressBarAnimate();
    boolean isInitialProgressBar();
    Long getXpForCurrentLevel();
    Long getXpGoal();
    long getLevel();

    W3AchievementProgressBar.Listener getProgressBarListener();

    int getBadgeCount();

    void onFinishBinding();

    // Listeners
    void backButtonClicked();
    void onHUDClick();
    void onStoreClick();
  }
}
