/*
 * Factory for the parameterless levels mapper; get and the static helper each construct a new
 * mapper on every call. The class also keeps one shared factory instance, which its static
 * initializer creates only when an SDK check passes. create hands back that stored instance
 * instead of building one.
 */
package com.meldelix.words2.achievements.data.mappers;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementLevelsModelMapper_Factory implements Factory<AchievementLevelsModelMapper> {
  private static AchievementLevelsModelMapper_Factory instance = null;

  // The shared instance is only created while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/achievements/data/mappers/AchievementLevelsModelMapper_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      // Instance creation is wrapped in start and stop timing calls keyed by the same
      // class-initializer signature string.
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/achievements/data/mappers/AchievementLevelsModelMapper_Factory;-><clinit>()V");
      createInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/achievements/data/mappers/AchievementLevelsModelMapper_Factory;-><clinit>()V");
    }
  }

  /**
   * Package-visible so the shared factory can be created outside the static block; each call
   * replaces the stored instance.
   */
  static void createInstance() {
    instance = new AchievementLevelsModelMapper_Factory();
  }

  @Override
  public AchievementLevelsModelMapper get() {
    return new AchievementLevelsModelMapper();
  }

  /**
   * Returns the stored field as it stands, so callers get whatever createInstance last assigned.
   */
  public static Factory<AchievementLevelsModelMapper> create() {
    return instance;
  }

  public static AchievementLevelsModelMapper newAchievementLevelsModelMapper() {
    return new AchievementLevelsModelMapper();
  }
}
