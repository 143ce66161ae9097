/*
 * Supplies ProfileCompetitiveFooterPresenter instances for dependency injection through one shared
 * factory, which is built when the class is initialized. Because create is static, calling it
 * first runs the static block, so INSTANCE is already set when create reads it. get builds a new
 * presenter on every call instead of reusing one.
 */
package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ProfileCompetitiveFooterPresenter_Factory implements Factory<ProfileCompetitiveFooterPresenter> {
  private static ProfileCompetitiveFooterPresenter_Factory INSTANCE = null;

  // The instance is created either way; the measured SDK's check only decides whether it is timed.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileCompetitiveFooterPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/ProfileCompetitiveFooterPresenter_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileCompetitiveFooterPresenter_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new ProfileCompetitiveFooterPresenter_Factory();
  }

  @Override
  public ProfileCompetitiveFooterPresenter get() {
    return new ProfileCompetitiveFooterPresenter();
  }

  /**
   * Hands out the shared factory.
   */
  public static Factory<ProfileCompetitiveFooterPresenter> create() {
    return INSTANCE;
  }
}
