/*
 * Dagger module that holds one dialog view and gives it to the component, so anything built there
 * that asks for the view gets that dialog.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import dagger.Module;
import dagger.Provides;

@Module
public class CustomTileInventoryFavoritingFTUEDxModule {
    private CustomTileInventoryFavoritingFTUEDialogView view;

    CustomTileInventoryFavoritingFTUEDxModule(CustomTileInventoryFavoritingFTUEDialogView view,
                                              CustomTileInventoryFavoritingFTUEDialogPresenterData data) {
        this.view = view;
    }

    @Provides
    CustomTileInventoryFavoritingFTUEDialogView provideView() {
        // Returns the same stored instance on every call and never makes a new view.
        return view;
    }
}
