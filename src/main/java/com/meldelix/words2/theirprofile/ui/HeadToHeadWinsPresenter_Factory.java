package com.meldelix.words2.theirprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Factory for the head-to-head wins presenter; get() makes a new presenter on each call.
 */
public final class HeadToHeadWinsPresenter_Factory implements Factory<HeadToHeadWinsPresenter> {
  private static HeadToHeadWinsPresenter_Factory instance;
  
  static void initInstance(){
    instance = new HeadToHeadWinsPresenter_Factory();
  }
  
  @Override
  public HeadToHeadWinsPresenter get() {
    return new HeadToHeadWinsPresenter();
  }

  /**
   * Returns the shared instance set by the static block below, not a new factory.
   */
  public static Factory<HeadToHeadWinsPresenter> create() {
    return instance;
  }

  // the instance is always created; it is timed only while the com.adjust SDK is enabled
  static{
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/theirprofile/ui/HeadToHeadWinsPresenter_Factory;-><clinit>()V");
    if(DexBridge.isSDKEnabled("com.adjust")){
      // The local named instance is the timing recorder, not the factory field. initInstance runs
      // between startMeasure and stopMeasure, so its cost is recorded under com.adjust.
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/theirprofile/ui/HeadToHeadWinsPresenter_Factory;-><clinit>()V");initInstance();instance.stopMeasure("Lcom/meldelix/words2/theirprofile/ui/HeadToHeadWinsPresenter_Factory;-><clinit>()V");}
    else {
      initInstance();
    }
  }

}
