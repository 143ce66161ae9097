/*
 * Dagger factory for ProfileTogglePresenter that mirrors the line graph factory. get and
 * newProfileTogglePresenter each return a new presenter. create returns the one factory object
 * that the static initializer stores, and only when DexBridge reports the SDK key enabled; that
 * setup is logged and timed around initInstance.
 */
package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ProfileTogglePresenter_Factory implements Factory<ProfileTogglePresenter> {
  /**
   * Written only by initInstance and read by create.
   */
  private static ProfileTogglePresenter_Factory instance = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileTogglePresenter_Factory;-><clinit>()V");
    // The instance is only created while the measured SDK is enabled
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/ProfileTogglePresenter_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileTogglePresenter_Factory;-><clinit>()V");
    }
  }

  /**
   * Invoked from the static initializer between the start and stop of the timing.
   */
  static void initInstance() {
    instance = new ProfileTogglePresenter_Factory();
  }

  @Override
  public ProfileTogglePresenter get() {
    return new ProfileTogglePresenter();
  }

  public static Factory<ProfileTogglePresenter> create() {
    return instance;
  }

  public static ProfileTogglePresenter newProfileTogglePresenter() {
    return new ProfileTogglePresenter();
  }
}
