/*
 * Dagger factory for the InventoryProtocol binding. get obtains a W3InventoryProtocol from the
 * provider and routes it through the module's provide method, so any change made there also
 * applies here.
 */
package com.meldelix.wwf3.inventory;

import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.wwf3.inventory.ui.W3InventoryProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3InventoryProtocolDxModule_ProvideInventoryProtocolFactory implements Factory<InventoryProtocol> {
  private final W3InventoryProtocolDxModule module;
  private final Provider<W3InventoryProtocol> protocolProvider;

  public W3InventoryProtocolDxModule_ProvideInventoryProtocolFactory(
      W3InventoryProtocolDxModule module,
      Provider<W3InventoryProtocol> protocolProvider) {  
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public InventoryProtocol get() {  
    // If the module returns null, this throws NullPointerException with the given message instead
    // of handing null to the dependent.
    return Preconditions.checkNotNull(
        module.provideInventoryProtocol(protocolProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryProtocol> create(
      W3InventoryProtocolDxModule module,
      Provider<W3InventoryProtocol> protocolProvider) {  
    return new W3InventoryProtocolDxModule_ProvideInventoryProtocolFactory(module, protocolProvider);
  }

  /** Proxies {@link W3InventoryProtocolDxModule#provideInventoryProtocol(W3InventoryProtocol)}. */
  public static InventoryProtocol proxyProvideInventoryProtocol(W3InventoryProtocolDxModule instance, W3InventoryProtocol protocol) {  
    // Calls the module method directly, skipping both the provider and the null check that get
    // applies.
    return instance.provideInventoryProtocol(protocol);
  }
}
