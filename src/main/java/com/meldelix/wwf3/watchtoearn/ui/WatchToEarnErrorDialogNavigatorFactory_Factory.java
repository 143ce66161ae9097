/*
 * Dagger factory for WatchToEarnErrorDialogNavigatorFactory. get builds a new instance on every
 * call, while the static create returns the single instance that the static initializer may set.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class WatchToEarnErrorDialogNavigatorFactory_Factory implements Factory<WatchToEarnErrorDialogNavigatorFactory> {
  private static WatchToEarnErrorDialogNavigatorFactory_Factory sharedInstance = null;

  /**
   * Called at most once per class load, from the static block.
   */
  static void initSharedInstance() {
    sharedInstance = new WatchToEarnErrorDialogNavigatorFactory_Factory();
  }

  @Override
  public WatchToEarnErrorDialogNavigatorFactory get() {
    // Ignores sharedInstance, so get works whether or not the static block created it.
    return new WatchToEarnErrorDialogNavigatorFactory();
  }

  public static Factory<WatchToEarnErrorDialogNavigatorFactory> create() {
    return sharedInstance;
  }

  // The shared instance is only created while the Adjust SDK is enabled; otherwise create() returns null.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnErrorDialogNavigatorFactory_Factory;-><clinit>()V");
    // The check runs only once, when the class loads, so later changes in SDK enablement do not
    // affect sharedInstance.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      // Timing is recorded around initSharedInstance, keyed by the class-initializer signature
      // used in both the start and stop calls.
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnErrorDialogNavigatorFactory_Factory;-><clinit>()V");
      initSharedInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnErrorDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }
}
