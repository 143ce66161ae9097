/*
 * Dagger factory for UtilityCenter: it holds providers for the config manager, the config
 * repository and a context, and each get resolves all three and builds a new UtilityCenter. The
 * static helpers either wrap providers into a factory or build the center at once from values the
 * caller has already resolved.
 */
package com.meldelix.words2.utility.domain;

import android.content.Context;

import com.meldelix.words2.config.data.ConfigRepository;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilityCenter_Factory implements Factory<UtilityCenter> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Context> contextProvider;

  public UtilityCenter_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    this.configManagerProvider = configManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UtilityCenter get() {
    // Resolved in constructor order: config manager, config repository, then context.
    return new UtilityCenter(configManagerProvider.get(), configRepositoryProvider.get(), contextProvider.get());
  }

  public static Factory<UtilityCenter> create(Provider<ConfigManager> configManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Context> contextProvider) {
    return new UtilityCenter_Factory(configManagerProvider, configRepositoryProvider, contextProvider);
  }

  public static UtilityCenter newUtilityCenter(ConfigManager configManager, ConfigRepository configRepository, Context context) {
    return new UtilityCenter(configManager, configRepository, context);
  }
}
