/*
 * Dagger Factory whose get returns a new W3WelcomeFtueNavigatorFactory on each call. The shared
 * instance handed out by create is built in the static initializer only when the com.adjust SDK is
 * enabled, and that build is timed with StartTimeStats.
 */
package com.meldelix.wwf3.welcomeftue.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3WelcomeFtueNavigatorFactory_Factory
    implements Factory<W3WelcomeFtueNavigatorFactory> {
  // Stays null when the SDK is disabled.
  private static W3WelcomeFtueNavigatorFactory_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/welcomeftue/ui/W3WelcomeFtueNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new W3WelcomeFtueNavigatorFactory_Factory();
  }

  /**
   * Does not use INSTANCE, so it works even when the shared instance was never built.
   */
  @Override
  public W3WelcomeFtueNavigatorFactory get() {
    return new W3WelcomeFtueNavigatorFactory();
  }

  /**
   * Returns the static field as it is, with no lazy creation, so the result depends on the SDK
   * check made when the class was loaded.
   */
  public static Factory<W3WelcomeFtueNavigatorFactory> create() {
    return INSTANCE;
  }
}
