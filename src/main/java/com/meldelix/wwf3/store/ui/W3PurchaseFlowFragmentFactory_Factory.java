/*
 * Dagger factory for W3PurchaseFlowFragmentFactory. Its shared instance is set up in the static
 * initializer, timed by SafeDK, only when the "com.adjust" SDK key is enabled. create hands out
 * that shared factory, and get builds a fresh W3PurchaseFlowFragmentFactory with its no-argument
 * constructor on every call.
 */
package com.meldelix.wwf3.store.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3PurchaseFlowFragmentFactory_Factory implements Factory<W3PurchaseFlowFragmentFactory> {
  private static W3PurchaseFlowFragmentFactory_Factory INSTANCE = null;

  // The instance is only created when SafeDK has the SDK enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/store/ui/W3PurchaseFlowFragmentFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/store/ui/W3PurchaseFlowFragmentFactory_Factory;-><clinit>()V");
      safedkInitInstance();
      stats.stopMeasure("Lcom/meldelix/wwf3/store/ui/W3PurchaseFlowFragmentFactory_Factory;-><clinit>()V");
    }
  }

  static void safedkInitInstance() {
    // Called from the class initializer; each call replaces INSTANCE with a new factory.
    INSTANCE = new W3PurchaseFlowFragmentFactory_Factory();
  }

  @Override
  public W3PurchaseFlowFragmentFactory get() {
    return new W3PurchaseFlowFragmentFactory();
  }

  public static Factory<W3PurchaseFlowFragmentFactory> create() {
    return INSTANCE;
  }
}
