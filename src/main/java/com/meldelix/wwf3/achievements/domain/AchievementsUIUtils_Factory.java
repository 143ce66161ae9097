/*
 * Supplies AchievementsUIUtils objects through one shared factory instance, which a static
 * initializer creates only when DexBridge.isSDKEnabled reports the checked SDK as enabled, and
 * times that step with StartTimeStats.
 */
package com.meldelix.wwf3.achievements.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementsUIUtils_Factory implements Factory<AchievementsUIUtils> {
  /**
   * Assigned only by safedk_AchievementsUIUtils_Factory_clinit, so create returns a non-null value
   * only after the enabled branch of the static block has run.
   */
  private static AchievementsUIUtils_Factory singleton = null;

  public static Factory<AchievementsUIUtils> create() {
    return singleton;
  }

  @Override
  public AchievementsUIUtils get() {
    // AchievementsUIUtils takes no dependencies, so each call returns a new instance with no
    // providers involved.
    return new AchievementsUIUtils();
  }

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/domain/AchievementsUIUtils_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      // The same signature string is passed to startMeasure and stopMeasure, which pairs the two
      // timing calls around the singleton creation.
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/domain/AchievementsUIUtils_Factory;-><clinit>()V");
      safedk_AchievementsUIUtils_Factory_clinit();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/achievements/domain/AchievementsUIUtils_Factory;-><clinit>()V");
    }
  }

  static void safedk_AchievementsUIUtils_Factory_clinit() {
    singleton = new AchievementsUIUtils_Factory();
  }
}
