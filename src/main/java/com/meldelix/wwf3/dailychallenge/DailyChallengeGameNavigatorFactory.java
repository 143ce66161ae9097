/*
 * Builds DailyChallengeGameNavigator instances for a given activity, taking the activity at call
 * time and the game center from an injected provider.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyChallengeGameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public DailyChallengeGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * Asks the provider on each call, so each navigator gets whatever GameCenter the provider yields
   * at that moment.
   */
  public final DailyChallengeGameNavigator create(Words2UXBaseActivity activity) {
    return new DailyChallengeGameNavigator(activity, gameCenterProvider.get());
  }
}
