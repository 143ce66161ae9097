/*
 * Dagger factory for ProfileLineGraphPresenter. Both get and newProfileLineGraphPresenter build a
 * new presenter on each call and cache nothing. create hands out one shared factory object, which
 * the class initializer stores only when DexBridge reports the SDK key enabled; the initializer
 * also logs its run and times initInstance between startMeasure and stopMeasure.
 */
package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ProfileLineGraphPresenter_Factory implements Factory<ProfileLineGraphPresenter> {
  /**
   * Shared factory returned by create, written only by initInstance.
   */
  private static ProfileLineGraphPresenter_Factory instance = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileLineGraphPresenter_Factory;-><clinit>()V");
    // The instance is only created while the measured SDK is enabled
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/ProfileLineGraphPresenter_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileLineGraphPresenter_Factory;-><clinit>()V");
    }
  }

  /**
   * Called only from the static initializer, inside the timed section.
   */
  static void initInstance() {
    instance = new ProfileLineGraphPresenter_Factory();
  }

  @Override
  public ProfileLineGraphPresenter get() {
    return new ProfileLineGraphPresenter();
  }

  public static Factory<ProfileLineGraphPresenter> create() {
    return instance;
  }

  public static ProfileLineGraphPresenter newProfileLineGraphPresenter() {
    return new ProfileLineGraphPresenter();
  }
}
