/*
 * Dagger factory for AchievementTierMapper. get builds a new mapper on each call, and create hands
 * out one shared factory instance. The static initializer logs the class load and, only when the
 * com.adjust SDK is reported enabled, runs and times staticInit, which is what stores that shared
 * instance.
 */
package com.meldelix.words2.achievements.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementTierMapper_Factory implements Factory<AchievementTierMapper> {
  private static AchievementTierMapper_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/achievements/domain/AchievementTierMapper_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/achievements/domain/AchievementTierMapper_Factory;-><clinit>()V");
      staticInit();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/achievements/domain/AchievementTierMapper_Factory;-><clinit>()V");
    }
  }

  static void staticInit() {
    INSTANCE = new AchievementTierMapper_Factory();
  }

  @Override
  public AchievementTierMapper get() {
    return new AchievementTierMapper();
  }

  public static Factory<AchievementTierMapper> create() {
    // Returns INSTANCE as it stands, which is null until staticInit has run.
    return INSTANCE;
  }
}
