/*
 * Dagger factory for InventoryRepository that holds one Provider per constructor dependency. Each
 * get() pulls a value from every provider and passes them to the repository constructor in its
 * parameter order. Nothing is cached here, so each get() builds a new repository and reruns its
 * constructor-time coin read. Keeping a single instance is left to whoever calls get(). create is
 * a static shortcut for the constructor and takes the same arguments in the same order.
 */
package com.meldelix.words2.inventory.data;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryRepository_Factory implements Factory<InventoryRepository> {
  private final Provider<WFInventoryProvider> wfInventoryProviderProvider;

  private final Provider<InventoryDatabaseStorage> databaseStorageProvider;

  private final Provider<PendingInventoryStorage> pendingStorageProvider;

  private final Provider<Relay<String, String>> relayProvider;

  private final Provider<InventoryItemMapper> itemMapperProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public InventoryRepository_Factory(
      Provider<WFInventoryProvider> wfInventoryProviderProvider,
      Provider<InventoryDatabaseStorage> databaseStorageProvider,
      Provider<PendingInventoryStorage> pendingStorageProvider,
      Provider<Relay<String, String>> relayProvider,
      Provider<InventoryItemMapper> itemMapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.wfInventoryProviderProvider = wfInventoryProviderProvider;
    this.databaseStorageProvider = databaseStorageProvider;
    this.pendingStorageProvider = pendingStorageProvider;
    this.relayProvider = relayProvider;
    this.itemMapperProvider = itemMapperProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public InventoryRepository get() {
    // Each provider is asked again on every call, so dependencies without scoping of their own
    // arrive as fresh instances too.
    return new InventoryRepository(
        wfInventoryProviderProvider.get(),
        databaseStorageProvider.get(),
        pendingStorageProvider.get(),
        relayProvider.get(),
        itemMapperProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<InventoryRepository> create(
      Provider<WFInventoryProvider> wfInventoryProviderProvider,
      Provider<InventoryDatabaseStorage> databaseStorageProvider,
      Provider<PendingInventoryStorage> pendingStorageProvider,
      Provider<Relay<String, String>> relayProvider,
      Provider<InventoryItemMapper> itemMapperProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new InventoryRepository_Factory(
        wfInventoryProviderProvider,
        databaseStorageProvider,
        pendingStorageProvider,
        relayProvider,
        itemMapperProvider,
        exceptionLoggerProvider);
  }
}
