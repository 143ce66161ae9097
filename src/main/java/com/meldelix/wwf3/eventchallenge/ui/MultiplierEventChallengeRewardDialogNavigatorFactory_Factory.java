/*
 * Dagger factory for the navigator factory, whose constructor takes no arguments. A shared factory
 * object is kept in INSTANCE and handed out by create. It is assigned from the static initializer
 * through initInstance, wrapped in SafeDK start-time measurement and a debug log. get ignores
 * INSTANCE and builds a new MultiplierEventChallengeRewardDialogNavigatorFactory on every call.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class MultiplierEventChallengeRewardDialogNavigatorFactory_Factory
    implements Factory<MultiplierEventChallengeRewardDialogNavigatorFactory> {
  private static MultiplierEventChallengeRewardDialogNavigatorFactory_Factory INSTANCE = null;

  // The shared instance is only created while SafeDK reports the Adjust SDK as enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/MultiplierEventChallengeRewardDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/eventchallenge/ui/MultiplierEventChallengeRewardDialogNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/MultiplierEventChallengeRewardDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  /**
   * Package-private, so code in this package can also call it; each call replaces the shared
   * instance with a new one.
   */
  static void initInstance() {
    INSTANCE = new MultiplierEventChallengeRewardDialogNavigatorFactory_Factory();
  }

  @Override
  public MultiplierEventChallengeRewardDialogNavigatorFactory get() {
    // A new navigator factory per call; nothing is cached, since the navigator factory holds no
    // state.
    return new MultiplierEventChallengeRewardDialogNavigatorFactory();
  }

  public static Factory<MultiplierEventChallengeRewardDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
