/*
 * Reads watch-to-earn settings from the "wwf3_watch_to_earn" optimization through EOSManager.
 * initialize caches that optimization together with the enabled flag and the daily view cap.
 * Reward quantities are read from the cached optimization on each call. The constructor calls
 * initialize only after eosManager is assigned.
 */
package com.meldelix.wwf3.watchtoearn.domain;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class WatchToEarnEOSConfig extends EOSConfig {

    private static final String WATCH_TO_EARN_ENABLED_KEY = "WatchToEarnEnabled";
    private static final String UNIVERSAL_DAILY_VIEW_CAP_KEY = "UniversalDailyViewCap";

    private final EOSManager eosManager;
    private Optimization optimization;

    private boolean watchToEarnEnabled;
    private int universalViewCap;

    @Inject
    WatchToEarnEOSConfig(EventBus eventBus, EOSManager eosManager) {
        super(eventBus);
        this.eosManager = eosManager;
        // Must come after the eosManager assignment, since initialize dereferences it; calling it
        // earlier would throw a NullPointerException.
        initialize();
    }

    @Override
    public void initialize() {
        super.initialize();

        optimization = this.eosManager.getOptimization("wwf3_watch_to_earn");
        watchToEarnEnabled = EOSManager.getOptimizationVariable(optimization, WATCH_TO_EARN_ENABLED_KEY, false);
        universalViewCap = EOSManager.getOptimizationVariable(optimization, UNIVERSAL_DAILY_VIEW_CAP_KEY, 0);
    }

    /**
     * Not cached: any key is read from the optimization held since the last initialize, with 0
     * passed as the default argument.
     */
    public int getRewardQuantity(String key) {
        return EOSManager.getOptimizationVariable(optimization, key, 0);
    }

    public boolean isWatchToEarnEnabled() {
        return watchToEarnEnabled;
    }

    @Override
    public void clearData() {
        super.clearData();
        // Only the enabled flag is reset; universalViewCap and optimization keep their values
        // until initialize runs again.
        watchToEarnEnabled = false;
    }

    public int getUniversalViewCap() {
        return universalViewCap;
    }
}
