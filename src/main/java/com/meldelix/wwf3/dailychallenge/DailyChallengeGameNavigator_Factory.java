/*
 * Dagger factory that builds a DailyChallengeGameNavigator by drawing the activity and the
 * GameCenter from their providers, with create as its static entry point.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyChallengeGameNavigator_Factory implements Factory<DailyChallengeGameNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public DailyChallengeGameNavigator_Factory(Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.activityProvider = activityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public final DailyChallengeGameNavigator get() {
    // Both providers are asked on every get, so each call builds a new navigator instead of
    // reusing an earlier one.
    return new DailyChallengeGameNavigator(activityProvider.get(), gameCenterProvider.get());
  }

  public static Factory<DailyChallengeGameNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider, Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigator_Factory(activityProvider, gameCenterProvider);
  }
}
