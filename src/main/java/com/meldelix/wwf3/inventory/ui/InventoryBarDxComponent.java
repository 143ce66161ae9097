/*
 * Dagger subcomponent whose only job is filling an InventoryBarView's injected members.
 */
package com.meldelix.wwf3.inventory.ui;

import dagger.Subcomponent;

/**
 * Injects an inventory bar; the bar needs no per-instance module.
 */
@Subcomponent
public interface InventoryBarDxComponent {
    void inject(InventoryBarView inventoryBarView);
}
