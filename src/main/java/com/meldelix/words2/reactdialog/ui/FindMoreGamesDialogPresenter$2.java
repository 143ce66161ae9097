/*
 * Holds two lookup tables that map ordinals of FindMoreGamesDialogType and FindMoreGamesCellType
 * to case numbers starting at 1, filled once when the class is first initialized. The static block
 * logs its execution and, when the com.adjust flag is on, times the fill with StartTimeStats. Each
 * entry is set in its own try block, so a constant missing at run time raises a NoSuchFieldError
 * that is swallowed, leaving the other slots intact.
 */
package com.meldelix.words2.reactdialog.ui;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

class FindMoreGamesDialogPresenter$2 {

    /**
     * Indexed by cell-type ordinal; a slot left at 0 means that constant has no case of its own.
     */
    static int[] cellTypeOrdinals = null;
    /**
     * The same scheme for dialog types; only three constants are mapped, so any other constant
     * reads 0.
     */
    static int[] dialogTypeOrdinals = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/reactdialog/ui/FindMoreGamesDialogPresenter$2;-><clinit>()V");
        // The fill is timed only when the com.adjust SDK flag is enabled. The tables are
        // filled either way.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/words2/reactdialog/ui/FindMoreGamesDialogPresenter$2;-><clinit>()V");
            safedkInitSwitchMaps();
            instance.stopMeasure("Lcom/meldelix/words2/reactdialog/ui/FindMoreGamesDialogPresenter$2;-><clinit>()V");
        } else {
            safedkInitSwitchMaps();
        }
    }

    // Builds the enum-ordinal lookup tables used by the presenter's switch statements.
    static void safedkInitSwitchMaps() {
        // Sized from values().length so that every ordinal is a valid index; unmapped slots keep
        // Java's default of 0.
        dialogTypeOrdinals = new int[FindMoreGamesDialogPresenter.FindMoreGamesDialogType.values().length];
        try {
            // Case numbers follow the order of these assignments, not the ordinals: d is mapped to
            // 3 because it is written third.
            dialogTypeOrdinals[FindMoreGamesDialogPresenter.FindMoreGamesDialogType.a.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogTypeOrdinals[FindMoreGamesDialogPresenter.FindMoreGamesDialogType.b.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            dialogTypeOrdinals[FindMoreGamesDialogPresenter.FindMoreGamesDialogType.d.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        // Five cell constants are mapped, d to 1 through c to 5; for example, a switch on d reads
        // cellTypeOrdinals[d.ordinal()], gets 1 and takes its first case.
        cellTypeOrdinals = new int[FindMoreGamesCellPresenter.FindMoreGamesCellType.values().length];
        try {
            cellTypeOrdinals[FindMoreGamesCellPresenter.FindMoreGamesCellType.d.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cellTypeOrdinals[FindMoreGamesCellPresenter.FindMoreGamesCellType.e.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cellTypeOrdinals[FindMoreGamesCellPresenter.FindMoreGamesCellType.a.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cellTypeOrdinals[FindMoreGamesCellPresenter.FindMoreGamesCellType.b.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            cellTypeOrdinals[FindMoreGamesCellPresenter.FindMoreGamesCellType.c.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
