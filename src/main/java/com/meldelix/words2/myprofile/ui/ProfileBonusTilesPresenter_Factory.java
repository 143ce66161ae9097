/*
 * A Dagger factory for ProfileBonusTilesPresenter, which has no dependencies. get and
 * newProfileBonusTilesPresenter each build a new presenter. create returns the one factory built
 * when the class loads. The static block builds that factory on both branches of the "com.adjust"
 * check and times the work only when the check passes.
 */
package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class ProfileBonusTilesPresenter_Factory implements Factory<ProfileBonusTilesPresenter> {
  /**
   * This is set by the static block; the "com.adjust" check only decides whether the setup is
   * measured.
   */
  private static ProfileBonusTilesPresenter_Factory INSTANCE = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/ProfileBonusTilesPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/words2/myprofile/ui/ProfileBonusTilesPresenter_Factory;-><clinit>()V");
      initInstance();
      instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/ProfileBonusTilesPresenter_Factory;-><clinit>()V");
    } else {
      initInstance();
    }
  }

  static void initInstance() {
    INSTANCE = new ProfileBonusTilesPresenter_Factory();
  }

  @Override
  public ProfileBonusTilesPresenter get() {  
    return new ProfileBonusTilesPresenter();
  }

  public static Factory<ProfileBonusTilesPresenter> create() {    
    // Every caller gets the same factory, which holds no state of its own.
    return INSTANCE;
  }

  public static ProfileBonusTilesPresenter newProfileBonusTilesPresenter() {
    return new ProfileBonusTilesPresenter();
  }
}
