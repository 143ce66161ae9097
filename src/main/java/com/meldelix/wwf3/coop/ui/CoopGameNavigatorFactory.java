/*
 * Builds a CoopGameNavigator for an activity that the caller passes in, pairing it with a
 * GameCenter that is taken from the injected provider each time create runs, not when this factory
 * is built.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CoopGameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public CoopGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  public CoopGameNavigator create(Words2UXBaseActivity activity) {
    return new CoopGameNavigator(activity, gameCenterProvider.get());
  }
}
