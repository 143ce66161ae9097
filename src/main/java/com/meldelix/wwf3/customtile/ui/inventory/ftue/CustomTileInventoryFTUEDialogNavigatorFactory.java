/*
 * Builds a new CustomTileInventoryFTUEDialogNavigator for whatever activity is passed to create,
 * and holds no state between calls.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CustomTileInventoryFTUEDialogNavigatorFactory {
    @Inject
    public CustomTileInventoryFTUEDialogNavigatorFactory() {
    }

    public CustomTileInventoryFTUEDialogNavigator create(Words2UXBaseActivity baseActivity) {
        return new CustomTileInventoryFTUEDialogNavigator(baseActivity);
    }
}
