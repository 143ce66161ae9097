/*
 * Dagger factory for MemoriesDialogNavigatorFactory whose shared instance is set up during class
 * initialization. The static block logs, and only while the com.adjust SDK is enabled does it call
 * initInstance inside a StartTimeStats measurement. create() returns whatever INSTANCE then holds,
 * while get() makes a new MemoriesDialogNavigatorFactory on every call.
 */
package com.meldelix.wwf3.memories.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class MemoriesDialogNavigatorFactory_Factory implements Factory<MemoriesDialogNavigatorFactory> {
  /**
   * Stays null unless initInstance runs, either from the static block or through a direct call
   * from within the package.
   */
  private static MemoriesDialogNavigatorFactory_Factory INSTANCE = null;

  // The shared instance is only created while the com.adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/memories/ui/MemoriesDialogNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new MemoriesDialogNavigatorFactory_Factory();
  }

  @Override
  public MemoriesDialogNavigatorFactory get() {
    // The factory object is shared through INSTANCE, but what it produces is not: each get()
    // returns a fresh object.
    return new MemoriesDialogNavigatorFactory();
  }

  public static Factory<MemoriesDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
