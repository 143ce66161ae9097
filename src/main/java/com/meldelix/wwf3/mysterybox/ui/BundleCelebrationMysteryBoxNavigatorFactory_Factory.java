/*
 * Dagger factory for the navigator factory. Its get() returns a new instance on each call.
 * create() hands out one shared instance kept in a static field. The static initializer fills that
 * field, and times the step, only when the bridge reports the SDK as enabled. Otherwise create()
 * returns null.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class BundleCelebrationMysteryBoxNavigatorFactory_Factory implements Factory<BundleCelebrationMysteryBoxNavigatorFactory> {
  private static BundleCelebrationMysteryBoxNavigatorFactory_Factory INSTANCE = null;

  // The shared instance is only created while the SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/mysterybox/ui/BundleCelebrationMysteryBoxNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/mysterybox/ui/BundleCelebrationMysteryBoxNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/wwf3/mysterybox/ui/BundleCelebrationMysteryBoxNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  /**
   * It is package-visible, so the shared instance can also be set from outside the static
   * initializer.
   */
  static void initInstance() {
    INSTANCE = new BundleCelebrationMysteryBoxNavigatorFactory_Factory();
  }

  public static Factory<BundleCelebrationMysteryBoxNavigatorFactory> create() {
    return INSTANCE;
  }

  @Override
  public BundleCelebrationMysteryBoxNavigatorFactory get() {
    return new BundleCelebrationMysteryBoxNavigatorFactory();
  }
}
