/*
 * Builds a navigator for a given activity; this factory holds no state, so the injector can build
 * it with its empty constructor.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class CustomTileInventoryFavoritingFTUEDialogNavigatorFactory {

    @Inject
    public CustomTileInventoryFavoritingFTUEDialogNavigatorFactory() {}

    /**
     * Each call returns a new navigator tied to the activity passed in.
     */
    public CustomTileInventoryFavoritingFTUEDialogNavigator create(Words2UXBaseActivity activity) {
        return new CustomTileInventoryFavoritingFTUEDialogNavigator(activity);
    }
}
