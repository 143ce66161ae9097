/*
 * Builds the data for the badge case's weekly challenge header row once, in the constructor, from
 * the current weekly challenge. That data is the badge image URL, the goal counts, the remaining
 * time and a localized title chosen by the ads setting. The view holder reads these cached values
 * through its Presenter getters when binding. A container click opens the weekly challenge dialog
 * through the navigator. Nothing refreshes the cached values after construction; only
 * hasActiveChallenge asks the manager again on each call.
 */
package com.meldelix.words2.badge.ui;

import android.app.Activity;
import android.text.TextUtils;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeManagerUtils;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.MapUtils;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigator;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class W2BadgeCaseWeeklyChallengeHeaderPresenter extends RecyclerViewPresenter<Void> implements W2BadgeCaseWeeklyChallengeHeaderViewHolder.Presenter
{
/**
 * When there is no weekly challenge, or it has no badge, these keep their defaults: null strings,
 * and zero for the counts and the time.
 */
private WeeklyChallengeManager challengeManager; private WeeklyChallengeDialogNavigator dialogNavigator; private ImageLoaderManager imageLoaderManager; private WeakReference< Activity > activityRef; private boolean shouldShowAds;  private String imageUrl;  private String badgeTitle;private int numGoals;private int numGoalsCompleted; private long timeLeft;


@Override
public int getDefaultImageResId()
{
return R.drawable.badge_null;
}

@Override
public String getImageUrl()
{
// Maps both null and empty to an empty string, so the holder sees a single value meaning no image.
return TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
}



@Override
public int getDefaultChallengeTitleResId()
{
return R.string.badge_case_current_challenge_default;
}

@Override
public String getBadgeTitle()
{
return badgeTitle;
}



@Override
public int getTimeLeftStringResId()
{
return R.string.badge_case_time_left;
}

@Override
public long getTimeLeft()
{
return timeLeft;
}



@Override
public int getGoalsCompletedStringResId()
{
return R.string.badge_case_goals_completed;
}

@Override
public int getNumGoals()
{
return numGoals;
}

@Override
public int getNumGoalsCompleted()
{
return numGoalsCompleted;
}

@Override
public ImageLoaderManager getImageLoader()
{
return imageLoaderManager;
}

@Override
public void onContainerClicked()
{
dialogNavigator.execute(false);
}




/**
 * Returns at once on null data. Otherwise W2BadgeUtils picks the variant for the ads setting, and
 * only a non-empty result can set badgeTitle. The title comes from the primary text field, and is
 * null when that field is absent; an empty result leaves the title unchanged.
 */
private void applyBadgeDialogData( Map< String, Object > data )
{
if( data == null )
{
return;
}

data = W2BadgeUtils.getDialogDataForShowAdsStatus(data, shouldShowAds);
if( !MapUtils.isEmpty(data) )
{
badgeTitle = ChallengeManagerUtils.extractField(data, "badge_dialog_primary_text", null, String.class);
}
}

@Inject
public W2BadgeCaseWeeklyChallengeHeaderPresenter(WeeklyChallengeManager weeklyChallengeManager,
                                                 ServerTimeProvider serverTimeProvider,
                                                 WeeklyChallengeDialogNavigator weeklyChallengeDialogNavigator,
                                                 ImageLoaderManager imageLoaderManager,
                                                 Words2UXBaseActivity activity,
                                                 @Named("should_show_ads") boolean shouldShowAds)
{
super(W2BadgeCaseWeeklyChallengeHeaderViewHolder.class);
this.challengeManager = weeklyChallengeManager;
this.dialogNavigator = weeklyChallengeDialogNavigator;
this.imageLoaderManager = imageLoaderManager;
this.activityRef = new WeakReference<Activity>(activity);
mShowOverlayWhenOffline = false; this.shouldShowAds = shouldShowAds; 
ChallengeController challenge = challengeManager.getWeeklyChallenge();

if(challenge != null && challenge.getBadge() != null)
{
imageUrl = W2BadgeUtils.getImageUrl(challenge.getBadge(), shouldShowAds);
numGoals = challenge.getGoals().size();
numGoalsCompleted = challenge.getNumGoalsCompleted();
// Milliseconds until the challenge ends, measured against the server-adjusted clock. An end at
// 1,000,000 with an adjusted now of 400,000 gives 600,000; the value turns negative once the end
// has passed.
timeLeft = challenge.getEndTime().getTime() - serverTimeProvider.getClientServerAdjustedTime();

applyBadgeDialogData( challenge.getBadge().getLocalizedCustomData(LocalizationManager.getDeviceUIGameLanguageCode()) );
}
}

public boolean hasActiveChallenge()
{
// Asks the manager afresh on each call, so the answer can differ from the data cached at
// construction.
return this.challengeManager.getWeeklyChallenge() != null;
}


}
