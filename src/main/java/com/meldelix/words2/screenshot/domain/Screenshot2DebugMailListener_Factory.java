/*
 * Builds Screenshot2DebugMailListener instances for Dagger from four providers, one for each
 * constructor argument. get() asks every provider for a value and creates a new listener on each
 * call. Whether instances are shared therefore depends on how the providers and this factory are
 * scoped. create is a static shortcut to the constructor.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;

import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Screenshot2DebugMailListener_Factory implements Factory<Screenshot2DebugMailListener> {
  private final Provider<Context> contextProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public Screenshot2DebugMailListener_Factory(Provider<Context> contextProvider, Provider<String> baseUrlProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.contextProvider = contextProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.configManagerProvider = configManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public Screenshot2DebugMailListener get() {
    // Arguments follow the constructor order: context, base URL, config manager, user center.
    return new Screenshot2DebugMailListener(contextProvider.get(), baseUrlProvider.get(), configManagerProvider.get(), userCenterProvider.get());
  }

  public static Factory<Screenshot2DebugMailListener> create(Provider<Context> contextProvider, Provider<String> baseUrlProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    return new Screenshot2DebugMailListener_Factory(contextProvider, baseUrlProvider, configManagerProvider, userCenterProvider);
  }
}
