/*
 * Caches five values of the wwf3_custom_tiles optimization as plain fields, so the getters need no
 * lookup: four flags and one integer cap. initialize reads each variable through
 * EOSManager.getOptimizationVariable with a default of false or 0. clearData resets every field to
 * those same defaults. The constructor stores the manager and then calls initialize, so values
 * exist as soon as the object does, and they change only when initialize or clearData runs again.
 */
package com.meldelix.wwf3.customtile.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Reads the "wwf3_custom_tiles" optimization: the tile display toggle, favoriting, and the
 * rewards flow that collects mystery boxes with its cap and its great button. Values are cached
 * by initialize.
 */
@Singleton
public class CustomTileEOSConfig extends EOSConfig {

    /**
     * Variable names inside the optimization. initialize passes each one, with its default, to
     * EOSManager.getOptimizationVariable.
     */
    private static final String DISPLAY_TOGGLE_ENABLED_KEY = "DisplayToggleEnabled";
    private static final String FAVORITING_ENABLED_KEY = "FavoritingEnabled";
    private static final String REWARDS_FLOW_ENABLED_KEY = "RewardsFlowEnabled";
    private static final String REWARDS_FLOW_MB_CAP_KEY = "RewardsFlowMBCap";
    private static final String REWARDS_FLOW_GREAT_BUTTON_KEY = "RewardsFlowGreatButton";

    private final EOSManager eosManager;

    private boolean displayToggleEnabled;
    private boolean favoritingEnabled;
    private boolean rewardsFlowEnabled;
    private int rewardsFlowMbCap;
    private boolean rewardsFlowGreatButton;

    @Inject
    public CustomTileEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // eosManager must be assigned before this call.
        initialize();
    }

    @Override
    public void initialize() {
        // Base initialization runs before any field is read.
        super.initialize();

        // One optimization lookup serves all five reads below.
        Optimization optimization = this.eosManager.getOptimization("wwf3_custom_tiles");
        displayToggleEnabled = EOSManager.getOptimizationVariable(optimization, DISPLAY_TOGGLE_ENABLED_KEY, false);
        favoritingEnabled = EOSManager.getOptimizationVariable(optimization, FAVORITING_ENABLED_KEY, false);
        rewardsFlowEnabled = EOSManager.getOptimizationVariable(optimization, REWARDS_FLOW_ENABLED_KEY, false);
        // The int default 0 is the same value clearData restores, so a cleared config and a
        // default read both report a cap of 0.
        rewardsFlowMbCap = EOSManager.getOptimizationVariable(optimization, REWARDS_FLOW_MB_CAP_KEY, 0);
        rewardsFlowGreatButton = EOSManager.getOptimizationVariable(optimization, REWARDS_FLOW_GREAT_BUTTON_KEY, false);
    }

    public boolean isDisplayToggleEnabled() {
        return displayToggleEnabled;
    }

    public boolean isFavoritingEnabled() {
        return favoritingEnabled;
    }

    public boolean isRewardsFlowEnabled() {
        return rewardsFlowEnabled;
    }

    /**
     * The most mystery boxes the rewards flow claims at once; 0 claims none.
     */
    public int getRewardsFlowMbCap() {
        return rewardsFlowMbCap;
    }

    public boolean showRewardsFlowGreatButton() {
        return rewardsFlowGreatButton;
    }

    @Override
    public void clearData() {
        // Base state is cleared first, then each cached field goes back to the default that
        // initialize passes for it. The getters report false or 0 until initialize runs again.
        super.clearData();
        displayToggleEnabled = false;
        favoritingEnabled = false;
        rewardsFlowEnabled = false;
        rewardsFlowMbCap = 0;
        rewardsFlowGreatButton = false;
    }
}
