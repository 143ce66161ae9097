/*
 * Dagger Factory that builds a CoopGameNavigator straight from injected providers. Unlike
 * CoopGameNavigatorFactory, it takes the activity from the graph instead of from a caller
 * argument, and it resolves both dependencies on each get.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoopGameNavigator_Factory implements Factory<CoopGameNavigator> {
  private final Provider<Words2UXBaseActivity> fromActivityProvider;

  private final Provider<GameCenter> gameCenterProvider;

  public CoopGameNavigator_Factory(
      Provider<Words2UXBaseActivity> fromActivityProvider,
      Provider<GameCenter> gameCenterProvider) {
    this.fromActivityProvider = fromActivityProvider;
    this.gameCenterProvider = gameCenterProvider;
  }

  @Override
  public CoopGameNavigator get() {
    // Queries the activity provider and then the GameCenter provider on every call, in the
    // constructor's parameter order.
    return new CoopGameNavigator(fromActivityProvider.get(), gameCenterProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get is called.
   */
  public static Factory<CoopGameNavigator> create(
      Provider<Words2UXBaseActivity> fromActivityProvider,
      Provider<GameCenter> gameCenterProvider) {
    return new CoopGameNavigator_Factory(fromActivityProvider, gameCenterProvider);
  }
}
