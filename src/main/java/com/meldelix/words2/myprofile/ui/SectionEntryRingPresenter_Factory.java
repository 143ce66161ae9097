/*
 * A Dagger-style factory for SectionEntryRingPresenter, whose shared factory instance is created
 * only if DexBridge reports "com.adjust" enabled when the class is initialized.
 */
package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class SectionEntryRingPresenter_Factory implements Factory<SectionEntryRingPresenter> {

  private static SectionEntryRingPresenter_Factory instance = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/SectionEntryRingPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
              "Lcom/meldelix/words2/myprofile/ui/SectionEntryRingPresenter_Factory;-><clinit>()V");
      // With the gate off this line never runs and instance stays null.
      SectionEntryRingPresenter_Factory.instance = new SectionEntryRingPresenter_Factory();
      stats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/SectionEntryRingPresenter_Factory;-><clinit>()V");
    }
  }

  @Override
  public SectionEntryRingPresenter get() {
    // Each call builds a new presenter; nothing is cached or shared.
    return new SectionEntryRingPresenter();
  }

  public static Factory<SectionEntryRingPresenter> create() {
    // Returns null if the gate was off when the class was initialized.
    return instance;
  }

  /** Proxies {@link SectionEntryRingPresenter#SectionEntryRingPresenter()}. */
  public static SectionEntryRingPresenter newSectionEntryRingPresenter() {
    return new SectionEntryRingPresenter();
  }
}
