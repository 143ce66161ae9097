/*
 * Dagger factory for DebugCreateGameAgainstBotPresenter that takes an activity and a
 * GameCreateManager from their providers for each new presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.game;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugCreateGameAgainstBotPresenter_Factory implements Factory<DebugCreateGameAgainstBotPresenter> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public DebugCreateGameAgainstBotPresenter_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.activityProvider = activityProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  @Override
  public DebugCreateGameAgainstBotPresenter get() {
    // The activity is fetched on each call, so each presenter's weak reference points to the
    // activity the provider supplies at that moment.
    return new DebugCreateGameAgainstBotPresenter(
        activityProvider.get(), gameCreateManagerProvider.get());
  }

  /**
   * Wraps both providers without resolving the activity or the manager yet.
   */
  public static Factory<DebugCreateGameAgainstBotPresenter> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new DebugCreateGameAgainstBotPresenter_Factory(activityProvider, gameCreateManagerProvider);
  }
}
