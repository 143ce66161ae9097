/*
 * Leaderboard list row that copies a presenter's position, score, status, badge, name, avatar,
 * background and divider state into its views on each bind. Clicks on the cell or the avatar go
 * back to the same presenter. One AvatarViewLoader per holder is reused across binds: it is
 * pointed at a new URL, or cancelled when a static icon is shown. Its callback hides the letter
 * placeholder once a picture arrives, and onRecycled cancels any pending load.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.DimmableImageView;

public class LeaderboardViewHolder extends ClickableViewHolder<LeaderboardViewHolder$Presenter> {

  @BindView(R.id.textview_position)
  protected TextView mPositionTextView;

  @BindView(R.id.imageview_badge)
  protected ImageView mBadgeImageView;

  @BindView(R.id.textview_name)
  protected TextView mNameTextView;

  @BindView(R.id.textview_status)
  protected TextView mStatusTextView;

  @BindView(R.id.leaderboard_item_imageview_avatar)
  protected DimmableImageView mAvatarImageView;

  @BindView(R.id.textview_leaderboard_item_imageview_avatar_letter)
  protected TextView mAvatarLetterTextView;

  @BindView(R.id.textview_score)
  protected TextView mScoreTextView;

  @Nullable
  @BindView(R.id.bottom_cell_separator_right)
  protected View mBottomRightDivider;

  /**
   * Created once in the constructor and reused for every row this holder shows.
   */
  private AvatarViewLoader mAvatarViewLoader;

  public LeaderboardViewHolder(final ViewGroup viewGroup) {
    super(viewGroup, com.meldelix.wwf2.free.R.layout.leaderboard_item_row);
    // Starts with a null URL, so the first load runs before any presenter is bound, and the real
    // URL comes from setupAvatarAndTile.
    mAvatarViewLoader = new AvatarViewLoader(null, mAvatarImageView, com.meldelix.wwf2.free.R.drawable.icon_default_45,
            null, null, Words2UXMetrics.icon45Width, Words2UXMetrics.icon45Height);
    mAvatarViewLoader.setCallback(new LeaderboardViewHolder$1(this)).load();
  }

  @Override
  public void bindPresenterData(LeaderboardViewHolder$Presenter presenter) {
    super.bindPresenterData(presenter);
    mPositionTextView.setText(presenter.getPositionText());

    setupScoreTextView(presenter);
    setupStatusTextView(presenter);
    setupBadgeImageView(presenter);
    setupNameTextView(presenter);
    setupAvatarAndTile(presenter);
    setupBackground(presenter);
    setupDividers(presenter);
  }

  @Override
  public void onContainerClicked() {
    // Relies on mPresenter, which this class never assigns itself, so bindPresenterData must have
    // run before a click.
    mPresenter.onCellClicked();
  }

  @OnClick(R.id.leaderboard_item_imageview_avatar)
  protected void onAvatarClicked() {
    mPresenter.onAvatarClicked();
  }

  private void setupBackground(final LeaderboardViewHolder$Presenter presenter) {
    mBaseContainer.setBackgroundResource(presenter.getBackground());
    // Padding is reset after the background because setting a background drawable that carries its
    // own padding, such as a nine-patch, changes the view's padding.
    mBaseContainer.setPadding(0, 0, 0, 0);
  }

  private void setupDividers(final LeaderboardViewHolder$Presenter presenter) {
    // The divider is @Nullable because the layout may not contain it. The last row hides it and
    // every other row shows it.
    if (mBottomRightDivider != null) {
      mBottomRightDivider.setVisibility(presenter.isLast() ? View.GONE : View.VISIBLE);
    }
  }

  private void setupAvatarAndTile(final LeaderboardViewHolder$Presenter presenter) {
    mAvatarImageView.setShouldDimOnTouch(presenter.canShowProfile());
    // A positive id takes the static-icon path. An id of 0 falls through to the avatar picture
    // with a letter placeholder.
    if (presenter.getIconImageResource() > 0) {
      mAvatarImageView.setScaleType(ImageView.ScaleType.CENTER);
      // The URL is cleared and any load is cancelled before the icon is set, so a picture still
      // loading for a recycled row cannot replace the icon.
      mAvatarViewLoader.setUrl(null);
      mAvatarViewLoader.cancel();
      mAvatarImageView.setImageResource(presenter.getIconImageResource());
      mAvatarLetterTextView.setVisibility(View.GONE);
    } else {
      mAvatarImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // The initial letter stays visible until the loader's onComplete callback hides it. If the
      // load fails or is cancelled, it stays.
      mAvatarLetterTextView.setText(presenter.getTileInitial());
      mAvatarLetterTextView.setVisibility(View.VISIBLE);
      mAvatarViewLoader.setUrl(presenter.getProfilePicUrl());
      mAvatarViewLoader.load();
    }
  }

  private void setupNameTextView(final LeaderboardViewHolder$Presenter presenter) {
    mNameTextView.setText(presenter.getTitle());
    mNameTextView.setTypeface(presenter.getTitleTypeface());
    // getTitleTextColor gives a resource id, which is resolved to a color here, not a ready color
    // value.
    mNameTextView.setTextColor(itemView.getResources().getColor(presenter.getTitleTextColor()));
  }

  private void setupScoreTextView(final LeaderboardViewHolder$Presenter presenter) {
    mScoreTextView.setText(presenter.getScore());
    mScoreTextView.setTypeface(presenter.getScoreTypeface());
    mScoreTextView.setTextColor(itemView.getResources().getColor(presenter.getScoreTextColor()));
  }

  private void setupBadgeImageView(final LeaderboardViewHolder$Presenter presenter) {
    int resourceId = presenter.getBadgeImageResource();

    // INVISIBLE rather than GONE keeps the badge's space in the layout when there is no badge.
    mBadgeImageView.setVisibility(resourceId > 0 ? View.VISIBLE : View.INVISIBLE);

    if (resourceId > 0) {
      // The badge drawable is set as the background, not as the image source.
      mBadgeImageView.setBackgroundResource(resourceId);
    }
  }

  private void setupStatusTextView(final LeaderboardViewHolder$Presenter presenter) {
    final String text = presenter.getStatusText();

    // A null or empty status hides the view with GONE, so it takes no space.
    boolean shouldDisplay = !TextUtils.isEmpty(text);

    mStatusTextView.setVisibility(shouldDisplay ? View.VISIBLE : View.GONE);

    if (shouldDisplay) {
      // The text is set only when shown, so a hidden status view keeps whatever text it had
      // before.
      mStatusTextView.setText(text);
    }
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    // Stops an avatar request so it cannot finish into a view that has been reused for another
    // row.
    mAvatarViewLoader.cancel();
  }
}
