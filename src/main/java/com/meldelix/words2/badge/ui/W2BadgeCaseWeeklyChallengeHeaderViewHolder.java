/*
 * Renders the weekly challenge header row from a Presenter: a badge icon, a title, a localized
 * countdown and a goals-completed line. Container clicks are forwarded back to the presenter.
 * bindPresenterData sets the default icon first, then starts an asynchronous image load that swaps
 * in the bitmap when it arrives. All strings are formatted from resource ids the presenter
 * supplies.
 */
package com.meldelix.words2.badge.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

public class W2BadgeCaseWeeklyChallengeHeaderViewHolder extends ClickableViewHolder<W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter>
{
/**
 * Contract the holder binds against; resource ids and values come in pairs, so the presenter
 * chooses both the format and the data.
 */
public interface Presenter {
@DrawableRes int getDefaultImageResId();
String getImageUrl();
ImageLoaderManager getImageLoader();

@StringRes int getDefaultChallengeTitleResId();
String getBadgeTitle();

@StringRes int getTimeLeftStringResId();
long getTimeLeft();

@StringRes int getGoalsCompletedStringResId();
int getNumGoals();
int getNumGoalsCompleted();

void onContainerClicked();
}

/**
 * Filled by the generated view binding before any bind call.
 */
@BindView(R.id.badge_case_challenge_section_icon)
ImageView mIcon;

@BindView(R.id.badge_case_challenge_section_title)
TextView mTitle;

@BindView(R.id.badge_case_challenge_section_time_left)
TextView mTimeLeft;

@BindView(R.id.badge_case_challenge_section_goals_completed)
TextView mGoalsCompleted;


public W2BadgeCaseWeeklyChallengeHeaderViewHolder(ViewGroup parent) {
super(parent, R.layout.badge_case_challenge_section);
}

@Override
public void bindPresenterData(W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter presenter)
{
super.bindPresenterData(presenter);

setIcon(presenter);

Context context = this.itemView.getContext();
// Formatting uses the application context's resources, while the countdown uses the view's own
// context.
Resources resources = context.getApplicationContext().getResources();

setText(mTitle, presenter.getBadgeTitle());

String countdownTime = Localize.getCountdownTime( context, presenter.getTimeLeft() );
String timeLeft = resources.getString(presenter.getTimeLeftStringResId(), countdownTime);
mTimeLeft.setText(timeLeft);

// The format receives the completed count first and the total second, e.g. 2 and 5 when two of
// five goals are done.
String goalsCompleted = resources.getString(presenter.getGoalsCompletedStringResId(), presenter.getNumGoalsCompleted(), presenter.getNumGoals());
mGoalsCompleted.setText(goalsCompleted);
// The progress color is applied only when at least one goal is done; with zero the text keeps its
// current color.
if(presenter.getNumGoalsCompleted() != 0)
{
mGoalsCompleted.setTextColor(resources.getColor(R.color.badge_case_challenge_progress));
}
}

@Override
public void onContainerClicked()
{
mPresenter.onContainerClicked();
}



private void setIcon(W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter presenter)
{
// The default drawable stays unless the remote image loads.
mIcon.setImageResource(presenter.getDefaultImageResId());

String imageUrl = presenter.getImageUrl();
if( !TextUtils.isEmpty(imageUrl) )
{
presenter.getImageLoader().loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
@Override
public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
{
// Only decoding and unknown failures reach the application's caught-exception hook; other failure
// types are dropped silently.
if( failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR
|| failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
Words2Application.getInstance().caughtException( new Exception("Failed to fetch Badge image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause()) );
}
}

@Override
public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
{
// A null bitmap leaves the default icon in place.
if( loadedImage != null )
{
mIcon.setImageBitmap( loadedImage );
}
}
});
}
}

private void setText(TextView textView, String text)
{
// An empty or null title falls back to the default current challenge string.
if(!TextUtils.isEmpty(text))
{
textView.setText(text);
}
else
{
textView.setText(R.string.badge_case_current_challenge_default);
}
}
}
