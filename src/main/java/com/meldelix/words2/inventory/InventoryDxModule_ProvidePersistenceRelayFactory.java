/*
 * Dagger factory that supplies the inventory persistence Relay<String, String> from the module,
 * with no other dependencies.
 */
package com.meldelix.words2.inventory;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies what InventoryDxModule.provideInventoryPersistenceRelay returns.
 */
public final class InventoryDxModule_ProvidePersistenceRelayFactory implements Factory<Relay<String, String>> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvidePersistenceRelayFactory(InventoryDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<String, String> get() {
    // The module is called on every get(), so callers share one relay only if the module returns
    // the same one each time. A null return throws here.
    return Preconditions.checkNotNull(module.provideInventoryPersistenceRelay(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<String, String>> create(InventoryDxModule module) {
    return new InventoryDxModule_ProvidePersistenceRelayFactory(module);
  }
}
