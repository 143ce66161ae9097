/*
 * Dagger Factory for CoopGameNavigatorFactory that hands over the GameCenter provider itself, not
 * a resolved GameCenter, so the GameCenter is fetched only when the navigator factory's create
 * runs.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopGameNavigatorFactory_Factory implements Factory<CoopGameNavigatorFactory> {
  private final Provider<GameCenter> gameCenterProvider;

  public CoopGameNavigatorFactory_Factory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public CoopGameNavigatorFactory get() {
    // Each call builds a new CoopGameNavigatorFactory around the same provider object.
    return new CoopGameNavigatorFactory(gameCenterProvider);
  }

  public static Factory<CoopGameNavigatorFactory> create(Provider<GameCenter> gameCenterProvider) {
    return new CoopGameNavigatorFactory_Factory(gameCenterProvider);
  }
}
