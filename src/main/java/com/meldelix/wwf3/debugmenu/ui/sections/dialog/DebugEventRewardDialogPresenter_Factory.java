/*
 * Dagger factory for DebugEventRewardDialogPresenter. It keeps one shared factory in a static
 * field, which is filled inside the class's static initializer under an SDK-enabled check. get
 * builds a new presenter with no arguments on every call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class DebugEventRewardDialogPresenter_Factory implements Factory<DebugEventRewardDialogPresenter> {
  /**
   * This field is not final and only createInstance writes it. create returns it unchanged, so
   * create yields null unless createInstance has run.
   */
  private static DebugEventRewardDialogPresenter_Factory INSTANCE = null;

  // SafeDK start-up measurement; the instance is only created when the Adjust SDK is enabled.
  static {
    // This runs each time the class is initialized, whether or not the SDK check below passes.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/debugmenu/ui/sections/dialog/DebugEventRewardDialogPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      // The same label string is passed to startMeasure and stopMeasure, so the two calls bracket
      // createInstance.
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/debugmenu/ui/sections/dialog/DebugEventRewardDialogPresenter_Factory;-><clinit>()V");
      createInstance();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/debugmenu/ui/sections/dialog/DebugEventRewardDialogPresenter_Factory;-><clinit>()V");
    }
  }

  static void createInstance() {
    INSTANCE = new DebugEventRewardDialogPresenter_Factory();
  }
  
  @Override
  public DebugEventRewardDialogPresenter get() {
    return new DebugEventRewardDialogPresenter();
  }

  public static Factory<DebugEventRewardDialogPresenter> create() {
    return INSTANCE;
  }
}
