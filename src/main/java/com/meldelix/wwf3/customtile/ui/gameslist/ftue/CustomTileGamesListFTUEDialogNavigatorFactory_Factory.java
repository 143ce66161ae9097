/*
 * Dagger factory for CustomTileGamesListFTUEDialogNavigatorFactory. One shared factory object is
 * created during class initialization and returned by create, and each get builds a new navigator
 * factory.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class CustomTileGamesListFTUEDialogNavigatorFactory_Factory implements Factory<CustomTileGamesListFTUEDialogNavigatorFactory> {
  /**
   * Set by the static block, whether or not com.adjust is enabled.
   */
  private static CustomTileGamesListFTUEDialogNavigatorFactory_Factory INSTANCE = null;

  // The instance is always created; it is timed only while SafeDK has the SDK enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/customtile/ui/gameslist/ftue/CustomTileGamesListFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/customtile/ui/gameslist/ftue/CustomTileGamesListFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
      safedkInitInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/customtile/ui/gameslist/ftue/CustomTileGamesListFTUEDialogNavigatorFactory_Factory;-><clinit>()V");
    } else {
      safedkInitInstance();
    }
  }

  /**
   * Both branches of the static block call this, so INSTANCE is assigned before create can first
   * be reached and create never returns the initial null.
   */
  static void safedkInitInstance() {
    INSTANCE = new CustomTileGamesListFTUEDialogNavigatorFactory_Factory();
  }

  @Override
  public CustomTileGamesListFTUEDialogNavigatorFactory get() {
    // The target has no dependencies, so each call returns a new instance with nothing cached.
    return new CustomTileGamesListFTUEDialogNavigatorFactory();
  }

  /**
   * Every call returns the same shared object built during class initialization.
   */
  public static Factory<CustomTileGamesListFTUEDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
