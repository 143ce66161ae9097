package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new ProfileCircleStatPresenter on every get().
 */
public final class ProfileCircleStatPresenter_Factory implements Factory<ProfileCircleStatPresenter> {
  private static ProfileCircleStatPresenter_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileCircleStatPresenter_Factory;-><clinit>()V");
    // With the com.adjust SDK disabled, initInstance is skipped here and left to create.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/ProfileCircleStatPresenter_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileCircleStatPresenter_Factory;-><clinit>()V");
    }
  }

  static void initInstance() {
    INSTANCE = new ProfileCircleStatPresenter_Factory();
  }

  @Override
  public ProfileCircleStatPresenter get() {
    return new ProfileCircleStatPresenter();
  }

  /**
   * Returns the one shared factory, creating it here when the static block did not.
   */
  public static Factory<ProfileCircleStatPresenter> create() {
    if (INSTANCE == null) {
      initInstance();
    }
    return INSTANCE;
  }
}
