/*
 * Dagger factory that hands out new AchievementTiersCarouselDialogNavigatorFactory objects. A
 * single instance of this factory is made during class initialization. The static block logs the
 * event and runs the initializer only when DexBridge reports the "com.adjust" SDK enabled, timing
 * it with StartTimeStats. create returns whatever that block left in instance, while get builds a
 * fresh navigator factory on every call.
 */
package com.meldelix.wwf3.achievements.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class AchievementTiersCarouselDialogNavigatorFactory_Factory implements Factory<AchievementTiersCarouselDialogNavigatorFactory> {
  /**
   * Stays null unless the static block ran the initializer.
   */
  private static AchievementTiersCarouselDialogNavigatorFactory_Factory instance = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementTiersCarouselDialogNavigatorFactory_Factory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementTiersCarouselDialogNavigatorFactory_Factory;-><clinit>()V");
            safedk_AchievementTiersCarouselDialogNavigatorFactory_Factory_clinit();
            startTimeStats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementTiersCarouselDialogNavigatorFactory_Factory;-><clinit>()V");
        }
    }

    @Override
  public AchievementTiersCarouselDialogNavigatorFactory get() {
    return new AchievementTiersCarouselDialogNavigatorFactory();
  }

  public static Factory<AchievementTiersCarouselDialogNavigatorFactory> create() {
    return instance;
  }

    /**
     * Called only from the static block, between startMeasure and stopMeasure.
     */
    static void safedk_AchievementTiersCarouselDialogNavigatorFactory_Factory_clinit() {
        instance = new AchievementTiersCarouselDialogNavigatorFactory_Factory();
    }
}
