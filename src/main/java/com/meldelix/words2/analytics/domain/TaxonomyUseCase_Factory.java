/*
 * Dagger factory for TaxonomyUseCase. It holds four providers, and get() reads each one to build a
 * new use case. create() only wraps the providers, and newTaxonomyUseCase builds a use case
 * straight from given instances.
 */
package com.meldelix.words2.analytics.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class TaxonomyUseCase_Factory implements Factory<TaxonomyUseCase> {
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type and are told apart only by position. Subscribe comes
   * first and observe second, matching the named constructor parameters.
   */
  private final Provider<Scheduler> subscribeSchedulerProvider;

  private final Provider<Scheduler> observeSchedulerProvider;

  public TaxonomyUseCase_Factory(Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    this.trackHelperProvider = trackHelperProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscribeSchedulerProvider = subscribeSchedulerProvider;
    this.observeSchedulerProvider = observeSchedulerProvider;
  }

  @Override
  public TaxonomyUseCase get() {
    // Returns a new use case on every call, so each caller holds its own instance.
    return new TaxonomyUseCase(trackHelperProvider.get(), memoryLeakMonitorProvider.get(), subscribeSchedulerProvider.get(), observeSchedulerProvider.get());
  }

  public static Factory<TaxonomyUseCase> create(Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscribeSchedulerProvider,
      Provider<Scheduler> observeSchedulerProvider) {
    return new TaxonomyUseCase_Factory(trackHelperProvider, memoryLeakMonitorProvider, subscribeSchedulerProvider, observeSchedulerProvider);
  }

  /**
   * Same construction as get(), for callers that already have the dependencies.
   */
  public static TaxonomyUseCase newTaxonomyUseCase(Words2ZTrackHelper trackHelper, MemoryLeakMonitor memoryLeakMonitor, Scheduler subscribeScheduler, Scheduler observeScheduler) {
    return new TaxonomyUseCase(trackHelper, memoryLeakMonitor, subscribeScheduler, observeScheduler);
  }
}
