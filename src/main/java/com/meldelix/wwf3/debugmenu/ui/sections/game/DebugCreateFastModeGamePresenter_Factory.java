/*
 * Dagger factory for DebugCreateFastModeGamePresenter that gets a GameCreateManager from its
 * provider for each new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugCreateFastModeGamePresenter_Factory implements Factory<DebugCreateFastModeGamePresenter> {
  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public DebugCreateFastModeGamePresenter_Factory(
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  @Override
  public DebugCreateFastModeGamePresenter get() {
    // Every call builds a new presenter that shares whatever manager the provider returns.
    return new DebugCreateFastModeGamePresenter(gameCreateManagerProvider.get());
  }

  /**
   * Wraps the provider without resolving the manager yet.
   */
  public static Factory<DebugCreateFastModeGamePresenter> create(
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new DebugCreateFastModeGamePresenter_Factory(gameCreateManagerProvider);
  }
}
