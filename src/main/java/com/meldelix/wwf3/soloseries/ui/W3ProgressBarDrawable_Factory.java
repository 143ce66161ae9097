/*
 * Dagger factory for W3ProgressBarDrawable. Its one shared factory instance is set up in the
 * static initializer, and that setup is logged and timed through StartTimeStats under the
 * com.adjust key.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class W3ProgressBarDrawable_Factory implements Factory<W3ProgressBarDrawable> {
  private static W3ProgressBarDrawable_Factory instance = null;

  // The shared instance is only created while the measured SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/W3ProgressBarDrawable_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/soloseries/ui/W3ProgressBarDrawable_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/W3ProgressBarDrawable_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    instance = new W3ProgressBarDrawable_Factory();
  }

  /**
   * Returns a new drawable on every call; nothing is cached.
   */
  @Override
  public W3ProgressBarDrawable get() {
    return new W3ProgressBarDrawable();
  }

  /**
   * Returns the shared instance, which remains null when the static initializer skipped
   * initInstance.
   */
  public static Factory<W3ProgressBarDrawable> create() {
    return instance;
  }
}
