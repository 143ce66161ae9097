/*
 * Supplies AchievementCompletedFtueNavigatorFactory instances: get() builds a new one on each
 * call, while create() returns the single shared INSTANCE field rather than building a factory.
 * INSTANCE is assigned only by initInstance(), which the static initializer reaches in one branch,
 * so what create() returns depends on whether that branch ran when the class was loaded.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementCompletedFtueNavigatorFactory_Factory implements Factory<AchievementCompletedFtueNavigatorFactory> {
  private static AchievementCompletedFtueNavigatorFactory_Factory INSTANCE = null;

  // The instance is only created when the measured SDK is enabled.
  static {
    // The log call runs on every class load, before the enabled check.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementCompletedFTUE/AchievementCompletedFtueNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      // The start and stop calls bracket initInstance() so that only this assignment is timed.
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/achievements/ui/AchievementCompletedFTUE/AchievementCompletedFtueNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementCompletedFTUE/AchievementCompletedFtueNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new AchievementCompletedFtueNavigatorFactory_Factory();
  }

  @Override
  public AchievementCompletedFtueNavigatorFactory get() {
    return new AchievementCompletedFtueNavigatorFactory();
  }

  public static Factory<AchievementCompletedFtueNavigatorFactory> create() {
    return INSTANCE;
  }
}
