/*
 * Dagger subcomponent. inject must run before the inventory favoriting FTUE dialog view uses its
 * injected fields, which its named module supplies.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

/**
 * Subcomponent of the CustomTileInventoryFavoritingFTUEDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = com.meldelix.wwf3.customtile.ui.inventory.favoritingftue.CustomTileInventoryFavoritingFTUEDxModule.class)
public interface CustomTileInventoryFavoritingFTUEDxComponent {
    void inject(CustomTileInventoryFavoritingFTUEDialogView view);
}
