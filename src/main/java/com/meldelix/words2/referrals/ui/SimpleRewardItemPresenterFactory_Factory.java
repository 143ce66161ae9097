/*
 * Dagger Factory for SimpleRewardItemPresenterFactory that keeps one shared instance in INSTANCE,
 * which create returns as is. get builds a new SimpleRewardItemPresenterFactory on each call, and
 * that needs no arguments.
 */
package com.meldelix.words2.referrals.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class SimpleRewardItemPresenterFactory_Factory implements Factory<SimpleRewardItemPresenterFactory> {
  private static SimpleRewardItemPresenterFactory_Factory INSTANCE = null;

  // The instance is only created when the com.adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/SimpleRewardItemPresenterFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      // The creation is timed under the com.adjust key between start and stop measurements.
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/referrals/ui/SimpleRewardItemPresenterFactory_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/referrals/ui/SimpleRewardItemPresenterFactory_Factory;-><clinit>()V");
    }
  }

  /**
   * Package-private, so code in the package can also call it to replace INSTANCE with a new
   * factory.
   */
  static void initInstance() {
    INSTANCE = new SimpleRewardItemPresenterFactory_Factory();
  }

  @Override
  public SimpleRewardItemPresenterFactory get() {
    return new SimpleRewardItemPresenterFactory();
  }

  public static Factory<SimpleRewardItemPresenterFactory> create() {
    return INSTANCE;
  }
}
