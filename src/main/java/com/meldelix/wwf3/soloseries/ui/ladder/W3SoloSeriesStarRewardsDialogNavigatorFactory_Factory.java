/*
 * Supplies W3SoloSeriesStarRewardsDialogNavigatorFactory objects to the injection graph, and each
 * get call returns a new, stateless factory. One shared instance of this class sits in a static
 * field that is filled during class initialization, timed with SafeDK StartTimeStats, and create
 * hands back that field as it stands.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory implements Factory<W3SoloSeriesStarRewardsDialogNavigatorFactory> {
  private static W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory instance = null;

  // The instance is only created when the Adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  /**
   * Assigns the shared static field. The static initializer calls it between startMeasure and
   * stopMeasure, so constructing the instance falls inside the timed span.
   */
  static void initInstance() {
    instance = new W3SoloSeriesStarRewardsDialogNavigatorFactory_Factory();
  }

  @Override
  public W3SoloSeriesStarRewardsDialogNavigatorFactory get() {
    return new W3SoloSeriesStarRewardsDialogNavigatorFactory();
  }

  /**
   * Builds nothing itself and returns the static field set during class initialization.
   */
  public static Factory<W3SoloSeriesStarRewardsDialogNavigatorFactory> create() {
    return instance;
  }
}
