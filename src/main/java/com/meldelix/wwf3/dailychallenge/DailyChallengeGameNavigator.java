/*
 * Starts a daily challenge from a string payload. It wraps the payload in a new
 * DailyChallengeGameManager and makes that the game center's current manager. It then either tells
 * a Words2UXActivity that the game has started, or opens the game list with extras that mark a
 * daily challenge.
 */
package com.meldelix.wwf3.dailychallenge;

import android.content.Intent;

import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;

public class DailyChallengeGameNavigator extends BaseNavigator<String> {
  private GameCenter gameCenter;

  @Inject
  public DailyChallengeGameNavigator(Words2UXBaseActivity startingActivity, GameCenter gameCenter) {
    super(startingActivity);
    this.gameCenter = gameCenter;
  }

  @Override
  public void execute(String dailyChallengeData) {
    Words2UXBaseActivity activity = getActivity();
    DailyChallengeGameManager dailyChallengeGameManager = new DailyChallengeGameManager(dailyChallengeData);
    // Registered before the activity check, so it is in place before either branch runs, and it is
    // set even when the activity is null and nothing is opened.
    gameCenter.setCurrentGameManager(dailyChallengeGameManager);
    if (activity != null) {
      if (activity instanceof Words2UXActivity) {
        ((Words2UXActivity) activity).onGameStarted();
      } else {
        // Not inside a Words2UXActivity: open the game list, which then starts the game.
        Intent gameIntent = new Intent(
            activity,
            Words2Application
                .getInstance()
                .getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.GameList));
        // With CLEAR_TOP and SINGLE_TOP, a game list already in the task is brought forward with
        // the activities above it closed, and it receives this intent as a new intent instead of
        // being recreated.
        gameIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        gameIntent.putExtra("FROM_GAME_NAVIGATOR", true);
        gameIntent.putExtra("IS_DAILY_CHALLENGE_GAME", true);
        activity.startActivity(gameIntent);
      }
    }
  }
}
