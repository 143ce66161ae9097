/*
 * Dagger factory for BadgeMetaDataCache.
 */
package com.meldelix.words2.badge.data;

import dagger.internal.Factory;

/**
 * Dagger factory for a cache with no dependencies, so one shared factory instance serves every
 * request.
 */
public final class BadgeMetaDataCache_Factory implements Factory<BadgeMetaDataCache> {
  private static final BadgeMetaDataCache_Factory INSTANCE = new BadgeMetaDataCache_Factory();

  @Override
  public final BadgeMetaDataCache get() {  
    // Each get builds a new, empty cache; nothing here shares one cache between callers.
    return new BadgeMetaDataCache();  }

  public static Factory<BadgeMetaDataCache> create() {  
    return INSTANCE;  }

  /** Proxies {@link BadgeMetaDataCache#BadgeMetaDataCache()}. */
  public static BadgeMetaDataCache newBadgeMetaDataCache() {  
    // Same construction as get, for generated code that calls the constructor directly.
    return new BadgeMetaDataCache();  }
}
