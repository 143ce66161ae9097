/*
 * Builds a StoreBannerEOSConfig for Dagger from four providers, one per constructor argument. The
 * providers are stored unresolved at construction. Each get call asks every provider again and
 * constructs a new StoreBannerEOSConfig, so this class caches nothing itself.
 */
package com.meldelix.words2.store.ui;

import com.google.gson.Gson;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreBannerEOSConfig_Factory implements Factory<StoreBannerEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;

  public StoreBannerEOSConfig_Factory(Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public StoreBannerEOSConfig get() {
    // Argument order must match the StoreBannerEOSConfig constructor: EOS manager, Gson, exception
    // logger, then inventory manager.
    return new StoreBannerEOSConfig(eosManagerProvider.get(), gsonProvider.get(), exceptionLoggerProvider.get(), inventoryManagerProvider.get());
  }

  public static Factory<StoreBannerEOSConfig> create(Provider<EOSManager> eosManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<InventoryManager> inventoryManagerProvider) {
    // Only wraps the four providers; nothing is resolved until get is called.
    return new StoreBannerEOSConfig_Factory(eosManagerProvider, gsonProvider, exceptionLoggerProvider, inventoryManagerProvider);
  }
}
