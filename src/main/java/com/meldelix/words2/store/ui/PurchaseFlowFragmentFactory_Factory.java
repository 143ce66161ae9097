/*
 * Dagger factory that builds a new PurchaseFlowFragmentFactory on each get call. create hands back
 * one shared instance that the static initializer makes only when the "com.adjust" SDK is reported
 * enabled at class load.
 */
package com.meldelix.words2.store.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class PurchaseFlowFragmentFactory_Factory implements Factory<PurchaseFlowFragmentFactory> {
  private static PurchaseFlowFragmentFactory_Factory instance = null;

  // The shared instance is only created while the com.adjust SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/store/ui/PurchaseFlowFragmentFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust", "Lcom/meldelix/words2/store/ui/PurchaseFlowFragmentFactory_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/store/ui/PurchaseFlowFragmentFactory_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    instance = new PurchaseFlowFragmentFactory_Factory();
  }

  @Override
  public PurchaseFlowFragmentFactory get() {
    // No caching happens here, so each call returns a separate object.
    return new PurchaseFlowFragmentFactory();
  }

  public static Factory<PurchaseFlowFragmentFactory> create() {
    // Returns null when the SDK was disabled as the class loaded, since instance is then never
    // set.
    return instance;
  }
}
