/*
 * Dagger factory for LegacyZTrackManager with six providers. get() reads each provider once and
 * passes the results to the constructor. create() only stores the providers.
 * newLegacyZTrackManager builds a manager directly from instances already in hand, without
 * touching providers.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.analytics.data.ZTrackRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.FeatureManager;
import com.meldelix.words2.reactnative.RNHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyZTrackManager_Factory implements Factory<LegacyZTrackManager> {
  /**
   * The provider fields mirror the constructor's parameter order, and get() relies on that order
   * when it calls them.
   */
  private final Provider<ZTrackRepository> zTrackRepositoryProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<LegacyZTrackEOSConfig> eosConfigProvider;

  private final Provider<RNHelper> reactNativeHelperProvider;

  public LegacyZTrackManager_Factory(Provider<ZTrackRepository> zTrackRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LegacyZTrackEOSConfig> eosConfigProvider,
      Provider<RNHelper> reactNativeHelperProvider) {
    this.zTrackRepositoryProvider = zTrackRepositoryProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.reactNativeHelperProvider = reactNativeHelperProvider;
  }

  @Override
  public LegacyZTrackManager get() {
    // Every provider is read on each call, so any unscoped dependency is created again for each
    // new manager.
    return new LegacyZTrackManager(zTrackRepositoryProvider.get(), featureManagerProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), eosConfigProvider.get(), reactNativeHelperProvider.get());
  }

  public static Factory<LegacyZTrackManager> create(Provider<ZTrackRepository> zTrackRepositoryProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<LegacyZTrackEOSConfig> eosConfigProvider,
      Provider<RNHelper> reactNativeHelperProvider) {
    return new LegacyZTrackManager_Factory(zTrackRepositoryProvider, featureManagerProvider, eventBusProvider, exceptionLoggerProvider, eosConfigProvider, reactNativeHelperProvider);
  }

  /**
   * Performs the same construction as get() but takes ready instances, for callers that have
   * already resolved the dependencies themselves.
   */
  public static LegacyZTrackManager newLegacyZTrackManager(ZTrackRepository zTrackRepository, FeatureManager featureManager, EventBus eventBus, ExceptionLogger exceptionLogger, LegacyZTrackEOSConfig eosConfig, RNHelper reactNativeHelper) {
    return new LegacyZTrackManager(zTrackRepository, featureManager, eventBus, exceptionLogger, eosConfig, reactNativeHelper);
  }
}
