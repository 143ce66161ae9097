/*
 * Supplies ClaimRewardItemPresenterFactory instances to the dependency graph through one shared
 * factory object assigned in the static initializer, while get builds a new
 * ClaimRewardItemPresenterFactory on every call.
 */
package com.meldelix.words2.referrals.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ClaimRewardItemPresenterFactory_Factory implements Factory<ClaimRewardItemPresenterFactory> {
  /**
   * Stays null unless the static block runs the initializer method, which depends on the Adjust
   * SDK check.
   */
  private static ClaimRewardItemPresenterFactory_Factory singletonFactory = null;

  // The singleton is only created when the Adjust SDK is enabled; otherwise create() returns null.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/referrals/ui/ClaimRewardItemPresenterFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/meldelix/words2/referrals/ui/ClaimRewardItemPresenterFactory_Factory;-><clinit>()V");
      safedk_ClaimRewardItemPresenterFactory_Factory_clinit();
      StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/words2/referrals/ui/ClaimRewardItemPresenterFactory_Factory;-><clinit>()V");
    }
  }

  @Override
  public ClaimRewardItemPresenterFactory get() {
    // Not cached: each call returns a distinct factory, though that factory keeps no state of its
    // own.
    return new ClaimRewardItemPresenterFactory();
  }

  public static Factory<ClaimRewardItemPresenterFactory> create() {
    return singletonFactory;
  }

  /**
   * Called only from the static block, so the singleton is assigned at most once per class load.
   */
  static void safedk_ClaimRewardItemPresenterFactory_Factory_clinit(){ singletonFactory = new ClaimRewardItemPresenterFactory_Factory(); }
}
