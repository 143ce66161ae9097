/*
 * Dagger factory for AchievementsMapNavigatorFactory. get() returns a new, stateless factory on
 * every call, while create() returns the shared INSTANCE that is set up when the class loads.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementsMapNavigatorFactory_Factory implements Factory<AchievementsMapNavigatorFactory> {
  /**
   * Assigned only by initInstance, which the static initializer calls inside a SafeDK measurement
   * when DexBridge reports com.adjust enabled.
   */
  private static AchievementsMapNavigatorFactory_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementsmap/AchievementsMapNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new AchievementsMapNavigatorFactory_Factory();
  }

  @Override
  public AchievementsMapNavigatorFactory get() {  
    // INSTANCE is not reused here; each call allocates a new factory.
    return new AchievementsMapNavigatorFactory();
  }

  public static Factory<AchievementsMapNavigatorFactory> create() {
    // Returns whatever the static initializer left in INSTANCE rather than building a factory.
    return INSTANCE;
  }
}
