/*
 * Dagger factory that builds DebugForceLapsedPresenter. get() takes a ConfigManager from the
 * stored provider on every call and passes it to a new presenter. The static methods build either
 * a factory around a provider or a presenter from a given manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugForceLapsedPresenter_Factory
    implements Factory<DebugForceLapsedPresenter> {
  private final Provider<ConfigManager> configManagerProvider;

  public DebugForceLapsedPresenter_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final DebugForceLapsedPresenter get() {
    // Returns a new presenter on every call, because this factory caches no instance.
    return new DebugForceLapsedPresenter(configManagerProvider.get());
  }

  public static Factory<DebugForceLapsedPresenter> create(
      Provider<ConfigManager> configManagerProvider) {
    return new DebugForceLapsedPresenter_Factory(configManagerProvider);
  }

  public static DebugForceLapsedPresenter newDebugForceLapsedPresenter(
      ConfigManager configManager) {
    return new DebugForceLapsedPresenter(configManager);
  }
}
