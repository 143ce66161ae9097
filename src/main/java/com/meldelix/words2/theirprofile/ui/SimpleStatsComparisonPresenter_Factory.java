/*
 * Dagger factory for SimpleStatsComparisonPresenter, which takes no constructor arguments. Both
 * branches of the static block run initStatics, so create() returns the same shared factory
 * whether or not the Adjust SDK is enabled; only the timing differs.
 */
package com.meldelix.words2.theirprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class SimpleStatsComparisonPresenter_Factory implements Factory<SimpleStatsComparisonPresenter> {
  private static SimpleStatsComparisonPresenter_Factory INSTANCE = null;

  // The instance is always created; it is timed only while the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonPresenter_Factory;-><clinit>()V");
      initStatics();
      instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/SimpleStatsComparisonPresenter_Factory;-><clinit>()V");
    } else {
      initStatics();
    }
  }

  /**
   * Called once from the static block; a later call would replace the shared instance.
   */
  static void initStatics() {
    INSTANCE = new SimpleStatsComparisonPresenter_Factory();
  }

  @Override
  public SimpleStatsComparisonPresenter get() {
    return new SimpleStatsComparisonPresenter();
  }

  /**
   * Returns the shared factory.
   */
  public static Factory<SimpleStatsComparisonPresenter> create() {
    return INSTANCE;
  }
}
