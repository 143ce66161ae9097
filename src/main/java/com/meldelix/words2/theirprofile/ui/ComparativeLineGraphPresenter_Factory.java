package com.meldelix.words2.theirprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ComparativeLineGraphPresenter_Factory implements Factory<ComparativeLineGraphPresenter> {
  /**
   * create() hands back this shared factory. Only initInstance assigns it, from the static block.
   */
  private static ComparativeLineGraphPresenter_Factory INSTANCE = null;

  // The instance is always created; it is timed only while the measured SDK is enabled
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/ComparativeLineGraphPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/theirprofile/ui/ComparativeLineGraphPresenter_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/ComparativeLineGraphPresenter_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new ComparativeLineGraphPresenter_Factory();
  }

  /**
   * Returns a new presenter on each call; only the factory itself is shared.
   */
  @Override
  public ComparativeLineGraphPresenter get() {
    return new ComparativeLineGraphPresenter();
  }

  public static Factory<ComparativeLineGraphPresenter> create() {
    return INSTANCE;
  }
}
