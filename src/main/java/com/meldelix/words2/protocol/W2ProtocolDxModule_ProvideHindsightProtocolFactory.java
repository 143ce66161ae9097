/*
 * Supplies HindsightProtocol by calling the module's static provider method. On each get() it
 * resolves the inventory manager from its provider, builds a new W2HindsightProtocol around it,
 * and rejects a null result. The proxy method takes an inventory manager directly and returns the
 * result without the null check.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.inventory.ui.HindsightProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideHindsightProtocolFactory
    implements Factory<HindsightProtocol> {
  private final W2ProtocolDxModule module;

  private final Provider<InventoryManager> inventoryManagerProvider;

  public W2ProtocolDxModule_ProvideHindsightProtocolFactory(
      W2ProtocolDxModule module, Provider<InventoryManager> inventoryManagerProvider) {
    this.module = module;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public HindsightProtocol get() {
    // Because the provider method is static, the stored module plays no part in the call. The
    // result is never cached, so every get() yields a separate protocol object.
    return Preconditions.checkNotNull(
        W2ProtocolDxModule.provideHindsightProtocol(inventoryManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HindsightProtocol> create(
      W2ProtocolDxModule module, Provider<InventoryManager> inventoryManagerProvider) {
    return new W2ProtocolDxModule_ProvideHindsightProtocolFactory(
        module, inventoryManagerProvider);
  }

  public static HindsightProtocol proxyProvideHindsightProtocol(
      W2ProtocolDxModule instance, InventoryManager inventoryManager) {
    return W2ProtocolDxModule.provideHindsightProtocol(inventoryManager);
  }
}
