/*
 * Dagger Factory for AchievementLevelupDialogNavigatorFactory whose shared instance is set up in
 * the class's static initializer. The static block logs its execution. Only when DexBridge reports
 * the checked SDK as enabled does it start a StartTimeStats measurement, build the singleton and
 * stop the measurement. create() returns that field as it is, so it is null if the check failed
 * when the class loaded. get() returns a new stateless factory on each call.
 */
package com.meldelix.wwf3.achievements.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementLevelupDialogNavigatorFactory_Factory implements Factory<AchievementLevelupDialogNavigatorFactory> {
  private static AchievementLevelupDialogNavigatorFactory_Factory singleton = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementLevelupDialogNavigatorFactory_Factory;-><clinit>()V");
    // The singleton is only created while the measured SDK is enabled
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementLevelupDialogNavigatorFactory_Factory;-><clinit>()V");
      createSingleton();
      stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementLevelupDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void createSingleton() {
    // Called only from the static block, between startMeasure and stopMeasure, so the measurement
    // covers just this construction.
    singleton = new AchievementLevelupDialogNavigatorFactory_Factory();
  }

  @Override
  public AchievementLevelupDialogNavigatorFactory get() {
    return new AchievementLevelupDialogNavigatorFactory();
  }

  public static Factory<AchievementLevelupDialogNavigatorFactory> create() {
    return singleton;
  }
}
