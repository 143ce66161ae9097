/*
 * Dagger factory: each get() builds a new ConfigRepository from whatever the ConfigProvider
 * provider returns, and nothing is cached here.
 */
package com.meldelix.words2.config.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigProvider> configProvider;

  public ConfigRepository_Factory(Provider<ConfigProvider> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public ConfigRepository get() {
    return new ConfigRepository(configProvider.get());
  }

  /**
   * Wraps the provider in a factory without resolving it yet.
   */
  public static Factory<ConfigRepository> create(Provider<ConfigProvider> configProvider) {
    return new ConfigRepository_Factory(configProvider);
  }
}
