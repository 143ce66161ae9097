/*
 * Renders one discover-list player card and forwards its taps to a presenter. The constructor
 * prepares an avatar builder with fixed size and styling and shows a placeholder avatar. Each
 * bindPresenterData call fills the width, avatar data, texts, visibilities and fonts from the
 * presenter, then schedules a delayed avatar load that onRecycled cancels. Both tap handlers share
 * one static timestamp, so a tap on any entry suppresses taps on every entry for a short window.
 */
package com.meldelix.words2.discover.ui;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryViewHolder extends ViewHolder<DiscoverEntryViewHolder.Presenter> {

  /**
   * Time of the last accepted tap in elapsedRealtime milliseconds, shared by all instances and by
   * both handlers; ignored taps leave it unchanged.
   */
  private static long sLastOnClickTime = 0L;
  private static final long CLICK_DELAY = 500L;
  /**
   * Milliseconds between binding and the posted avatar load; a recycle inside this window removes
   * the post before it runs.
   */
  private static final long AVATAR_LOAD_DELAY = 300L;

  private AvatarViewData mAvatarViewData;
  /**
   * Kept across binds so the sizes and styling set in the constructor carry into each bound
   * avatar, while every bind overwrites the per-player values.
   */
  private AvatarViewData.Builder mAvatarViewBuilder;
  /**
   * Created with the no-argument constructor, so it posts to the looper of the thread that builds
   * the holder.
   */
  private Handler mAvatarLoadHandler = new Handler();

  /**
   * Reads mAvatarViewData when it runs, not when it is posted, so it loads whatever data the
   * latest bind produced.
   */
  private Runnable mLoadAvatarRunnable = () -> this.mAvatarView.loadAvatar(mAvatarViewData);

  // Static initialization is timed by SafeDK when the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/discover/ui/DiscoverEntryViewHolder;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/discover/ui/DiscoverEntryViewHolder;-><clinit>()V");
      safedkStaticInit();
      instance.stopMeasure("Lcom/meldelix/words2/discover/ui/DiscoverEntryViewHolder;-><clinit>()V");
    }
  }

  /**
   * Supplies every value the card shows. The visibility getters return View visibility constants
   * that go straight to setVisibility, and the color and typeface go to the description when it
   * exists, otherwise to the subtitle.
   */
  public interface Presenter {
    long getOpponentId();
    String getProfilePicUrl();
    String getOpponentInitial();
    String getTitle();
    int getTitleVisibility();
    String getSubtitle();
    String getDescription();
    int getSubtitleColor();
    Typeface getSubtitleFont();
    int getSubtitleVisibility();
    String getCTAButtonText();
    int getPresenceVisibility();
    int getEntryWidthInPixels();
    int getCTAButtonVisibility();
    void onProfileClicked();
    void onCTAClicked();
  }

  @BindView(R.id.avatarview)
  AvatarView mAvatarView;
  @BindView(R.id.textview_discover_entry_username)
  TextView mPlayerName;
  @BindView(R.id.textview_discover_entry_subtitle)
  TextView mSubTitle;
  /**
   * Optional because the layout may omit this view; setupForPresenter checks it for null.
   */
  @Nullable
  @BindView(R.id.textview_discover_entry_description)
  TextView mDescription;
  @BindView(R.id.button_discover_entry_cta)
  Button mCTAButton;

  public DiscoverEntryViewHolder(ViewGroup viewGroup) {
    super(viewGroup, R.layout.discover_new_gamelist_player_entry);

    // The same pixel size is used for width and height, so the avatar is square.
    int playerImageWidth = getContext().getResources().getDimensionPixelSize(R.dimen.discover_cell_profile_picture_size);
    mAvatarViewBuilder = AvatarViewData.builder()
        .avatarResource(R.drawable.discover_avatar_background)
        .avatarDefaultLoadingResource(R.drawable.discover_avatar_background)
        .avatarWidth(playerImageWidth)
        .avatarHeight(playerImageWidth)
        .letterTextSizeRes(R.dimen.avatar_letter_size_50)
        .avatarPadding(Words2UXMetrics.avatarPadding)
        .presenceMarginLeftRes(R.dimen.discover_presence_left_margin)
        .presenceMarginTopRes(R.dimen.discover_presence_top_margin)
        .avatarDimOnTouch(true);

    // Shows the placeholder background and styling before any presenter is bound.
    mAvatarView.loadAvatar(mAvatarViewBuilder.build());
  }

  @Override
  public void bindPresenterData(Presenter presenter) {
    super.bindPresenterData(presenter);
    // Runs after the superclass call, because setupForPresenter reads mPresenter.
    setupForPresenter();
  }

  private void setupForPresenter() {
    // The width comes from the presenter, so the parent list controls how wide each card is.
    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
    layoutParams.width = mPresenter.getEntryWidthInPixels();
    itemView.setLayoutParams(layoutParams);

    // Only the per-player fields change here; the presence margins are set again with the same
    // resources as in the constructor.
    mAvatarViewData = mAvatarViewBuilder.userId(mPresenter.getOpponentId())
        .avatarUrl(mPresenter.getProfilePicUrl())
        .presenceMarginLeftRes(R.dimen.discover_presence_left_margin)
        .presenceMarginTopRes(R.dimen.discover_presence_top_margin)
        .presenceVisibility(mPresenter.getPresenceVisibility())
        .letterText(mPresenter.getOpponentInitial())
        .build();

    // Starts a load with the new data; setupAvatar at the end cancels it and schedules the same
    // data again after AVATAR_LOAD_DELAY.
    mAvatarView.loadAvatar(mAvatarViewData);
    mPlayerName.setText(mPresenter.getTitle());
    mPlayerName.setVisibility(mPresenter.getTitleVisibility());
    mSubTitle.setText(mPresenter.getSubtitle());
    mSubTitle.setVisibility(mPresenter.getSubtitleVisibility());
    // Without a description view, the subtitle takes the color and font instead.
    if (mDescription != null) {
      mDescription.setText(mPresenter.getDescription());
      mDescription.setTextColor(mPresenter.getSubtitleColor());
      mDescription.setTypeface(mPresenter.getSubtitleFont());
    } else {
      mSubTitle.setTextColor(mPresenter.getSubtitleColor());
      mSubTitle.setTypeface(mPresenter.getSubtitleFont());
    }
    mCTAButton.setText(mPresenter.getCTAButtonText());
    mCTAButton.setVisibility(mPresenter.getCTAButtonVisibility());

    setupAvatar();
  }

  private void setupAvatar() {
    // Stops any load still running before posting, so only the delayed load for the current data
    // proceeds.
    mAvatarView.cancelAvatarLoad();
    mAvatarLoadHandler.postDelayed(mLoadAvatarRunnable, AVATAR_LOAD_DELAY);
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // Removes the pending post first, so a recycled holder does not start a load after it is
    // reused, then stops any load already in flight.
    mAvatarLoadHandler.removeCallbacks(mLoadAvatarRunnable);
    mAvatarView.cancelAvatarLoad();
  }

  @OnClick(R.id.layout_discover_player_entry)
  public void onPlayerImageClicked(View v) {
    // Example: after an accepted tap at 10000 ms, a tap at 10300 gives 300 < 500 and is dropped,
    // while one at 10600 gives 600 and goes through.
    if (SystemClock.elapsedRealtime() - sLastOnClickTime < CLICK_DELAY) {
      return;
    }
    sLastOnClickTime = SystemClock.elapsedRealtime();

    mPresenter.onProfileClicked();
  }

  @OnClick(R.id.button_discover_entry_cta)
  public void onCTAButtonClicked(View v) {
    // Uses the same window and timestamp as the profile tap, so a CTA tap within 500 ms of a
    // profile tap on any entry is dropped.
    if (SystemClock.elapsedRealtime() - sLastOnClickTime < CLICK_DELAY) {
      return;
    }
    sLastOnClickTime = SystemClock.elapsedRealtime();

    mPresenter.onCTAClicked();
  }

  /**
   * Empty hook that the static block times when the Adjust SDK is enabled.
   */
  static void safedkStaticInit() {}

}
