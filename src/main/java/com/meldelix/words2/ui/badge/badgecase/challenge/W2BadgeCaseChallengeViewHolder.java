/*
 * Binds a badge-case challenge section from its presenter: an icon, a title, a localized countdown
 * of the time left and a goals-completed count. The icon first shows a bundled default image. If
 * the presenter gives a URL and the downloaded bitmap is non-empty, that bitmap replaces the
 * default. Container clicks are passed straight back to the presenter.
 */
package com.meldelix.words2.ui.badge.badgecase.challenge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meldelix.words.R;
import com.meldelix.words2.ui.main.gamelist.viewholders.ClickableViewHolder;
import com.meldelix.words2.utils.Localize;

public class W2BadgeCaseChallengeViewHolder extends ClickableViewHolder<W2BadgeCaseChallengeViewHolder$Presenter>
{
  @BindView(R.id.badge_case_challenge_section_icon)
  ImageView mIcon;
  @BindView(R.id.badge_case_challenge_section_title)
  TextView mTitle;
  @BindView(R.id.badge_case_challenge_section_time_left)
  TextView mTimeLeft;
  @BindView(R.id.badge_case_challenge_section_goals_completed)
  TextView mGoalsCompleted;

  public W2BadgeCaseChallengeViewHolder(ViewGroup parent)
  {
    super(parent, com.meldelix.wwf2.free.R.layout.badge_case_challenge_section);
  }

  @Override
  public void bindPresenterData(W2BadgeCaseChallengeViewHolder$Presenter presenter)
  {
    super.bindPresenterData(presenter);
    setIcon(presenter);

    Context context = itemView.getContext();
    Resources appResources = context.getApplicationContext().getResources();

    mTitle.setText(presenter.getDefaultChallengeTitleResId());

    /** com.meldelix.words2.utils.Localize */
    String timeLeft = Localize.getCountdownTime(context, presenter.getTimeLeft());
    // The time-left resource is a format string whose single argument is the countdown text built
    // by Localize from the presenter's remaining time.
    String timeLeftString = appResources.getString(presenter.getTimeLeftStringResId(), timeLeft);

    mTimeLeft.setText(timeLeftString);
    // Format arguments go in order, completed count then total, so for 2 of 5 goals the resource's
    // first placeholder gets 2 and the second gets 5.
    mGoalsCompleted.setText(appResources.getString(presenter.getGoalsCompletedStringResId(), presenter.getNumGoalsCompleted(), presenter.getNumGoals()));
  }

  @Override
  public void onContainerClicked()
  {
    // The click is forwarded to the presenter bound most recently.
    mPresenter.onContainerClicked();
  }

  private void setIcon(W2BadgeCaseChallengeViewHolder$Presenter presenter)
  {
    // The default is set before any download, so a reused holder never keeps a previous
    // challenge's icon while the new one loads or if it fails.
    mIcon.setImageResource(presenter.getDefaultImageResId());
    String challengeUrl = presenter.getImageUrl();
    // A null or empty URL skips the download and leaves the default icon in place.
    if (!TextUtils.isEmpty(challengeUrl)) {
      presenter.getImageLoader().loadBitmapFromURL(challengeUrl, 0, 0, new SimpleImageLoadingListener()
      {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
          // A null or zero-sized bitmap is ignored, so the default image stays.
          if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
            mIcon.setImageBitmap(loadedImage);
          }
        }
      });
    }
  }
}
