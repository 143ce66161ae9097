/*
 * Builds two int tables, indexed by enum ordinal, that turn Event.Type and SoloSeriesDialogType
 * constants into small case numbers. Both are filled once during class initialization after a log
 * line, and StartTimeStats times the setup only when DexBridge.isSDKEnabled reports true.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView;

/**
 * Ordinal lookup tables for the enum switches in SoloSeriesUIStateManager.
 */
class SoloSeriesUIStateManager$1 {
  /**
   * After initialization c maps to 1, e to 2, f to 3, g to 4, h to 5 and d to 6; any other
   * constant reads 0.
   */
  static int[] dialogTypeSwitchMap = null;
  /**
   * After initialization o maps to 1, r to 2 and bR to 3; every other constant reads 0.
   */
  static int[] eventTypeSwitchMap = null;

  static {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/domain/SoloSeriesUIStateManager$1;-><clinit>()V");
    // The tables are always built; inside this branch their setup is timed under the
    // "com.adjust" label.
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats instance = StartTimeStats.getInstance();
      instance.startMeasure("com.adjust",
          "Lcom/meldelix/wwf3/soloseries/domain/SoloSeriesUIStateManager$1;-><clinit>()V");
      initSwitchMaps();
      instance.stopMeasure("Lcom/meldelix/wwf3/soloseries/domain/SoloSeriesUIStateManager$1;-><clinit>()V");
    } else {
      initSwitchMaps();
    }
  }

  static void initSwitchMaps() {
    // Sizing by values().length gives every constant a slot, so a lookup by ordinal never goes out
    // of range. Each entry has its own NoSuchFieldError catch, so a constant missing at runtime
    // leaves its slot at 0 without skipping later entries.
    eventTypeSwitchMap = new int[Event.Type.values().length];
    try {
      eventTypeSwitchMap[Event.Type.o.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      eventTypeSwitchMap[Event.Type.r.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      eventTypeSwitchMap[Event.Type.bR.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    dialogTypeSwitchMap = new int[W3SoloSeriesDialogView.SoloSeriesDialogType.values().length];
    try {
      dialogTypeSwitchMap[W3SoloSeriesDialogView.SoloSeriesDialogType.c.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      dialogTypeSwitchMap[W3SoloSeriesDialogView.SoloSeriesDialogType.e.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      dialogTypeSwitchMap[W3SoloSeriesDialogView.SoloSeriesDialogType.f.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      dialogTypeSwitchMap[W3SoloSeriesDialogView.SoloSeriesDialogType.g.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      dialogTypeSwitchMap[W3SoloSeriesDialogView.SoloSeriesDialogType.h.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      dialogTypeSwitchMap[W3SoloSeriesDialogView.SoloSeriesDialogType.d.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
  }
}
