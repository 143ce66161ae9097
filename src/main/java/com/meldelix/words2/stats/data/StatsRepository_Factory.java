/*
 * Makes StatsRepository instances for Dagger from four providers, one for each constructor
 * argument. get asks each provider in turn and builds a new repository every call. Keeping the one
 * singleton instance is left to whatever wraps the factory. create wraps given providers in a
 * factory, and newStatsRepository calls the constructor directly with ready values.
 */
package com.meldelix.words2.stats.data;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsRepository_Factory implements Factory<StatsRepository> {
  private final Provider<StatsProvider> statsProviderProvider;

  private final Provider<WFRivalryStatsCache> cacheProvider;

  private final Provider<WFRivalryStatsStorage> storageProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public StatsRepository_Factory(Provider<StatsProvider> statsProviderProvider,
      Provider<WFRivalryStatsCache> cacheProvider,
      Provider<WFRivalryStatsStorage> storageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.statsProviderProvider = statsProviderProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public StatsRepository get() {
    // The values are passed in constructor order: stats provider, cache, storage and exception
    // logger.
    return new StatsRepository(statsProviderProvider.get(), cacheProvider.get(), storageProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<StatsRepository> create(Provider<StatsProvider> statsProviderProvider,
      Provider<WFRivalryStatsCache> cacheProvider,
      Provider<WFRivalryStatsStorage> storageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StatsRepository_Factory(statsProviderProvider, cacheProvider, storageProvider, exceptionLoggerProvider);
  }

  public static StatsRepository newStatsRepository(StatsProvider statsProvider, WFRivalryStatsCache cache, WFRivalryStatsStorage storage, ExceptionLogger exceptionLogger) {
    return new StatsRepository(statsProvider, cache, storage, exceptionLogger);
  }
}
