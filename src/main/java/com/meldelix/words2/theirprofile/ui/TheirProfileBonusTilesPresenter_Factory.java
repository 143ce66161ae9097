package com.meldelix.words2.theirprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class TheirProfileBonusTilesPresenter_Factory implements Factory<TheirProfileBonusTilesPresenter> {
  /**
   * Stays null unless the "com.adjust" check in the static block passes, so create() can return
   * null.
   */
  private static TheirProfileBonusTilesPresenter_Factory INSTANCE = null;

  // The instance is only created when the instrumented SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/TheirProfileBonusTilesPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/theirprofile/ui/TheirProfileBonusTilesPresenter_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/TheirProfileBonusTilesPresenter_Factory;-><clinit>()V");
    }
  }

  /**
   * Called from the static initializer, between the start and stop of the timing measure.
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
   * Returns the shared factory, or null when the static block skipped creating it.
   */
  public static Factory<TheirProfileBonusTilesPresenter> create() {
    return INSTANCE;
  }
}
