/*
 * Translates FtueViewState and NormalViewState constants into small case numbers through two int
 * arrays indexed by each constant's ordinal. Both arrays are null until the static initializer
 * calls initSwitchMaps(), which sizes each one to its enum's values().length and then writes one
 * number per listed constant.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtuePresenter.FtueViewState;
import com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE.AchievementCompletedFtuePresenter.NormalViewState;

class AchievementCompletedFtuePresenter$1 {
    /**
     * Entry values run from 1 to 10 but do not follow constant order: FIRST is 1, SECOND is 2,
     * FOURTH is 3 and THIRD is 8, so a lookup for THIRD yields 8. Any constant not listed keeps
     * the default 0.
     */
    static int[] ftueViewStateMap = null;
    /**
     * Holds 1 to 4 for FIRST, SECOND, THIRD and FIFTH, so FIFTH maps to 4, and any other
     * NormalViewState constant reads 0.
     */
    static int[] normalViewStateMap = null;

    // The switch maps are always filled; the filling is timed only when the measured SDK is enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementCompletedFTUE/AchievementCompletedFtuePresenter$1;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/achievements/ui/AchievementCompletedFTUE/AchievementCompletedFtuePresenter$1;-><clinit>()V");
            initSwitchMaps();
            instance.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementCompletedFTUE/AchievementCompletedFtuePresenter$1;-><clinit>()V");
        } else {
            initSwitchMaps();
        }
    }

    static void initSwitchMaps() {
        // Sizing by values().length makes every ordinal a valid index, so no lookup can throw
        // ArrayIndexOutOfBoundsException.
        normalViewStateMap = new int[AchievementCompletedFtuePresenter.NormalViewState.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one missing constant
        // leaves that slot at 0 and still lets the remaining entries be written.
        try {
            normalViewStateMap[NormalViewState.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            normalViewStateMap[NormalViewState.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            normalViewStateMap[NormalViewState.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            normalViewStateMap[NormalViewState.FIFTH.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        // Built after the normal map, using the same per-entry try pattern.
        ftueViewStateMap = new int[FtueViewState.values().length];
        try {
            ftueViewStateMap[FtueViewState.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e5) {
        }
        try {
            ftueViewStateMap[FtueViewState.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e6) {
        }
        try {
            ftueViewStateMap[FtueViewState.FOURTH.ordinal()] = 3;
        } catch (NoSuchFieldError e7) {
        }
        try {
            ftueViewStateMap[FtueViewState.SIXTH.ordinal()] = 4;
        } catch (NoSuchFieldError e8) {
        }
        try {
            ftueViewStateMap[FtueViewState.SEVENTH.ordinal()] = 5;
        } catch (NoSuchFieldError e9) {
        }
        try {
            ftueViewStateMap[FtueViewState.EIGHTH.ordinal()] = 6;
        } catch (NoSuchFieldError e10) {
        }
        try {
            ftueViewStateMap[FtueViewState.NINTH.ordinal()] = 7;
        } catch (NoSuchFieldError e11) {
        }
        try {
            ftueViewStateMap[FtueViewState.THIRD.ordinal()] = 8;
        } catch (NoSuchFieldError e12) {
        }
        try {
            ftueViewStateMap[FtueViewState.FIFTH.ordinal()] = 9;
        } catch (NoSuchFieldError e13) {
        }
        try {
            ftueViewStateMap[FtueViewState.TENTH.ordinal()] = 10;
        } catch (NoSuchFieldError e14) {
        }
    }
}
