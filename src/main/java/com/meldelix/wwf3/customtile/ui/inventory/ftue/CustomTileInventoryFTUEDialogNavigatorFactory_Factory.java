/*
 * Hands out one shared Factory for CustomTileInventoryFTUEDialogNavigatorFactory. Class
 * initialisation creates the single instance, create() returns that same object every time, and
 * each get() builds a new navigator factory.
 */
package com.meldelix.wwf3.customtile.ui.inventory.ftue;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class CustomTileInventoryFTUEDialogNavigatorFactory_Factory implements Factory<CustomTileInventoryFTUEDialogNavigatorFactory> {
  /**
   * Set during class initialisation, which finishes before create() can run, so create() never
   * returns it unset.
   */
  private static CustomTileInventoryFTUEDialogNavigatorFactory_Factory instance;

  static {
    
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/customtile/ui/inventory/ftue/CustomTileInventoryFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
    // Both branches call initInstance once. The enabled branch only wraps that call in a
    // StartTimeStats measurement under the com.adjust key.
    if (DexBridge.isSDKEnabled("com.adjust")) {
        
    StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf3/customtile/ui/inventory/ftue/CustomTileInventoryFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
    initInstance();
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/customtile/ui/inventory/ftue/CustomTileInventoryFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
} else {
    initInstance();
}

  }

  static void initInstance() {
    instance = new CustomTileInventoryFTUEDialogNavigatorFactory_Factory();
  }

  @Override
  public CustomTileInventoryFTUEDialogNavigatorFactory get() {  
    // Returns a fresh object on each call, and nothing is cached.
    return new CustomTileInventoryFTUEDialogNavigatorFactory();
  }

  public static Factory<CustomTileInventoryFTUEDialogNavigatorFactory> create() {
    return instance;
  }
}
