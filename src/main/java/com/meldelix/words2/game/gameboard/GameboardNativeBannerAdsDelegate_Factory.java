/*
 * Dagger factory for GameboardNativeBannerAdsDelegate that hands out one shared factory object.
 * The class initializer logs that it ran. Only when DexBridge reports the "com.adjust" SDK as
 * enabled does it call initializeInstance, timing that call between startMeasure and stopMeasure.
 * create returns whatever INSTANCE holds when it is called, while get builds a new delegate on
 * each call.
 */
package com.meldelix.words2.game.gameboard;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class GameboardNativeBannerAdsDelegate_Factory implements Factory<GameboardNativeBannerAdsDelegate> {
  private static GameboardNativeBannerAdsDelegate_Factory INSTANCE = null;

  // SafeDK-instrumented static initialization; the instance is only created when the SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/game/gameboard/GameboardNativeBannerAdsDelegate_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/game/gameboard/GameboardNativeBannerAdsDelegate_Factory;-><clinit>()V");
      initializeInstance();
      instance.stopMeasure("Lcom/meldelix/words2/game/gameboard/GameboardNativeBannerAdsDelegate_Factory;-><clinit>()V");
    }
  }

  /**
   * Sets the shared factory that create returns; code in this package can also call it outside the
   * class initializer.
   */
  static void initializeInstance() {
    INSTANCE = new GameboardNativeBannerAdsDelegate_Factory();
  }

  @Override
  public GameboardNativeBannerAdsDelegate get() {
    return new GameboardNativeBannerAdsDelegate();
  }

  public static Factory<GameboardNativeBannerAdsDelegate> create() {
    return INSTANCE;
  }
}
