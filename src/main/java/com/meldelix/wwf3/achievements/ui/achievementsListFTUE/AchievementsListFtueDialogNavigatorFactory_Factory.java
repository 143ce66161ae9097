/*
 * Dagger factory for the navigator factory, gated by SafeDK. Its static initializer creates the
 * shared factory instance only when the com.adjust SDK check passes, and times that creation. get
 * builds a new navigator factory on every call, while create hands back the shared instance.
 */
package com.meldelix.wwf3.achievements.ui.achievementsListFTUE;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementsListFtueDialogNavigatorFactory_Factory
    implements Factory<AchievementsListFtueDialogNavigatorFactory> {
  /**
   * Stays null when the SDK check in the static block fails, and create then returns null.
   */
  private static AchievementsListFtueDialogNavigatorFactory_Factory INSTANCE = null;

  // The instance is only created when SafeDK has the Adjust SDK enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/achievementsListFTUE/AchievementsListFtueDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/achievements/ui/achievementsListFTUE/AchievementsListFtueDialogNavigatorFactory_Factory;-><clinit>()V");
      // Runs between startMeasure and stopMeasure, so the measured time covers only the instance
      // creation.
      safedkStaticInit();
      instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/achievementsListFTUE/AchievementsListFtueDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void safedkStaticInit() {
    INSTANCE = new AchievementsListFtueDialogNavigatorFactory_Factory();
  }

  @Override
  public AchievementsListFtueDialogNavigatorFactory get() {
    return new AchievementsListFtueDialogNavigatorFactory();
  }

  public static Factory<AchievementsListFtueDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
