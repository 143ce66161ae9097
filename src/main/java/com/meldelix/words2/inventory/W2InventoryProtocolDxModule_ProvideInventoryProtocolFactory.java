/*
 * Exposes a W2InventoryProtocol as the InventoryProtocol interface. get() first resolves the
 * concrete object from its provider, then passes it through the module method and checks that the
 * result is not null.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies what W2InventoryProtocolDxModule.provideInventoryProtocol returns.
 */
public final class W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory implements Factory<InventoryProtocol> {
  private final W2InventoryProtocolDxModule module;
  /**
   * Resolved inside get(), not in the constructor, so the concrete protocol is obtained only when
   * an InventoryProtocol is asked for, and again on every get().
   */
  private final Provider<W2InventoryProtocol> inventoryProtocolProvider;

  public W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory(W2InventoryProtocolDxModule module, Provider<W2InventoryProtocol> inventoryProtocolProvider) {
    this.module = module;
    this.inventoryProtocolProvider = inventoryProtocolProvider;
  }

  @Override
  public InventoryProtocol get() {
    return Preconditions.checkNotNull(module.provideInventoryProtocol(inventoryProtocolProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryProtocol> create(W2InventoryProtocolDxModule module, Provider<W2InventoryProtocol> inventoryProtocolProvider) {
    return new W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory(module, inventoryProtocolProvider);
  }
}
