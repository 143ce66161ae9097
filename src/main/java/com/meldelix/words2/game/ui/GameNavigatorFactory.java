/*
 * Pairs an activity supplied by the caller with an injected GameCenter to build GameNavigator
 * instances.
 */
package com.meldelix.words2.game.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes a GameNavigator for the given activity. GameCenter is drawn from its provider on each
 * create(), and every call returns a new navigator.
 */
public final class GameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public GameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = gameCenterProvider;
  }

  /**
   * The activity is not kept here, so the factory holds no reference to any screen between calls.
   */
  public GameNavigator create(Words2UXBaseActivity activity) {
    return new GameNavigator(activity, gameCenterProvider.get());
  }
}
