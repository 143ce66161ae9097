/*
 * Dagger factory that builds DailyChallengeGameNavigatorFactory from a GameCenter provider, with
 * create as its static entry point.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyChallengeGameNavigatorFactory_Factory implements Factory<DailyChallengeGameNavigatorFactory> {
  private final Provider<GameCenter> gameCenterProvider;

  public DailyChallengeGameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public final DailyChallengeGameNavigatorFactory get() {
    // Passes the provider rather than a GameCenter, so no game center is fetched until the built
    // factory's create runs.
    return new DailyChallengeGameNavigatorFactory(gameCenterProvider);
  }

  public static Factory<DailyChallengeGameNavigatorFactory> create(
      Provider<GameCenter> gameCenterProvider) {
    return new DailyChallengeGameNavigatorFactory_Factory(gameCenterProvider);
  }
}
