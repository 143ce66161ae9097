/*
 * Supplies BadgeUserDataCache instances for dependency injection: create() returns one shared
 * factory instance, and get() and newBadgeUserDataCache() each build a new cache with no
 * arguments.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BadgeUserDataCache;

import dagger.internal.Factory;

public final class BadgeUserDataCache_Factory implements Factory<BadgeUserDataCache> {
  private static final BadgeUserDataCache_Factory INSTANCE = new BadgeUserDataCache_Factory();

  @Override
  public final BadgeUserDataCache get() {  
    return new BadgeUserDataCache();  }

  public static Factory<BadgeUserDataCache> create() {  
    return INSTANCE;  }

  /** Proxies {@link BadgeUserDataCache#BadgeUserDataCache()}. */
  public static BadgeUserDataCache newBadgeUserDataCache() {  
    return new BadgeUserDataCache();  }
}
