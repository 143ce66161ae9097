package com.meldelix.words2.theirprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class TheirProfileBonusTilesPresenter_Factory implements Factory<TheirProfileBonusTilesPresenter> {
  /**
   * Set by the static block, whether or not the "com.adjust" check passes.
   */
  private static TheirProfileBonusTilesPresenter_Factory INSTANCE = null;

  // The instance is always created; it is timed only when the instrumented SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/TheirProfileBonusTilesPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/theirprofile/ui/TheirProfileBonusTilesPresenter_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/TheirProfileBonusTilesPresenter_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  /**
   * Called from the static initializer, between the start and stop of the timing measure when
   * the SDK is enabled.
   */
  static void initInstance() {
    INSTANCE = new TheirProfileBonusTilesPresenter_Factory();
  }

  /**
   * Each call builds a new presenter. Only the factory itself is shared.
   */
  @Override
  public TheirProfileBonusTilesPresenter get() {
    return new TheirProfileBonusTilesPresenter();
  }

  /**
   * Returns the shared factory.
   */
  public static Factory<TheirProfileBonusTilesPresenter> create() {
    return INSTANCE;
  }
}
