package com.meldelix.words2.hud.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W2HudBridge_Factory implements Factory<W2HudBridge> {
  @Override
  public W2HudBridge get() {
    // Returns a new W2HudBridge on every call, and its constructor does nothing.
    return new W2HudBridge();
  }

  public static Factory<W2HudBridge> create() {
    // The static block calls initInstance whether or not Adjust is enabled in
    // SafeDK.
    return INSTANCE;
  }

  private static W2HudBridge_Factory INSTANCE = null;

  // The creation is only measured while the Adjust SDK is enabled in SafeDK
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/hud/domain/W2HudBridge_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/hud/domain/W2HudBridge_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/hud/domain/W2HudBridge_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new W2HudBridge_Factory();
  }
}
