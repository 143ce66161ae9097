/*
 * Dagger factory for W2BadgeCaseNavigatorFactory; get returns a new instance on every call. The
 * shared INSTANCE is assigned in the static initializer, so create returns it if the "com.adjust"
 * key was enabled when the class loaded, and null otherwise.
 */
package com.meldelix.words2.badge.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W2BadgeCaseNavigatorFactory_Factory implements Factory<W2BadgeCaseNavigatorFactory> {
  private static W2BadgeCaseNavigatorFactory_Factory INSTANCE = null;

  @Override
  public W2BadgeCaseNavigatorFactory get() {
    return new W2BadgeCaseNavigatorFactory();
  }

  public static Factory<W2BadgeCaseNavigatorFactory> create() {
    return INSTANCE;
  }

  // The instance is only created while the adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/badge/ui/W2BadgeCaseNavigatorFactory_Factory;-><clinit>()V");
    // A static initializer runs once per class load, so enabling the key afterwards does not
    // assign INSTANCE unless createInstance is called again.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust","Lcom/meldelix/words2/badge/ui/W2BadgeCaseNavigatorFactory_Factory;-><clinit>()V");
      createInstance();
      instance.stopMeasure("Lcom/meldelix/words2/badge/ui/W2BadgeCaseNavigatorFactory_Factory;-><clinit>()V");
    }
  }
  /**
   * Package-visible, so code in this package can assign INSTANCE later; each call replaces any
   * existing instance.
   */
  static void createInstance() {INSTANCE = new W2BadgeCaseNavigatorFactory_Factory();}



}
