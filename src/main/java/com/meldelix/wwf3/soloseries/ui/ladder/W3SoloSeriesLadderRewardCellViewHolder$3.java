/*
 * Holds lookup tables that turn enum constants into small case numbers for the reward cell view
 * holder, indexed by each enum's ordinal. The tables are built once, when the class is
 * initialized, and only if the com.adjust SDK check passes; otherwise all four stay null. Each
 * table has one slot per constant of its enum, and any constant that is not mapped keeps 0.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

/* synthetic */ class W3SoloSeriesLadderRewardCellViewHolder$3 {
    /**
     * Indexed by LadderAnimationType ordinal. Only REWARD_UNLOCKED is set, to 1.
     */
    static int[] ladderAnimationTypeMap = null;
    /**
     * Indexed by CellState ordinal: LOCKED is 1, COMPLETE is 2, ACTIVE is 3, CLAIMED is 4, and any
     * other constant is 0.
     */
    static int[] cellStateMap = null;
    static int[] eventTypeMap = null;
    static int[] lifecycleStateMap = null;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesLadderRewardCellViewHolder$3;-><clinit>()V");
        // The switch maps are only filled while the SDK is enabled.
        if (DexBridge.isSDKEnabled("com.adjust")) {
            // Records how long building the tables takes under the com.adjust label, between
            // startMeasure and stopMeasure.
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust",
                    "Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesLadderRewardCellViewHolder$3;-><clinit>()V");
            initSwitchMaps();
            instance.stopMeasure("Lcom/meldelix/wwf3/soloseries/ui/ladder/W3SoloSeriesLadderRewardCellViewHolder$3;-><clinit>()V");
        }
    }

    /**
     * Each store has its own try, so a constant missing at run time (NoSuchFieldError) skips only
     * that slot and the rest of the table still fills. For example, if ACTIVE were absent, LOCKED,
     * COMPLETE and CLAIMED would still get 1, 2 and 4.
     */
    static void initSwitchMaps() {
        lifecycleStateMap = new int[MvpFragment.LifecycleState.values().length];
        try {
            lifecycleStateMap[MvpFragment.LifecycleState.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        eventTypeMap = new int[Event.Type.values().length];
        try {
            eventTypeMap[Event.Type.SOLO_SERIES_STATE_CHANGED.ordinal()] = 1;
        } catch (NoSuchFieldError e2) {
        }
        cellStateMap = new int[W3SoloSeriesLadderRewardCellViewHolder.CellState.values().length];
        try {
            cellStateMap[W3SoloSeriesLadderRewardCellViewHolder.CellState.LOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            cellStateMap[W3SoloSeriesLadderRewardCellViewHolder.CellState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            cellStateMap[W3SoloSeriesLadderRewardCellViewHolder.CellState.ACTIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e5) {
        }
        try {
            cellStateMap[W3SoloSeriesLadderRewardCellViewHolder.CellState.CLAIMED.ordinal()] = 4;
        } catch (NoSuchFieldError e6) {
        }
        ladderAnimationTypeMap = new int[SoloSeriesUIStateManager.LadderAnimationType.values().length];
        try {
            ladderAnimationTypeMap[SoloSeriesUIStateManager.LadderAnimationType.REWARD_UNLOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError e7) {
        }
    }
}
