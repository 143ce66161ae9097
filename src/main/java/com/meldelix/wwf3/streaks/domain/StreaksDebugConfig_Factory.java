/*
 * Dagger factory for StreaksDebugConfig. get builds a fresh instance on every call. create hands
 * out the static INSTANCE, which the class initializer fills through initInstance. That fill
 * happens only after an SDK-enabled check, with start and stop timing calls around it and a log
 * line before it.
 */
package com.meldelix.wwf3.streaks.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class StreaksDebugConfig_Factory implements Factory<StreaksDebugConfig> {
  private static StreaksDebugConfig_Factory INSTANCE = null;

  // The instance is only created when the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/domain/StreaksDebugConfig_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/streaks/domain/StreaksDebugConfig_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/wwf3/streaks/domain/StreaksDebugConfig_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new StreaksDebugConfig_Factory();
  }

  @Override
  public StreaksDebugConfig get() {
    // Each call constructs a new object, and the @Singleton on the class does not apply to this
    // method.
    return new StreaksDebugConfig();
  }

  /**
   * Returns INSTANCE as class initialization left it, and constructs nothing here.
   */
  public static Factory<StreaksDebugConfig> create() {
    return INSTANCE;
  }
}
