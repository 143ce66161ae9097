/*
 * Dagger factory for WFUserAgentProvider, built from providers of the application and the config
 * manager. get builds a new instance on each call. The class is marked Singleton, so keeping one
 * shared instance is left to the component that uses this factory.
 */
package com.meldelix.words2.useragent.data;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFUserAgentProvider_Factory implements Factory<WFUserAgentProvider> {
  private final Provider<WFApplication> applicationProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public WFUserAgentProvider_Factory(Provider<WFApplication> applicationProvider, Provider<ConfigManager> configManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public WFUserAgentProvider get() {
    return new WFUserAgentProvider(applicationProvider.get(), configManagerProvider.get());
  }

  public static Factory<WFUserAgentProvider> create(Provider<WFApplication> applicationProvider, Provider<ConfigManager> configManagerProvider) {
    return new WFUserAgentProvider_Factory(applicationProvider, configManagerProvider);
  }

  /**
   * Builds from ready objects, skipping the providers and any singleton caching.
   */
  public static WFUserAgentProvider newWFUserAgentProvider(WFApplication application, ConfigManager configManager) {
    return new WFUserAgentProvider(application, configManager);
  }
}
