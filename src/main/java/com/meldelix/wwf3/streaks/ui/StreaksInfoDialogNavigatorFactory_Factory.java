/*
 * Dagger factory for StreaksInfoDialogNavigatorFactory whose shared instance is set up in a static
 * initializer. The initializer logs its run and times the createInstance call with StartTimeStats
 * under the "com.adjust" key. The static create method returns that shared field, and each get
 * call on the instance makes a new StreaksInfoDialogNavigatorFactory.
 */
package com.meldelix.wwf3.streaks.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class StreaksInfoDialogNavigatorFactory_Factory implements Factory<StreaksInfoDialogNavigatorFactory> {
  private static StreaksInfoDialogNavigatorFactory_Factory instance = null;

  // The shared instance is only created when SafeDK has the SDK enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogNavigatorFactory_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogNavigatorFactory_Factory;-><clinit>()V");
      createInstance();
      stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreaksInfoDialogNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void createInstance() {
    instance = new StreaksInfoDialogNavigatorFactory_Factory();
  }

  @Override
  public StreaksInfoDialogNavigatorFactory get() {
    return new StreaksInfoDialogNavigatorFactory();
  }

  public static Factory<StreaksInfoDialogNavigatorFactory> create() {
    // Returns the field as createInstance left it. No new factory is made here.
    return instance;
  }
}
