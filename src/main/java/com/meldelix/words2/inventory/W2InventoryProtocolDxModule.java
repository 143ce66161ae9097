/*
 * Dagger module that binds InventoryProtocol to W2InventoryProtocol, so requests for the interface
 * get the injected W2InventoryProtocol.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;

import dagger.Provides;

@dagger.Module
public class W2InventoryProtocolDxModule {
    @Provides
    InventoryProtocol provideInventoryProtocol(W2InventoryProtocol inventoryProtocol) {
        return inventoryProtocol;
    }
}
