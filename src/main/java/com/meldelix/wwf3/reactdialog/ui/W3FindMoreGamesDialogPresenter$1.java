/*
 * Builds a lookup table that turns a FindMoreGamesCellType ordinal into the case number used by
 * the switch in W3FindMoreGamesDialogPresenter.initDialogData: SOLO_SERIES maps to 1, COOP maps to
 * 2, and every other type keeps 0.
 */
package com.meldelix.wwf3.reactdialog.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;

// Maps cell types to the switch cases used in W3FindMoreGamesDialogPresenter.initDialogData
class W3FindMoreGamesDialogPresenter$1 {
    static int[] cellTypeOrdinals = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/reactdialog/ui/W3FindMoreGamesDialogPresenter$1;-><clinit>()V");
        // The table is filled only when this SDK check passes, and the fill sits between start and
        // stop timing calls keyed by the same signature string.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/reactdialog/ui/W3FindMoreGamesDialogPresenter$1;-><clinit>()V");
            safedk_W3FindMoreGamesDialogPresenter$1_clinit_e973dbeaf7a9fdc2e3620d321d8f100b();
            instance.stopMeasure("Lcom/meldelix/wwf3/reactdialog/ui/W3FindMoreGamesDialogPresenter$1;-><clinit>()V");
        }
    }
    
    static void safedk_W3FindMoreGamesDialogPresenter$1_clinit_e973dbeaf7a9fdc2e3620d321d8f100b() {
        // Sized to the whole enum so any cell type's ordinal is a valid index; unassigned slots
        // stay 0, and that 0 selects the default branch.
        int[] ordinals = new int[FindMoreGamesCellPresenter.FindMoreGamesCellType.values().length];
        cellTypeOrdinals = ordinals;
        try {
            // Each constant has its own try, so a missing SOLO_SERIES does not stop COOP from
            // being mapped.
            ordinals[FindMoreGamesCellPresenter.FindMoreGamesCellType.SOLO_SERIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            // This writes through the static field, which already points to the same array as
            // ordinals.
            cellTypeOrdinals[FindMoreGamesCellPresenter.FindMoreGamesCellType.COOP.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
    }
}
