/*
 * Supplies StatsManager to Dagger: get takes a repository from its provider each time and builds a
 * new manager. newStatsManager builds one from a repository the caller already holds.
 */
package com.meldelix.words2.stats.domain;

import com.meldelix.words2.stats.data.StatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsManager_Factory implements Factory<StatsManager> {
  /**
   * Read on every get and never cached in this factory.
   */
  private final Provider<StatsRepository> statsRepositoryProvider;

  public StatsManager_Factory(Provider<StatsRepository> statsRepositoryProvider) {
    this.statsRepositoryProvider = statsRepositoryProvider;
  }

  @Override
  public StatsManager get() {
    return new StatsManager(statsRepositoryProvider.get());
  }

  public static Factory<StatsManager> create(Provider<StatsRepository> statsRepositoryProvider) {
    return new StatsManager_Factory(statsRepositoryProvider);
  }

  public static StatsManager newStatsManager(StatsRepository statsRepository) {
    return new StatsManager(statsRepository);
  }
}
