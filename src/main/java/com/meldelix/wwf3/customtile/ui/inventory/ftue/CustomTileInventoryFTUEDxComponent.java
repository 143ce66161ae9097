/*
 * Dagger subcomponent. inject must run before the inventory FTUE dialog view reads its injected
 * fields, which its module supplies.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

/**
 * Subcomponent of the CustomTileInventoryFTUEDialogView: injects the dialog with its module's view and data.
 */
@dagger.Subcomponent(modules = com.meldelix.wwf3.customtile.ui.inventory.ftue.CustomTileInventoryFTUEDxModule.class)
public interface CustomTileInventoryFTUEDxComponent {
    void inject(CustomTileInventoryFTUEDialogView view);
}
