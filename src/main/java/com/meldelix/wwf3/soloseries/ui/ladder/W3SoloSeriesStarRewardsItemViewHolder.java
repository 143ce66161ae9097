/*
 * Shows one star-reward tier as a list row: a mystery box image, an optional badge image and an
 * earn text built from the star threshold. Because rows are reused, bindPresenterData either
 * switches the layout to its badge arrangement or restores the original one. The original badge
 * visibility, margins and box gravity are captured the first time a badge is shown and restored
 * for later badgeless tiers. Badge bitmaps arrive asynchronously from the presenter's image
 * loader.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ViewHolder;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;

public class W3SoloSeriesStarRewardsItemViewHolder extends ViewHolder<W3SoloSeriesStarRewardsItemPresenter> {

  private final String LOG_TAG = W3SoloSeriesStarRewardsItemViewHolder.class.getSimpleName();

  @BindView(R.id.badge_imageview)
  ImageView mBadge;

  @BindView(R.id.star_rewards_mystery_box_imageview)
  ImageView mMysteryBox;

  @BindView(R.id.star_rewards_item_textview)
  TextView mEarnedText;

  /**
   * Set once the defaults below hold the inflated layout's values, and never reset for the
   * holder's lifetime.
   */
  private boolean mLayoutDefaultsSaved;
  private int mDefaultBadgeVisibility;
  private int mDefaultBadgeRightMargin;
  private int mDefaultMysteryBoxGravity;
  private int mDefaultMysteryBoxLeftMargin;

  public W3SoloSeriesStarRewardsItemViewHolder(ViewGroup parent) {
    super(parent, R.layout.star_rewards_item_viewholder);
  }

  @Override
  public void bindPresenterData(W3SoloSeriesStarRewardsItemPresenter presenter) {
    // The super call comes first; the helpers below read mPresenter rather than the argument.
    super.bindPresenterData(presenter);

    if (presenter.hasBadge()) {
      // Loading and layout are independent: the layout switches to the badge arrangement even when
      // no URL is available.
      loadBadge();
      configureLayoutForBadge();

      // A badged tier uses the box's DLB image, and a badgeless one uses its large image.
      mMysteryBox.setImageResource(presenter.getMysteryBoxDlbImageResId());
    } else {
      restoreLayoutWithoutBadge();
      mMysteryBox.setImageResource(presenter.getMysteryBoxLargeResId());
    }

    final Context context = getContext();
    // For example, a threshold of 30 fills the format argument of star_rewards_info_item_earn with
    // 30.
    mEarnedText.setText(context.getString(R.string.star_rewards_info_item_earn,
            presenter.getStarThreshold()));

    mEarnedText.setTextColor(ContextCompat.getColor(getContext(), mPresenter.getTextColorResId()));
  }

  private void loadBadge() {
    final String imageUrl = mPresenter.getBadgeImageUrl();
    // A null or empty URL makes no request, and the badge keeps whatever drawable it had.
    if (!TextUtils.isEmpty(imageUrl)) {
      // Zero width and height are passed to the loader as they are.
      mPresenter.getImageLoaderManager().loadImageFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, final Bitmap bitmap) {
          // The bitmap is applied only when validateImage accepts it for the URL this request was
          // made with.
          if (validateImage(imageUri,
                  imageUrl,
                  bitmap)) {
            mBadge.setImageBitmap(bitmap);
          }
        }

        @Override
        public String getLogTag() {
          return LOG_TAG;
        }
      });
    }
  }

  private void configureLayoutForBadge() {
    // Defaults are captured before the first change, so they reflect the inflated layout and not a
    // badged state.
    if (!mLayoutDefaultsSaved) {
      // These casts require the badge and box views to sit in a FrameLayout.
      FrameLayout.LayoutParams defaultBadgeParams = (FrameLayout.LayoutParams) mBadge.getLayoutParams();
      FrameLayout.LayoutParams defaultBoxParams = (FrameLayout.LayoutParams) mMysteryBox.getLayoutParams();
      mDefaultBadgeVisibility = mBadge.getVisibility();
      mDefaultBadgeRightMargin = defaultBadgeParams.rightMargin;
      mDefaultMysteryBoxGravity = defaultBoxParams.gravity;
      mDefaultMysteryBoxLeftMargin = defaultBoxParams.leftMargin;
      mLayoutDefaultsSaved = true;
    }
    mBadge.setVisibility(View.VISIBLE);
    FrameLayout.LayoutParams badgeParams = (FrameLayout.LayoutParams) mBadge.getLayoutParams();
    // The badge and the box each get the same Words2UXMetrics.l margin, and the box is centred
    // along the bottom.
    badgeParams.rightMargin = Words2UXMetrics.l;
    mBadge.setLayoutParams(badgeParams);

    FrameLayout.LayoutParams mysteryBoxParams = (FrameLayout.LayoutParams) mMysteryBox.getLayoutParams();
    mysteryBoxParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    mysteryBoxParams.leftMargin = Words2UXMetrics.l;
    mMysteryBox.setLayoutParams(mysteryBoxParams);
  }

  private void restoreLayoutWithoutBadge() {
    // Cleared on every badgeless bind so a reused row never shows a previous tier's badge.
    mBadge.setImageDrawable(null);
    // A holder that never showed a badge still has its inflated layout, so there is nothing to
    // restore.
    if (!mLayoutDefaultsSaved) {
      return;
    }
    mBadge.setVisibility(mDefaultBadgeVisibility);
    FrameLayout.LayoutParams badgeParams = (FrameLayout.LayoutParams) mBadge.getLayoutParams();
    badgeParams.rightMargin = mDefaultBadgeRightMargin;
    mBadge.setLayoutParams(badgeParams);

    FrameLayout.LayoutParams mysteryBoxParams = (FrameLayout.LayoutParams) mMysteryBox.getLayoutParams();
    mysteryBoxParams.gravity = mDefaultMysteryBoxGravity;
    mysteryBoxParams.leftMargin = mDefaultMysteryBoxLeftMargin;
    mMysteryBox.setLayoutParams(mysteryBoxParams);
  }
}
