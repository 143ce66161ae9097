package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import dagger.Provides;

/**
 * Provides the exact view instance passed to the constructor, so every injection receives the same
 * dialog.
 */
@dagger.Module
public class CustomTileInventoryFTUEDxModule {

    private CustomTileInventoryFTUEDialogView view;

    CustomTileInventoryFTUEDxModule(CustomTileInventoryFTUEDialogView view, CustomTileInventoryFTUEDialogPresenterData data) {
        this.view = view;
    }

    @Provides
    CustomTileInventoryFTUEDialogView provideDialogView() {
        return view;
    }
}
