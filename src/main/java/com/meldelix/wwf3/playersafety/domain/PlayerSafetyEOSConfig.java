/*
 * Reads the decline-and-block prompt settings from EOSManager once, in the constructor, and serves
 * them through getters. No field is reassigned afterward, so the values stay fixed for the life of
 * this singleton.
 */
package com.meldelix.wwf3.playersafety.domain;

import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PlayerSafetyEOSConfig {
    private boolean blockOnDeclineEnabled = false;
    private int declinesRequired = 2;
    private int daysToRetain = 60;
    private EOSManager eosManager;

    @Inject
    public PlayerSafetyEOSConfig(EOSManager eosManager) {
        this.eosManager = eosManager;
        Optimization o = this.eosManager.getOptimization("wwf2_decline_and_block_prompt");
        // The last argument of each lookup is its default (off, 2 declines, 60 days), matching the
        // field initializers.
        blockOnDeclineEnabled = EOSManager.getOptimizationVariable(o, "on", false);
        declinesRequired = EOSManager.getOptimizationVariable(o, "declines_required", 2);
        daysToRetain = EOSManager.getOptimizationVariable(o, "tracking_duration_days", 60);
    }

    public boolean isBlockOnDeclineEnabled() {
        return blockOnDeclineEnabled;
    }

    public int getDeclinesRequiredToSuggestBlocking() { return declinesRequired; }

    public int getDaysToRetainDeclines() { return daysToRetain; }
}
