/*
 * Dagger factory for DebugClearDataSection. get asks the stored provider for a button presenter on
 * each call and hands it to the constructor. create wraps a provider in a new factory, and
 * newDebugClearDataSection takes a presenter that is already built.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearDataSection_Factory implements Factory<DebugClearDataSection> {
  private final Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider;

  public DebugClearDataSection_Factory(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    this.clearOfflineGamesPresenterProvider = clearOfflineGamesPresenterProvider;
  }

  @Override
  public DebugClearDataSection get() {
    // Whether each section gets its own presenter depends on how the provider is scoped.
    return new DebugClearDataSection(clearOfflineGamesPresenterProvider.get());
  }

  public static Factory<DebugClearDataSection> create(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    return new DebugClearDataSection_Factory(clearOfflineGamesPresenterProvider);
  }

  public static DebugClearDataSection newDebugClearDataSection(DebugClearOfflineGamesPresenter clearOfflineGamesPresenter) {
    return new DebugClearDataSection(clearOfflineGamesPresenter);
  }
}
