/*
 * Supplies WFRivalryStatsCache to Dagger: get and newWFRivalryStatsCache each build a new cache,
 * and create always hands back the one shared factory held in INSTANCE.
 */
package com.meldelix.words2.stats.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFRivalryStatsCache_Factory implements Factory<WFRivalryStatsCache> {
  private static final WFRivalryStatsCache_Factory INSTANCE = new WFRivalryStatsCache_Factory();

  public WFRivalryStatsCache_Factory() {
  }

  @Override
  public WFRivalryStatsCache get() {
    return new WFRivalryStatsCache();
  }

  public static Factory<WFRivalryStatsCache> create() {
    return INSTANCE;
  }

  public static WFRivalryStatsCache newWFRivalryStatsCache() {
    return new WFRivalryStatsCache();
  }
}
