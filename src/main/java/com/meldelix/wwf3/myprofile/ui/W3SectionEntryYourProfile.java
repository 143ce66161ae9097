/*
 * Profile section view that adds an achievement progress bar to the base profile entry. init finds
 * the bar after the base setup, and buildObjectGraph injects the inherited managers through a
 * component built around this view. initWithUser either hides the bar, or loads the XP goal in the
 * background and draws the level progress once the goal arrives on the main thread.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class W3SectionEntryYourProfile extends SectionEntryYourProfile {
  W3AchievementProgressBar progressBar;

  @Override
  public void init(Context context) {
    super.init(context);
    this.progressBar = (W3AchievementProgressBar)this.findViewById(R.id.profile_section_progressbar);
  }

  @Override
  public void buildObjectGraph() {
    W3ComponentProvider.get().newW3SectionEntryYourProfileDxComponent(new W3SectionEntryYourProfileDxModule(this))
        .inject(this);
  }

  @Override
  public void initWithUser(User user, boolean shouldSellFacebookCredits, boolean shouldSellBadges) {
    super.initWithUser(user, shouldSellFacebookCredits, shouldSellBadges);
    // The bar is shown only when badges are sold. Otherwise it is hidden and no XP goal is
    // requested.
    if (shouldSellBadges) {
      progressBar.setVisibility(VISIBLE);
      // The goal is fetched on the executor scheduler and delivered on the main thread because
      // updateProgress changes views. Errors are ignored by Actions.empty(), which leaves the bar
      // as it was.
      achievementsManager.getXpLevelGoal()
          .subscribeOn(W2Schedulers.executorScheduler())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(xpGoal -> updateProgress(xpGoal), Actions.empty());
    } else {
      progressBar.setVisibility(GONE);
    }
  }

  /**
   * Updates the progress bar with the user's level, the XP at the start
   * of that level and the given XP goal.
   */
  private void updateProgress(Long xpGoal) {
    long startOfLevelXp = user.getXpForCurrentLevel();
    progressBar.setLevel(user.getLevel());
    progressBar.setProgress(startOfLevelXp, xpGoal);
  }

  public W3SectionEntryYourProfile(Context context) {
    super(context);
  }

  public W3SectionEntryYourProfile(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public W3SectionEntryYourProfile(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
