/*
 * Supplies WinTieLossPresenter instances for dependency injection through one shared factory
 * object. The static initializer runs once when the class loads and builds that object through
 * initInstance, timed with StartTimeStats. create() returns the shared field as it stands. get()
 * and newWinTieLossPresenter() each build a fresh presenter with no arguments.
 */
package com.meldelix.words2.myprofile.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import dagger.internal.Factory;

public final class WinTieLossPresenter_Factory implements Factory<WinTieLossPresenter> {
  private static WinTieLossPresenter_Factory instance = null;

  // The instance is only created while the Adjust SDK is enabled; otherwise create() returns null.
  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/WinTieLossPresenter_Factory;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/myprofile/ui/WinTieLossPresenter_Factory;-><clinit>()V");
      initInstance();
      stats.stopMeasure("Lcom/meldelix/words2/myprofile/ui/WinTieLossPresenter_Factory;-><clinit>()V");
    }
  }

  /**
   * Called only from the static initializer, and only after the enabled check passes.
   */
  static void initInstance() {
    instance = new WinTieLossPresenter_Factory();
  }

  @Override
  public WinTieLossPresenter get() {
    return new WinTieLossPresenter();
  }

  public static Factory<WinTieLossPresenter> create() {
    return instance;
  }

  /**
   * Builds a presenter directly without going through the shared factory, so it does not depend on
   * what create() returns.
   */
  public static WinTieLossPresenter newWinTieLossPresenter() {
    return new WinTieLossPresenter();
  }
}
