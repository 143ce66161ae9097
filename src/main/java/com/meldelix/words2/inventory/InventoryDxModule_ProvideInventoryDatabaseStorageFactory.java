/*
 * Dagger factory that calls the module's provideInventoryDatabaseStorage with a local storage
 * taken from its provider, and rejects a null result.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies what InventoryDxModule.provideInventoryDatabaseStorage returns.
 */
public final class InventoryDxModule_ProvideInventoryDatabaseStorageFactory implements Factory<InventoryDatabaseStorage> {
  /**
   * The module is held directly, not through a provider, because the provides method is called on
   * this instance.
   */
  private final InventoryDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public InventoryDxModule_ProvideInventoryDatabaseStorageFactory(InventoryDxModule module, Provider<ILocalStorage> localStorageProvider) {
    this.module = module;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public InventoryDatabaseStorage get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null storage fails here instead of reaching its users.
    return Preconditions.checkNotNull(module.provideInventoryDatabaseStorage(localStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryDatabaseStorage> create(InventoryDxModule module, Provider<ILocalStorage> localStorageProvider) {
    return new InventoryDxModule_ProvideInventoryDatabaseStorageFactory(module, localStorageProvider);
  }
}
