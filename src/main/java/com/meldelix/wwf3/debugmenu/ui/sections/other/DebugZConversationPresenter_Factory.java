/*
 * Dagger Factory for DebugZConversationPresenter that keeps one shared factory instance, which
 * create() returns. The instance is built in the static initializer through
 * safedk_DebugZConversationPresenter_Factory_clinit. When DexBridge reports the com.adjust SDK
 * enabled, that step is timed with StartTimeStats. get() and newDebugZConversationPresenter need
 * no dependencies and build a new presenter on each call.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class DebugZConversationPresenter_Factory implements Factory<DebugZConversationPresenter> {
  /**
   * This is null until the class initializer runs. Calling the static create() first loads and
   * initializes the class, so create() sees the assigned instance.
   */
  private static DebugZConversationPresenter_Factory instance = null;

  static {
    // Runs once, at class load. The helper always runs; startMeasure and stopMeasure time it
    // only when isSDKEnabled approves.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/debugmenu/ui/sections/other/DebugZConversationPresenter_Factory;-><clinit>()V");
    // Both branches call the same helper, so the instance is set either way, and the SDK check
    // only decides whether the call is measured.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      // The measurement is started and stopped under the same method signature string, which ties
      // this timing to this class initializer.
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/debugmenu/ui/sections/other/DebugZConversationPresenter_Factory;-><clinit>()V");
      safedk_DebugZConversationPresenter_Factory_clinit();
      startTimeStats.stopMeasure("Lcom/meldelix/wwf3/debugmenu/ui/sections/other/DebugZConversationPresenter_Factory;-><clinit>()V");
    } else {
      safedk_DebugZConversationPresenter_Factory_clinit();
    }
  }

  @Override
  public DebugZConversationPresenter get() {
    // The presenter takes no arguments, so each call simply constructs a new one and nothing is
    // cached here.
    return new DebugZConversationPresenter();
  }

  public static Factory<DebugZConversationPresenter> create() {
    // Every call returns the same factory object, unlike the other factories here, which create()
    // builds anew.
    return instance;
  }

  /** Proxies {@link DebugZConversationPresenter#DebugZConversationPresenter} */
  public static DebugZConversationPresenter newDebugZConversationPresenter() {
    return new DebugZConversationPresenter();
  }

    /**
     * Creates the shared factory instance; called from the static initializer
     */
    static void safedk_DebugZConversationPresenter_Factory_clinit() {
        // This runs from the static block above, so it assigns the shared instance once, when the
        // class loads.
        instance = new DebugZConversationPresenter_Factory();
    }
}
