package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ProfileWordStatPresenter_Factory implements Factory<ProfileWordStatPresenter> {
  private static ProfileWordStatPresenter_Factory INSTANCE = null;

  // The shared instance is created at class load only while the instrumented SDK is enabled.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileWordStatPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/ProfileWordStatPresenter_Factory;-><clinit>()V");
      initInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileWordStatPresenter_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new ProfileWordStatPresenter_Factory();
  }

  @Override
  public ProfileWordStatPresenter get() {  
    return new ProfileWordStatPresenter();
  }

  /**
   * Returns the shared instance, creating it if it was not made when the class loaded. That check runs only once, so later changes
   * to the SDK state do not affect it.
   */
  public static Factory<ProfileWordStatPresenter> create() {  
    if (INSTANCE == null) {
      initInstance();
    }
    return INSTANCE;
  }

  /**
   * Same as get, but usable without a factory instance.
   */
  public static ProfileWordStatPresenter newProfileWordStatPresenter() {
    return new ProfileWordStatPresenter();
  }
}
