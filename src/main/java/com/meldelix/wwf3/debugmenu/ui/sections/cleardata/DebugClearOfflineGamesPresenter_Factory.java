/*
 * Dagger factory that builds DebugClearOfflineGamesPresenter with a SoloModeManager taken from the
 * stored provider on every get call; create wraps a given provider in a new factory.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.words2.game.domain.SoloModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearOfflineGamesPresenter_Factory implements Factory<DebugClearOfflineGamesPresenter> {
  private final Provider<SoloModeManager> soloModeManagerProvider;

  public DebugClearOfflineGamesPresenter_Factory(Provider<SoloModeManager> soloModeManagerProvider) {
    this.soloModeManagerProvider = soloModeManagerProvider;
  }

  @Override
  public DebugClearOfflineGamesPresenter get() {
    // The manager is fetched on each call, so its scoping decides whether presenters share one
    // instance.
    return new DebugClearOfflineGamesPresenter(soloModeManagerProvider.get());
  }

  public static Factory<DebugClearOfflineGamesPresenter> create(Provider<SoloModeManager> soloModeManagerProvider) {
    return new DebugClearOfflineGamesPresenter_Factory(soloModeManagerProvider);
  }
}
