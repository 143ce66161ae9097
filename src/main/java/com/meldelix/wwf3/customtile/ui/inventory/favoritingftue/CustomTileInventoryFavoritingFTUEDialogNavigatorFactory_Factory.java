/*
 * Supplies the dagger Factory for the navigator factory through one shared instance set while the
 * class initializes. The class initializer logs its own run and calls initSingletonInstance on
 * both branches, so create() returns a set instance once the class is loaded. When DexBridge
 * reports the SDK switch as on, that one call is timed with StartTimeStats.
 */
package com.meldelix.wwf3.customtile.ui.inventory.favoritingftue;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory implements Factory<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> {
  private static CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory singletonInstance = null;

  // Instrumented initializer: the singleton creation is only measured when the SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/customtile/ui/inventory/favoritingftue/CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
    // The switch only decides whether the timing is recorded; the singleton is created either way.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/customtile/ui/inventory/favoritingftue/CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
      initSingletonInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/customtile/ui/inventory/favoritingftue/CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
    } else {
      initSingletonInstance();
    }
  }

  /**
   * Package-visible, and each call replaces the shared instance with a new one.
   */
  static void initSingletonInstance() {
    singletonInstance = new CustomTileInventoryFavoritingFTUEDialogNavigatorFactory_Factory();
  }

  @Override
  public CustomTileInventoryFavoritingFTUEDialogNavigatorFactory get() {
    // Unlike create(), get builds a new navigator factory on every call; only the Factory object
    // itself is shared.
    return new CustomTileInventoryFavoritingFTUEDialogNavigatorFactory();
  }

  /**
   * Returns the instance set in the static initializer, so every caller gets the same Factory.
   */
  public static Factory<CustomTileInventoryFavoritingFTUEDialogNavigatorFactory> create() {
    return singletonInstance;
  }
}
