/*
 * Dagger factory for W3StoreSectionHeaderPresenterFactory, which takes no dependencies: create()
 * returns one instance held in a static field, while get() builds a new
 * W3StoreSectionHeaderPresenterFactory on every call.
 */
package com.meldelix.wwf3.store.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3StoreSectionHeaderPresenterFactory_Factory implements
    Factory<W3StoreSectionHeaderPresenterFactory> {
  private static W3StoreSectionHeaderPresenterFactory_Factory singleton;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/store/ui/W3StoreSectionHeaderPresenterFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/store/ui/W3StoreSectionHeaderPresenterFactory_Factory;-><clinit>()V");
      safedk_W3StoreSectionHeaderPresenterFactory_Factory_clinit();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/store/ui/W3StoreSectionHeaderPresenterFactory_Factory;-><clinit>()V");
    }
  }

  static void safedk_W3StoreSectionHeaderPresenterFactory_Factory_clinit() {
    singleton = new W3StoreSectionHeaderPresenterFactory_Factory();
  }

  @Override
  public W3StoreSectionHeaderPresenterFactory get() {
    // No caching: two get() calls return two distinct objects.
    return new W3StoreSectionHeaderPresenterFactory();
  }

  public static Factory<W3StoreSectionHeaderPresenterFactory> create() {
    // Returns the static field as the class initializer left it; nothing is created lazily here.
    return singleton;
  }
}
