/*
 * Creates W2ProtocolProvider instances from four protocol providers. get() resolves all four and
 * builds a new W2ProtocolProvider each time. Because that constructor registers the protocols in
 * ProtocolMap, every get() repeats the registration. Protocol names that are already present are
 * then reported as duplicates and left unchanged.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.dependency.ui.DependencyProtocol;
import com.meldelix.words2.inventory.ui.HindsightProtocol;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.move.ui.MoveProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProtocolProvider_Factory implements Factory<W2ProtocolProvider> {
  private final Provider<InventoryProtocol> inventoryProtocolProvider;

  private final Provider<HindsightProtocol> hindsightProtocolProvider;

  private final Provider<MoveProtocol> moveProtocolProvider;

  private final Provider<DependencyProtocol> dependencyProtocolProvider;

  public W2ProtocolProvider_Factory(
      Provider<InventoryProtocol> inventoryProtocolProvider,
      Provider<HindsightProtocol> hindsightProtocolProvider,
      Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    // Only references are stored here. No protocol is resolved until get() runs.
    this.inventoryProtocolProvider = inventoryProtocolProvider;
    this.hindsightProtocolProvider = hindsightProtocolProvider;
    this.moveProtocolProvider = moveProtocolProvider;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
  }

  @Override
  public W2ProtocolProvider get() {
    // The arguments are resolved in this order: inventory, hindsight, move, then dependency. That
    // order also fixes the order of registration in ProtocolMap.
    return new W2ProtocolProvider(
        inventoryProtocolProvider.get(),
        hindsightProtocolProvider.get(),
        moveProtocolProvider.get(),
        dependencyProtocolProvider.get());
  }

  public static Factory<W2ProtocolProvider> create(
      Provider<InventoryProtocol> inventoryProtocolProvider,
      Provider<HindsightProtocol> hindsightProtocolProvider,
      Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    return new W2ProtocolProvider_Factory(
        inventoryProtocolProvider,
        hindsightProtocolProvider,
        moveProtocolProvider,
        dependencyProtocolProvider);
  }
}
