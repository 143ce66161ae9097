/*
 * Wires a BadgeRepository for Dagger from twelve dependencies, each behind its own provider. The
 * constructor and create only keep the providers, and nothing is fetched until get() runs. Each
 * get() pulls one value from every provider and passes them in constructor order.
 * newBadgeRepository skips the providers and takes ready instances from a caller that already
 * holds them. The argument order in get() and newBadgeRepository follows the BadgeRepository
 * constructor, so a change there needs the same change here.
 */
package com.meldelix.words2.badge.data;

import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.meldelix.words2.badge.domain.BadgeMapper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf2.free.BadgeCache;
import com.meldelix.wwf2.free.BadgeUserDataCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() builds a new BadgeRepository from the providers' current values; the
 * component scopes it.
 */
public final class BadgeRepository_Factory implements Factory<BadgeRepository> {
  /**
   * Supplies the WFBadgeProvider given as the repository's first argument.
   */
  private final Provider<WFBadgeProvider> providerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  /**
   * Which preferences file this supplies is decided by its binding, not by this class.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  /**
   * Each of the three database storages comes from its own provider and is fetched separately on
   * every get().
   */
  private final Provider<BadgeDatabaseStorage> badgeStorageProvider;
  private final Provider<BadgeUserDataDatabaseStorage> badgeUserDataStorageProvider;
  private final Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataStorageProvider;
  private final Provider<BadgeMapper> badgeMapperProvider;
  /**
   * The three caches are fetched per get() like the storages, so whether repositories share a
   * cache depends on how each provider is bound.
   */
  private final Provider<BadgeCache> badgeCacheProvider;
  private final Provider<BadgeUserDataCache> badgeUserDataCacheProvider;
  private final Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependency yet.
   */
  public BadgeRepository_Factory(
      Provider<WFBadgeProvider> providerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BadgeDatabaseStorage> badgeStorageProvider,
      Provider<BadgeUserDataDatabaseStorage> badgeUserDataStorageProvider,
      Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataStorageProvider,
      Provider<BadgeMapper> badgeMapperProvider,
      Provider<BadgeCache> badgeCacheProvider,
      Provider<BadgeUserDataCache> badgeUserDataCacheProvider,
      Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider) {  
    this.providerProvider = providerProvider;  
    this.eventBusProvider = eventBusProvider;  
    this.gsonProvider = gsonProvider;  
    this.serverTimeProviderProvider = serverTimeProviderProvider;  
    this.sharedPreferencesProvider = sharedPreferencesProvider;  
    this.badgeStorageProvider = badgeStorageProvider;  
    this.badgeUserDataStorageProvider = badgeUserDataStorageProvider;  
    this.badgeMetaDataStorageProvider = badgeMetaDataStorageProvider;  
    this.badgeMapperProvider = badgeMapperProvider;  
    this.badgeCacheProvider = badgeCacheProvider;  
    this.badgeUserDataCacheProvider = badgeUserDataCacheProvider;  
    this.badgeMetaDataCacheProvider = badgeMetaDataCacheProvider;  
  }

  @Override
  public final BadgeRepository get() {  
    // Calls each provider's get() once per call, left to right in argument order. If any provider
    // throws, no repository is built and the exception reaches the caller.
    return new BadgeRepository(providerProvider.get(), eventBusProvider.get(), gsonProvider.get(), serverTimeProviderProvider.get(), sharedPreferencesProvider.get(), badgeStorageProvider.get(), badgeUserDataStorageProvider.get(), badgeMetaDataStorageProvider.get(), badgeMapperProvider.get(), badgeCacheProvider.get(), badgeUserDataCacheProvider.get(), badgeMetaDataCacheProvider.get());  }

  /**
   * Same as calling the constructor, but typed as the Factory interface that component code asks
   * for.
   */
  public static Factory<BadgeRepository> create(
      Provider<WFBadgeProvider> providerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<BadgeDatabaseStorage> badgeStorageProvider,
      Provider<BadgeUserDataDatabaseStorage> badgeUserDataStorageProvider,
      Provider<BadgeMetaDataDatabaseStorage> badgeMetaDataStorageProvider,
      Provider<BadgeMapper> badgeMapperProvider,
      Provider<BadgeCache> badgeCacheProvider,
      Provider<BadgeUserDataCache> badgeUserDataCacheProvider,
      Provider<BadgeMetaDataCache> badgeMetaDataCacheProvider) {  
    return new BadgeRepository_Factory(providerProvider, eventBusProvider, gsonProvider, serverTimeProviderProvider, sharedPreferencesProvider, badgeStorageProvider, badgeUserDataStorageProvider, badgeMetaDataStorageProvider, badgeMapperProvider, badgeCacheProvider, badgeUserDataCacheProvider, badgeMetaDataCacheProvider);  }

  /** Proxies {@link BadgeRepository#BadgeRepository(WFBadgeProvider, EventBus, Gson, ServerTimeProvider, SharedPreferences, BadgeDatabaseStorage, BadgeUserDataDatabaseStorage, BadgeMetaDataDatabaseStorage, BadgeMapper, BadgeCache, BadgeUserDataCache, BadgeMetaDataCache)}. */
  public static BadgeRepository newBadgeRepository(
      WFBadgeProvider provider,
      EventBus eventBus,
      Gson gson,
      ServerTimeProvider serverTimeProvider,
      SharedPreferences sharedPreferences,
      BadgeDatabaseStorage badgeStorage,
      BadgeUserDataDatabaseStorage badgeUserDataStorage,
      BadgeMetaDataDatabaseStorage badgeMetaDataStorage,
      BadgeMapper badgeMapper,
      BadgeCache badgeCache,
      BadgeUserDataCache badgeUserDataCache,
      BadgeMetaDataCache badgeMetaDataCache) {  
    // Uses no provider: the caller owns the instances passed, and the repository receives them as
    // they are.
    return new BadgeRepository(provider, eventBus, gson, serverTimeProvider, sharedPreferences, badgeStorage, badgeUserDataStorage, badgeMetaDataStorage, badgeMapper, badgeCache, badgeUserDataCache, badgeMetaDataCache);  }
}
