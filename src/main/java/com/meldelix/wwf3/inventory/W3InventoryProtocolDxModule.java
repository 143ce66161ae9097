/*
 * Dagger module that binds InventoryProtocol to W3InventoryProtocol per fragment by returning the
 * injected instance unchanged.
 */
package com.meldelix.wwf3.inventory;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.wwf3.inventory.ui.W3InventoryProtocol;

import dagger.Provides;

@dagger.Module
public class W3InventoryProtocolDxModule {
  @Provides
  @PerFragment
  InventoryProtocol provideInventoryProtocol(W3InventoryProtocol protocol) { return protocol; }
}
