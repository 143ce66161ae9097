/*
 * Keeps one shared factory in a static field. The field is filled during class initialization only
 * when DexBridge reports the named SDK as enabled, and that creation is timed with StartTimeStats.
 */
package com.meldelix.words2.migration.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class GooglePlayStoreAppSkuNavigatorFactory_Factory implements Factory<GooglePlayStoreAppSkuNavigatorFactory> {
  /**
   * Stays null unless the static block calls createInstance.
   */
  private static GooglePlayStoreAppSkuNavigatorFactory_Factory instance = null;

  static {
    // Logged on every class initialization, before the enablement check.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
    // The singleton is only created when the SDK is enabled; otherwise create() returns null
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
      createInstance();
      stats.stopMeasure("Lcom/meldelix/words2/migration/ui/GooglePlayStoreAppSkuNavigatorFactory_Factory;-><clinit>()V");
    }
  }

  static void createInstance() {
    instance = new GooglePlayStoreAppSkuNavigatorFactory_Factory();
  }

  @Override
  public GooglePlayStoreAppSkuNavigatorFactory get() {
    // Returns a new GooglePlayStoreAppSkuNavigatorFactory on each call; that class holds no state.
    return new GooglePlayStoreAppSkuNavigatorFactory();
  }

  public static Factory<GooglePlayStoreAppSkuNavigatorFactory> create() {
    return instance;
  }
}
