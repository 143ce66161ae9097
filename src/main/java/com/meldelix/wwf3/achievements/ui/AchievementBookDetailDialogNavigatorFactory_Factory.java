/*
 * Supplies the navigator factory to Dagger through one shared factory object that the static
 * initializer builds while the class loads, wrapped in start-time measurement. Each get call still
 * returns a new navigator factory.
 */
package com.meldelix.wwf3.achievements.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementBookDetailDialogNavigatorFactory_Factory implements Factory<AchievementBookDetailDialogNavigatorFactory> {

  private static AchievementBookDetailDialogNavigatorFactory_Factory sharedInstance;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementBookDetailDialogNavigatorFactory_Factory;-><clinit>()V");
    // The shared instance is only created when the measured SDK is enabled
    if (DexBridge.isSDKEnabled("com.adjust")) {
      // The start and stop calls bracket createSharedInstance, so the recorded time covers only
      // that construction.
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/achievements/ui/AchievementBookDetailDialogNavigatorFactory_Factory;-><clinit>()V");
      createSharedInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementBookDetailDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

static void createSharedInstance() {
    sharedInstance = new AchievementBookDetailDialogNavigatorFactory_Factory();
  }

  @Override
  public AchievementBookDetailDialogNavigatorFactory get() {
    return new AchievementBookDetailDialogNavigatorFactory();
  }

  /**
   * Returns whatever the static block stored, which stays null when that block skipped creation.
   */
  public static Factory<AchievementBookDetailDialogNavigatorFactory> create() {
    return sharedInstance;
  }
}
