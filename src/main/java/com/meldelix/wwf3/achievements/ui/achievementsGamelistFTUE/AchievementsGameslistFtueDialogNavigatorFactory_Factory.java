/*
 * Provides the dependency-injection factory for the navigator factory. One shared instance is made
 * in the static initializer, create() hands out that instance, and get() builds a new navigator
 * factory on every call. The shared instance is only assigned inside the SDK check, so create()
 * returns null whenever that check fails at class load.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementsGameslistFtueDialogNavigatorFactory_Factory implements Factory<AchievementsGameslistFtueDialogNavigatorFactory> {
  private static AchievementsGameslistFtueDialogNavigatorFactory_Factory singletonInstance = null;

  // The singleton is only created while the Adjust SDK is enabled; SafeDK measures the initialization time.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementsGamelistFTUE/AchievementsGameslistFtueDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/achievements/ui/achievementsGamelistFTUE/AchievementsGameslistFtueDialogNavigatorFactory_Factory;-><clinit>()V");
      initSingletonInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementsGamelistFTUE/AchievementsGameslistFtueDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  /**
   * Each call replaces the shared instance with a new one.
   */
  static void initSingletonInstance() {
    singletonInstance = new AchievementsGameslistFtueDialogNavigatorFactory_Factory();
  }

  /**
   * No state is kept, so each call returns a new, independent navigator factory.
   */
  @Override
  public AchievementsGameslistFtueDialogNavigatorFactory get() {return new AchievementsGameslistFtueDialogNavigatorFactory();

  }

  public static Factory<AchievementsGameslistFtueDialogNavigatorFactory> create() {
    return singletonInstance;
  }
}
