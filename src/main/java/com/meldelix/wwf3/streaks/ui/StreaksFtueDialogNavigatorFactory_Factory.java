/*
 * Supplies StreaksFtueDialogNavigatorFactory objects to Dagger. get() builds a new factory on
 * every call, while create() hands out one shared Factory instance made when the class is first
 * initialised.
 */
package com.meldelix.wwf3.streaks.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class StreaksFtueDialogNavigatorFactory_Factory implements Factory<StreaksFtueDialogNavigatorFactory> {
  private static StreaksFtueDialogNavigatorFactory_Factory instance = null;

  // The shared instance is only created while the SDK measurement is enabled.
  static {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreaksFtueDialogNavigatorFactory_Factory;-><clinit>()V");
      // If the flag is off at class initialisation, instance stays null and create() returns null
      // for as long as the class stays loaded.
      if (DexBridge.isSDKEnabled("com.adjust")) {
          StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/wwf3/streaks/ui/StreaksFtueDialogNavigatorFactory_Factory;-><clinit>()V");
          createInstance();
          StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreaksFtueDialogNavigatorFactory_Factory;-><clinit>()V");
      }
  }

  @Override
  public StreaksFtueDialogNavigatorFactory get() {
    return new StreaksFtueDialogNavigatorFactory();
  }

  public static Factory<StreaksFtueDialogNavigatorFactory> create() {
    return instance;
  }

    static void createInstance() {
        instance = new StreaksFtueDialogNavigatorFactory_Factory();
    }
}
