/*
 * Supplies StickersManager instances to the dependency-injection graph. The shared factory
 * INSTANCE is built in the static initializer only when DexBridge reports the "com.adjust" SDK
 * enabled, so otherwise create() returns null; get() and newStickersManager() each construct a
 * fresh StickersManager on every call.
 */
package com.meldelix.words2.chat.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class StickersManager_Factory implements Factory<StickersManager> {
  /**
   * Stays null unless initInstance runs from the static block.
   */
  private static StickersManager_Factory INSTANCE = null;

  // The instance is only created when the Adjust SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/chat/domain/StickersManager_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/chat/domain/StickersManager_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/chat/domain/StickersManager_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new StickersManager_Factory();
  }

  @Override
  public StickersManager get() {
    return new StickersManager();
  }

  public static Factory<StickersManager> create() {
    return INSTANCE;
  }

  public static StickersManager newStickersManager() {
    return new StickersManager();
  }
}
