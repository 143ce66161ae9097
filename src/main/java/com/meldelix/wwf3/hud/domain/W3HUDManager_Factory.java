package com.meldelix.wwf3.hud.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3HUDManager_Factory implements Factory<W3HUDManager> {
  /**
   * create() hands back this field, calling createInstance() first if it is still null.
   */
  private static W3HUDManager_Factory instance = null;

  // The static initializer creates the shared instance only while SafeDK reports the Adjust SDK as enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/hud/domain/W3HUDManager_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/hud/domain/W3HUDManager_Factory;-><clinit>()V");
      createInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/hud/domain/W3HUDManager_Factory;-><clinit>()V");
    }
  }

  static void createInstance() {
    instance = new W3HUDManager_Factory();
  }

  @Override
  public W3HUDManager get() {
    // Builds a new W3HUDManager on each call; this factory does not cache one.
    return new W3HUDManager();
  }

  public static Factory<W3HUDManager> create() {
    if (instance == null) {
      createInstance();
    }
    return instance;
  }
}
