/*
 * Supplies the CustomTileInventoryFavoritingFTUEDialogView held by a
 * CustomTileInventoryFavoritingFTUEDxModule through Dagger's Factory interface. Both get() and the
 * static proxy ask the module's provideView each time they are called, and the factory keeps no
 * view of its own.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory implements Factory<CustomTileInventoryFavoritingFTUEDialogView> {
  /**
   * Module whose provideView is called on every request.
   */
  private final CustomTileInventoryFavoritingFTUEDxModule module;

  public CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory(CustomTileInventoryFavoritingFTUEDxModule module) {  
    this.module = module;
  }

  @Override
  public CustomTileInventoryFavoritingFTUEDialogView get() {  
    // Throws with the given message instead of passing a null view on to callers.
    return Preconditions.checkNotNull(
            module.provideView(), 
            "Cannot return null from a non-@Nullable @Provides method"
        );
  }

  public static Factory<CustomTileInventoryFavoritingFTUEDialogView> create(CustomTileInventoryFavoritingFTUEDxModule module) {

    return new CustomTileInventoryFavoritingFTUEDxModule_ProvideCustomTileInventoryFavoritingFTUEDialogViewFactory(module);

  }

  /**
   * Calls provideView directly, with no null check, unlike get().
   */
  public static CustomTileInventoryFavoritingFTUEDialogView proxyProvideCustomTileInventoryFavoritingFTUEDialogView(CustomTileInventoryFavoritingFTUEDxModule module) {
    return module.provideView();
  }

}
