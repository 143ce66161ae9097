/*
 * Dagger factory that keeps one Provider for each constructor dependency of Words2ZLMCManager.
 * Each call to get() builds a new manager, pulling one value from every provider in constructor
 * parameter order. create is a static shortcut to the constructor.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZLMCManager_Factory implements Factory<Words2ZLMCManager> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<ZisSecurityChallengeEOSConfig> eosConfigProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public Words2ZLMCManager_Factory(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ZisSecurityChallengeEOSConfig> eosConfigProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  @Override
  public Words2ZLMCManager get() {
    return new Words2ZLMCManager(
        authRepositoryProvider.get(),
        featureManagerProvider.get(),
        serverTimeProviderProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        rnHelperProvider.get(),
        eosConfigProvider.get());
  }

  /**
   * Same as calling the constructor, typed as the Factory interface.
   */
  public static Factory<Words2ZLMCManager> create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ZisSecurityChallengeEOSConfig> eosConfigProvider) {
    return new Words2ZLMCManager_Factory(
        authRepositoryProvider,
        featureManagerProvider,
        serverTimeProviderProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        rnHelperProvider,
        eosConfigProvider);
  }
}
