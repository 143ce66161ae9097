/*
 * Dagger factory for Words2HouseAdsManager, which has no dependencies, so get() calls the
 * no-argument constructor each time.
 */
package com.meldelix.words2.ads.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new Words2HouseAdsManager on every get(); a scoped component keeps one.
 */
public final class Words2HouseAdsManager_Factory implements Factory<Words2HouseAdsManager> {
  public Words2HouseAdsManager_Factory() {
  }

  @Override
  public Words2HouseAdsManager get() {
    return new Words2HouseAdsManager();
  }

  /**
   * Static creator that does the same as calling the constructor.
   */
  public static Factory<Words2HouseAdsManager> create() {
    return new Words2HouseAdsManager_Factory();
  }
}
